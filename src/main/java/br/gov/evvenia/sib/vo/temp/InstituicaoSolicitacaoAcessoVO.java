/*
 * Links a person id and an access-request id to a text field named cqb. It only stores and returns
 * values, with no checks, so every field may be null.
 */
package br.gov.evvenia.sib.vo.temp;

import br.gov.evvenia.jee.vo.BaseVO;

public class InstituicaoSolicitacaoAcessoVO extends BaseVO {

	private static final long serialVersionUID = 1584932705633308374L;
	
	private Long idPessoa;
	private Long idSolicitacaoAcesso;
	private String cqb;
	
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
	public String getCqb() {
		return cqb;
	}
	public void setCqb(String cqb) {
		this.cqb = cqb;
	}
	
		
}
