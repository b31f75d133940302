/*
 * Holds an individual's access request to the biosafety system as a subtype of SolicitacaoSIB. It
 * is stored in its own table and joined to the parent row by IDSolicitacao. Profiles and sectoral
 * subcommissions are linked through join tables, mandates are owned children, and roles are kept
 * only in memory. inserirDadosSolicitacao fills the inherited fields from a SolicitacaoSIBVO
 * before the entity is saved.
 */
package br.gov.evvenia.sib.model.temp;

import br.gov.evvenia.sib.model.Perfil;
import br.gov.evvenia.sib.model.SubComissaoSetorial;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Entidade de domínio SolicitacaoAcessoUsuario.
 *
 */
@Entity
@Table(name = "TBSolicitacaoBiossegurancaPessoaFisica", schema = "SIB")
@PrimaryKeyJoinColumn(name="IDSolicitacao")
public class SolicitacaoAcessoUsuario extends SolicitacaoSIB implements Serializable {

    private static final long serialVersionUID = -9151534415062566115L;

    // Atributos

    @ManyToMany(cascade = CascadeType.PERSIST)
    @JoinTable(name = "TBSolicitacaoBiossegurancaPFPerfil", schema = "SIB", joinColumns = {
    @JoinColumn(name = "IDSolicitacao") }, inverseJoinColumns = { @JoinColumn(name = "IDTipoPerfilBiosseguranca") })
    private List<Perfil> perfis;

    @Column(name = "EECandidatoAcesso", length = 40)
    private String emailAcesso;

    /**
     * Like perfis, this cascades only persist. Each link becomes a join-table row keyed by
     * IDSolicitacao and CDTipoSubcomissaoSetorial.
     */
    @ManyToMany(cascade = CascadeType.PERSIST)
    @JoinTable(name= "TBSolicAcessoSisBioSubcomissaoSetorial", 
    schema="SIB", 
    joinColumns = {@JoinColumn(name="IDSolicitacao")}, 
    inverseJoinColumns={@JoinColumn(name="CDTipoSubcomissaoSetorial")})
    private List<SubComissaoSetorial> subComissoesSetoriais;

    /**
     * The mandate side owns the foreign key through its solicitacao field, so each
     * MandatoSolicitacaoAcesso added here must point back to this request to be saved with the
     * link. Every operation cascades, and a mandate dropped from this list is deleted as an
     * orphan.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "solicitacao", orphanRemoval = true, fetch = FetchType.LAZY)
    private List<MandatoSolicitacaoAcesso> mandatos;

    /**
     * Not mapped to any column, so roles set here are lost on reload unless stored separately as
     * SolicitacaoAcessoUsuarioCargo rows.
     */
    @Transient
    private List<SolicitacaoAcessoUsuarioCargo> cargos;


    // Construtores

    public SolicitacaoAcessoUsuario() {

    }

    public SolicitacaoAcessoUsuario(List<Perfil> perfis, String emailAcesso) {
        this.perfis = perfis;
        this.emailAcesso = emailAcesso;
    }

    // Gets e Sets

    public List<Perfil> getPerfis() {
        return perfis;
    }

    public void setPerfis(List<Perfil> perfis) {
        this.perfis = perfis;
    }

    public String getEmailAcesso() {
        return emailAcesso;
    }

    public void setEmailAcesso(String emailAcesso) {
        this.emailAcesso = emailAcesso;
    }

    public List<SubComissaoSetorial> getSubComissoesSetoriais() {
        return subComissoesSetoriais;
    }

    public void setSubComissoesSetoriais(List<SubComissaoSetorial> subComissoesSetoriais) {
        this.subComissoesSetoriais = subComissoesSetoriais;
    }

    public List<MandatoSolicitacaoAcesso> getMandatos() {
        return mandatos;
    }

    public void setMandatos(List<MandatoSolicitacaoAcesso> mandatos) {
        this.mandatos = mandatos;
    }

    public List<SolicitacaoAcessoUsuarioCargo> getCargos() {
        return cargos;
    }

    public void setCargos(List<SolicitacaoAcessoUsuarioCargo> cargos) {
        this.cargos = cargos;
    }

    // Métodos

    public void inserirDadosSolicitacao(SolicitacaoSIBVO solicitacao) {
        // The id is copied from the VO rather than generated, so the VO must already carry the
        // request's identifier.
        this.setId(solicitacao.getId());
        this.setIdPessoaCandidata(solicitacao.getIdPessoaCandidata());
        this.setCodigoTipoPessoa(solicitacao.getCodigoTipoPessoa());
        // The request date is stamped with the current time instead of being taken from the VO, so
        // each call resets it.
        this.setDataSolicitacao(new Date());
        this.emailAcesso = solicitacao.getEmailAcesso();
    }

}
