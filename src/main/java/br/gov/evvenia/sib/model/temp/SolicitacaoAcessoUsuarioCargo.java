/*
 * Maps one role claimed in an individual access request, one row per request and role code, with a
 * free-text description. The composite key SolicitacaoAcessoUsuarioCargoID holds both foreign key
 * values. The solicitacao and cargo references reuse those columns read-only, so only the key
 * decides what is written. Equality follows the key, which compares both of its parts.
 */
package br.gov.evvenia.sib.model.temp;

import br.gov.evvenia.jee.model.EntidadeBase;
import br.gov.evvenia.sib.model.Cargo;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Entidade de domínio SolicitacaoAcessoUsuarioCargo.
 *
 */
@Entity
@Table(name = "TBSolicitacaoBioPessoaFisicaCargo", schema = "SIB")
public class SolicitacaoAcessoUsuarioCargo extends EntidadeBase<SolicitacaoAcessoUsuarioCargoID> {

    private static final long serialVersionUID = 6510804701701342396L;

    // Atributos

    @EmbeddedId
    private SolicitacaoAcessoUsuarioCargoID id;

    /**
     * Not insertable or updatable, so the stored link comes from id.idSoliciatacaoAcesso. That
     * value must match this request's id for the reference to load it back.
     */
    @ManyToOne
    @JoinColumn(name = "IDSolicitacao", referencedColumnName = "IDSolicitacao", updatable = false, insertable = false)
    private SolicitacaoAcessoUsuario solicitacao;

    /**
     * Also read-only, so the stored role code is id.codigoCargo.
     */
    @ManyToOne
    @JoinColumn(name = "CDTipoCargoBiosseguranca", referencedColumnName = "CDTipoCargoBiosseguranca", 
    updatable = false, insertable = false)
    private Cargo cargo;

    @Column(name = "DSCargo", length = 80)
    private String descricao;


    // Construtores

    public SolicitacaoAcessoUsuarioCargo() {

    }

    public SolicitacaoAcessoUsuarioCargo(SolicitacaoAcessoUsuarioCargoID id) {
        this.id = id;
    }

    /**
     * Sets only the references and leaves id null, so a key must be given through setId before the
     * row can be persisted.
     */
    public SolicitacaoAcessoUsuarioCargo(SolicitacaoAcessoUsuario solicitacao, Cargo cargo) {
        this.solicitacao = solicitacao;
        this.cargo = cargo;
    }

    public SolicitacaoAcessoUsuarioCargo(SolicitacaoAcessoUsuarioCargoID id, SolicitacaoAcessoUsuario solicitacao, 
            Cargo cargo, String descricao) {
        this.id = id;
        this.solicitacao = solicitacao;
        this.cargo = cargo;
        this.descricao = descricao;
    }

    // Gets e Sets

    @Override
    public SolicitacaoAcessoUsuarioCargoID getId() {
        return id;
    }

    public SolicitacaoAcessoUsuario getSolicitacao() {
        return solicitacao;
    }

    public void setSolicitacao(SolicitacaoAcessoUsuario solicitacao) {
        this.solicitacao = solicitacao;
    }

    public Cargo getCargo() {
        return cargo;
    }

    public void setCargo(Cargo cargo) {
        this.cargo = cargo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setId(SolicitacaoAcessoUsuarioCargoID id) {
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
        // Two entities with null keys compare equal here, and hashCode gives them the same value,
        // so unsaved ones collapse into one entry in a HashSet.
        if (!(obj instanceof SolicitacaoAcessoUsuarioCargo)) {
            return false;
        }
        SolicitacaoAcessoUsuarioCargo other = (SolicitacaoAcessoUsuarioCargo) obj;
        return new EqualsBuilder().append(other.getId(), this.getId()).isEquals();
    }



}
