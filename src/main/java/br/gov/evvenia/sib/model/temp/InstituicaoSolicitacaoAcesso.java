/*
 * Records a legal entity named in an access request, with its optional CQB number, in a row keyed
 * by person id and request id. The Instituicao and SolicitacaoAcessoUsuario links read the same
 * IDPessoa and IDSolicitacao columns as the embedded key but cannot write them, so the key fields
 * must be filled before persisting. Equality and hashing depend only on the id.
 */
package br.gov.evvenia.sib.model.temp;

import br.gov.evvenia.jee.model.EntidadeBase;
import br.gov.evvenia.sib.model.Instituicao;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Classe de mapeamento para a entidade InstituicaoSolicitacaoAcesso.
 */
@Entity
@Table(name = "TBPessoaJuridicaBiosseguranca", schema = "SIB")
public class InstituicaoSolicitacaoAcesso extends EntidadeBase<InstituicaoSolicitacaoAcessoID> {
	
	private static final long serialVersionUID = 5012105430195063565L;

	@EmbeddedId
	private InstituicaoSolicitacaoAcessoID id;
	
	@ManyToOne
	@JoinColumn(name = "IDPessoa", referencedColumnName = "IDPessoa", updatable = false, insertable = false)
	private Instituicao pessoaJuridica;
	
	@ManyToOne
	@JoinColumn(name = "IDSolicitacao", referencedColumnName = "IDSolicitacao", updatable = false, insertable = false)
	private SolicitacaoAcessoUsuario solicitacaoAcesso;
	
	@Column(name = "NRCqb", length = 6)
	private String cqb;
	
	public InstituicaoSolicitacaoAcesso() {
		super();
	}
	
	public InstituicaoSolicitacaoAcesso(InstituicaoSolicitacaoAcessoID id) {
		super();
		this.id = id;
	}
	
	/**
	 * Leaves id null, so the links given here reach the database only after setId supplies
	 * matching key values.
	 */
	public InstituicaoSolicitacaoAcesso(Instituicao pessoaJuridica, SolicitacaoAcessoUsuario solicitacaoAcesso) {
		super();
		
		this.pessoaJuridica = pessoaJuridica;
		this.solicitacaoAcesso = solicitacaoAcesso;
	}
	
	public InstituicaoSolicitacaoAcesso(InstituicaoSolicitacaoAcessoID id,
			Instituicao pessoaJuridica, SolicitacaoAcessoUsuario solicitacaoAcesso, String cqb) {
		super();
		
		this.id = id;
		this.pessoaJuridica = pessoaJuridica;
		this.solicitacaoAcesso = solicitacaoAcesso;
		this.cqb = cqb;
	}

	@Override
	public InstituicaoSolicitacaoAcessoID getId() {
		return id;
	}

	public Instituicao getPessoaJuridica() {
		return pessoaJuridica;
	}

	public void setPessoaJuridica(Instituicao pessoaJuridica) {
		this.pessoaJuridica = pessoaJuridica;
	}

	public SolicitacaoAcessoUsuario getSolicitacaoAcesso() {
		return solicitacaoAcesso;
	}

	public void setSolicitacaoAcesso(SolicitacaoAcessoUsuario solicitacaoAcesso) {
		this.solicitacaoAcesso = solicitacaoAcesso;
	}

	public String getCqb() {
		return cqb;
	}

	public void setCqb(String cqb) {
		this.cqb = cqb;
	}

	public void setId(InstituicaoSolicitacaoAcessoID id) {
		this.id = id;
	}

	/**
	 * Uses HashCodeBuilder's defaults, 17 as seed and 37 as multiplier: a null id gives 17*37 =
	 * 629, otherwise 629 plus the id's own hash.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder()
				.append(getId())
				.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// The instanceof test also rejects null and accepts subclasses of this entity.
		if (!(obj instanceof InstituicaoSolicitacaoAcesso)) {
			return false;
		}
		final InstituicaoSolicitacaoAcesso other = (InstituicaoSolicitacaoAcesso) obj;
		
		// Ids are compared with equals and two null ids count as equal, so all instances still
		// lacking an id are equal to each other.
		return new EqualsBuilder()
				.append(other.getId(), getId())
				.isEquals();
	}
}
