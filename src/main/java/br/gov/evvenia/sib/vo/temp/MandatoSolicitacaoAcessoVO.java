/*
 * Holds one mandate within a user's access request. It points back to its owning
 * SolicitacaoAcessoUsuarioVO and optionally forward to a MandatoSolicitacaoPresidenciaVO, which
 * points back here. The setters do not keep these links in sync, so callers must set each side
 * themselves.
 */
package br.gov.evvenia.sib.vo.temp;

import br.gov.evvenia.jee.vo.BaseVO;

import java.util.Date;

public class MandatoSolicitacaoAcessoVO extends BaseVO {

	private static final long serialVersionUID = 950483968355973995L;
	
	private Long id;
	private SolicitacaoAcessoUsuarioVO solicitacao;
	/**
	 * Starts as false rather than null, but the setter accepts null, so unboxing the result of
	 * getIsMandatoPresidencia() can still throw NullPointerException after
	 * setIsMandatoPresidencia(null).
	 */
	private Boolean isMandatoPresidencia = false;
	/**
	 * Both dates are kept by reference, so a caller that later mutates the Date it passed in
	 * changes the value stored here.
	 */
	private Date dataInicio;
	private Date dataFim;
	private MandatoSolicitacaoPresidenciaVO mandatoPresidencia;
		
	
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public SolicitacaoAcessoUsuarioVO getSolicitacao() {
		return solicitacao;
	}
	public void setSolicitacao(SolicitacaoAcessoUsuarioVO solicitacao) {
		this.solicitacao = solicitacao;
	}
	public Boolean getIsMandatoPresidencia() {
		return isMandatoPresidencia;
	}
	public void setIsMandatoPresidencia(Boolean isMandatoPresidencia) {
		this.isMandatoPresidencia = isMandatoPresidencia;
	}
	public Date getDataInicio() {
		return dataInicio;
	}
	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}
	public Date getDataFim() {
		return dataFim;
	}
	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}
	public MandatoSolicitacaoPresidenciaVO getMandatoPresidencia() {
		return mandatoPresidencia;
	}
	public void setMandatoPresidencia(
			MandatoSolicitacaoPresidenciaVO mandatoPresidencia) {
		this.mandatoPresidencia = mandatoPresidencia;
	}
	
	
}
