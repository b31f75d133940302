/*
 * Holds a person id, an access-request id, a status code and a free-text justification as plain
 * fields with getters and setters. It does no validation, so any field may be null. Its ids are
 * Integer, while the request objects in the temp package use Long.
 */
package br.gov.evvenia.sib.vo;

import br.gov.evvenia.jee.vo.BaseVO;

public class SolicitacaoAcessoSituacaoVOSIB extends BaseVO {
	private static final long serialVersionUID = 1L;
	private Integer idPessoa;
	private Integer situacao;
	private String justificativa;
	private Integer idSolicitacaoAcesso;
	
	
	public Integer getIdPessoa() {
		return idPessoa;
	}
	public void setIdPessoa(Integer idPessoa) {
		this.idPessoa = idPessoa;
	}
	public Integer getSituacao() {
		return situacao;
	}
	public void setSituacao(Integer situacao) {
		this.situacao = situacao;
	}
	public String getJustificativa() {
		return justificativa;
	}
	public void setJustificativa(String justificativa) {
		this.justificativa = justificativa;
	}
	public Integer getIdSolicitacaoAcesso() {
		return idSolicitacaoAcesso;
	}
	public void setIdSolicitacaoAcesso(Integer idSolicitacaoAcesso) {
		this.idSolicitacaoAcesso = idSolicitacaoAcesso;
	}
	
	
}
