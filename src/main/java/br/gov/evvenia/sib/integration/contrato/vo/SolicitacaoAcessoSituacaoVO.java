/*
 * Mutable bean carrying a person id, a numeric situation, a justification text and the id of the
 * access request it refers to, through plain getters and setters.
 */
package br.gov.evvenia.sib.integration.contrato.vo;

import br.gov.evvenia.jee.vo.BaseVO;

public class SolicitacaoAcessoSituacaoVO extends BaseVO {

	private static final long serialVersionUID = 1L;
	
	private Long idPessoa;
	/**
	 * The situation is a Long code here, while SituacaoSolicitacaoAcessoSistemaVO carries it as a
	 * String.
	 */
	private Long situacao;
	private String justificativa;
	private Long idSolicitacaoAcesso;

	public Long getIdPessoa() {
		return idPessoa;
	}

	public void setIdPessoa(Long idPessoa) {
		this.idPessoa = idPessoa;
	}

	public Long getSituacao() {
		return situacao;
	}

	public void setSituacao(Long situacao) {
		this.situacao = situacao;
	}

	public String getJustificativa() {
		return justificativa;
	}

	public void setJustificativa(String justificativa) {
		this.justificativa = justificativa;
	}

	public Long getIdSolicitacaoAcesso() {
		return idSolicitacaoAcesso;
	}

	public void setIdSolicitacaoAcesso(Long idSolicitacaoAcesso) {
		this.idSolicitacaoAcesso = idSolicitacaoAcesso;
	}
}
