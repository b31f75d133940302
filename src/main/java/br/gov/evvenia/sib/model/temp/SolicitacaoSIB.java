/*
 * Root of the request hierarchy. Columns common to every biosafety request live in one table, and
 * under the joined strategy each subtype, such as SolicitacaoAcessoUsuario, adds its own table
 * sharing IDSolicitacao. Being abstract, it is only instantiated through a subtype. Identity and
 * hashing use only the id, so rows are compared by key alone, regardless of subtype.
 */
package br.gov.evvenia.sib.model.temp;

import br.gov.evvenia.jee.model.EntidadeBase;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Entidade de domínio SolicitacaoSIB.
 *
 */
@Entity
@Table(name = "TBSolicitacaoBiosseguranca", schema = "SIB")
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class SolicitacaoSIB extends EntidadeBase<Long> {

    private static final long serialVersionUID = 8611595190075104656L;

    // Atributos

    @Id
    @Column(name = "IDSolicitacao", nullable = false)
    private Long id;

    /**
     * The candidate person and person type are required; inserirDadosSolicitacao in the subtype
     * fills them from the VO.
     */
    @Column(name = "IDPessoaCandidatoAcesso", nullable = false)
    private Long idPessoaCandidata;

    @Column(name = "CDTipoPessoaSolicitacao", nullable = false)
    private Integer codigoTipoPessoa;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DTSolicitacao", nullable = false)
    private Date dataSolicitacao;


    // Gets e Sets

    @Override
    public Long getId() {
        return id;
    }

    public Long getIdPessoaCandidata() {
        return idPessoaCandidata;
    }

    public void setIdPessoaCandidata(Long idPessoaCandidata) {
        this.idPessoaCandidata = idPessoaCandidata;
    }

    public Integer getCodigoTipoPessoa() {
        return codigoTipoPessoa;
    }

    public void setCodigoTipoPessoa(Integer codigoTipoPessoa) {
        this.codigoTipoPessoa = codigoTipoPessoa;
    }

    public Date getDataSolicitacao() {
        return dataSolicitacao;
    }

    public void setDataSolicitacao(Date dataSolicitacao) {
        this.dataSolicitacao = dataSolicitacao;
    }

    /**
     * No generator is declared for the id, so it must be assigned before persisting.
     */
    public void setId(Long id) {
        this.id = id;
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
        // Tests against the abstract type, so any two subtype instances with the same id are
        // equal. Two instances whose ids are both null are equal too.
        if (!(obj instanceof SolicitacaoSIB)) {
            return false;
        }
        SolicitacaoSIB other = (SolicitacaoSIB) obj;
        return new EqualsBuilder().append(other.getId(), this.getId()).isEquals();
    }



}
