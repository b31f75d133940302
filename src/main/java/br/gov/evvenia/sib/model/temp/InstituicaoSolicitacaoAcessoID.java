/*
 * Composite key of InstituicaoSolicitacaoAcesso: the legal entity's person id and the access
 * request id, both required columns. Hashing and equality use both fields through the commons-lang
 * builders, and equality accepts subclasses because it tests with instanceof.
 */
package br.gov.evvenia.sib.model.temp;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Embeddable
public class InstituicaoSolicitacaoAcessoID implements Serializable {
	
	private static final long serialVersionUID = 4742923197856302253L;

	@Column(name = "IDPessoa", nullable = false)
	private Long idPessoa;
	
	@Column(name = "IDSolicitacao", nullable = false)
	private Long idSolicitacaoAcesso;
	
	public InstituicaoSolicitacaoAcessoID() {
		super();
	}

	public InstituicaoSolicitacaoAcessoID(Long idPessoa, Long idSolicitacaoAcesso) {
		super();
		this.idPessoa = idPessoa;
		this.idSolicitacaoAcesso = idSolicitacaoAcesso;
	}

	public Long getIdPessoa() {
		return idPessoa;
	}

	public void setIdPessoa(Long idPessoa) {
		this.idPessoa = idPessoa;
	}

	public Long getIdSolicitacaoAcesso() {
		return idSolicitacaoAcesso;
	}

	public void setIdSolicitacaoAcesso(Long idSolicitacaoAcesso) {
		this.idSolicitacaoAcesso = idSolicitacaoAcesso;
	}
	
	/**
	 * Seed 17, multiplier 37, in field order: person 1 and request 2 give (17*37+1)*37+2 = 23312.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder()
				.append(getIdPessoa())
				.append(getIdSolicitacaoAcesso())
				.build();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof InstituicaoSolicitacaoAcessoID)) {
			return false;
		}
		InstituicaoSolicitacaoAcessoID other = (InstituicaoSolicitacaoAcessoID) obj;
		
		// Each pair is compared with equals, a pair of nulls counting as a match.
		return new EqualsBuilder()
				.append(other.getIdPessoa(), getIdPessoa())
				.append(other.getIdSolicitacaoAcesso(), getIdSolicitacaoAcesso())
				.build();
	}
}
