/*
 * Maps the presidency-stage record of a biosafety mandate request to one row of its own table. The
 * row is keyed by the same identifier as the linked MandatoSolicitacaoAcesso. The key column also
 * serves as the join column, so the id field decides which mandate row is written, and the
 * association is read-only from this side. Equality and hashing rest only on that id.
 */
package br.gov.evvenia.sib.model.temp;

import br.gov.evvenia.jee.model.EntidadeBase;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Entidade de domínio MandatoSolicitacaoPresidencia.
 *
 */
@Entity
@Table(name = "TBMandatoBiossegurancaSolicitPresidencia", schema = "SIB")
public class MandatoSolicitacaoPresidencia extends EntidadeBase<Long> {

    private static final long serialVersionUID = -1531760266782700590L;

    // Atributos

    @Id
    @Column(name = "IDMandatoBiossegurancaSolicitacao", nullable = false)
    private Long id;

    /**
     * Reads the mandate through the key column itself. Because insertable and updatable are false,
     * setting this reference alone never writes the link, so id must hold the same value as the
     * mandate's key.
     */
    @OneToOne
    @JoinColumn(name = "IDMandatoBiossegurancaSolicitacao", referencedColumnName = 
            "IDMandatoBiossegurancaSolicitacao", updatable = false, insertable = false)
    private MandatoSolicitacaoAcesso mandato;

    @Column(name = "NRParecer", length = 20, nullable = false)
    private String numeroParecer;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DTPublicacaoDOU", nullable = false)
    private Date dataPublicacaoDOU;


    // Construtores

    public MandatoSolicitacaoPresidencia() {

    }

    /**
     * Leaves id null. The key has no generator, so callers must set it, matching the mandate's id,
     * before the entity is persisted.
     */
    public MandatoSolicitacaoPresidencia(MandatoSolicitacaoAcesso mandato, String numeroParecer,
            Date dataPublicacaoDOU) {
        this.mandato = mandato;
        this.numeroParecer = numeroParecer;
        this.dataPublicacaoDOU = dataPublicacaoDOU;
    }

    // Gets e Sets

    @Override
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public MandatoSolicitacaoAcesso getMandato() {
        return mandato;
    }
    public void setMandato(MandatoSolicitacaoAcesso mandato) {
        this.mandato = mandato;
    }
    public String getNumeroParecer() {
        return numeroParecer;
    }
    public void setNumeroParecer(String numeroParecer) {
        this.numeroParecer = numeroParecer;
    }
    public Date getDataPublicacaoDOU() {
        return dataPublicacaoDOU;
    }
    public void setDataPublicacaoDOU(Date dataPublicacaoDOU) {
        this.dataPublicacaoDOU = dataPublicacaoDOU;
    }

    // Métodos

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(this.getId()).toHashCode();
    }
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // Null and any other type are unequal. Two instances whose ids are both null compare
        // equal, because EqualsBuilder treats a pair of nulls as a match, and hashCode gives them
        // the same value.
        if (!(obj instanceof MandatoSolicitacaoPresidencia)) {
            return false;
        }
        MandatoSolicitacaoPresidencia other = (MandatoSolicitacaoPresidencia) obj;
        return new EqualsBuilder().append(other.getId(), this.getId()).isEquals();
    }


}
