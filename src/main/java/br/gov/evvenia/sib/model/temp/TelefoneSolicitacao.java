/*
 * Maps a phone number attached to a biosafety request, one row per phone, with the id assigned by
 * the database identity column on insert. The required solicitacao reference targets the abstract
 * SolicitacaoSIB, so a phone may belong to any request subtype, and this side owns the foreign
 * key. Equality compares ids once they are assigned and falls back to object identity before that.
 */
package br.gov.evvenia.sib.model.temp;

import br.gov.evvenia.jee.model.EntidadeBase;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Entidade de domínio TelefoneSolicitacao.
 *
 */
@Entity
@Table(name = "TBTelefoneSolicitacaoBiosseguranca", schema = "SIB")
public class TelefoneSolicitacao extends EntidadeBase<Long> {

    private static final long serialVersionUID = -135067317546178486L;

    // Atributos

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "IDTelefoneSolicitacaoBiosseguranca", nullable = false)
    private Long id;

    /**
     * This side writes IDSolicitacao, so the referenced request must already have its id when the
     * phone is inserted.
     */
    @ManyToOne
    @JoinColumn(name = "IDSolicitacao", referencedColumnName = "IDSolicitacao", nullable = false)
    private SolicitacaoSIB solicitacao;

    /**
     * Stored as an Integer, so a leading zero in the area code or the number is not kept.
     */
    @Column(name = "NRDDD", length = 2, nullable = false)
    private Integer ddd;

    @Column(name = "NRTelefone", length = 9, nullable = false)
    private Integer numeroTelefone;


    // Construtores

    public TelefoneSolicitacao() {

    }

    public TelefoneSolicitacao(Long id, SolicitacaoSIB solicitacao, Integer ddd, Integer numeroTelefone, 
            Boolean isTelefoneFixo) {
        // Stores any id it is given. For a new phone, pass null so that the identity column
        // assigns the id on insert.
        this.id = id;
        this.solicitacao = solicitacao;
        this.ddd = ddd;
        this.numeroTelefone = numeroTelefone;
    }

    // Gets e Sets

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public SolicitacaoSIB getSolicitacao() {
        return solicitacao;
    }

    public void setSolicitacao(SolicitacaoSIB solicitacao) {
        this.solicitacao = solicitacao;
    }

    public Integer getDdd() {
        return ddd;
    }

    public void setDdd(Integer ddd) {
        this.ddd = ddd;
    }

    public Integer getNumeroTelefone() {
        return numeroTelefone;
    }

    public void setNumeroTelefone(Integer numeroTelefone) {
        this.numeroTelefone = numeroTelefone;
    }

    // Métodos

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // The id stays null until insert, so unsaved phones all hash alike; equals tells them
        // apart by identity, so a HashSet of new phones keeps them all.
        return new HashCodeBuilder().append(this.getId()).toHashCode();
    }
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TelefoneSolicitacao)) {
            return false;
        }
        // Checked before the cast. An unsaved phone equals only itself, even when the other phone
        // also has no id.
        if (this.getId() == null) {
            return this == obj;
        }
        TelefoneSolicitacao other = (TelefoneSolicitacao) obj;
        // Once this id exists, a phone whose id is still null is unequal, because EqualsBuilder
        // finds one null and one value.
        return new EqualsBuilder().append(other.getId(), this.getId()).isEquals();
    }


}
