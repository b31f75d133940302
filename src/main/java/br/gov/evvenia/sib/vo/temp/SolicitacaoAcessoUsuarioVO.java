/*
 * Holds the user side of an access request: the access email, the chosen PerfilVO, and lists of
 * sub-committees, mandates and cargos. It links up to its SolicitacaoAcessoSIBVO and down to
 * MandatoSolicitacaoAcessoVO and SolicitacaoAcessoUsuarioCargoVO, each of which points back here.
 * The object graph is cyclic, and every link is set by hand on each side.
 */
package br.gov.evvenia.sib.vo.temp;

import br.gov.evvenia.jee.vo.BaseVO;
import br.gov.evvenia.sib.vo.PerfilVO;
import br.gov.evvenia.sib.vo.SubComissaoSetorialVO;

import java.util.List;

public class SolicitacaoAcessoUsuarioVO extends BaseVO {

	private static final long serialVersionUID = -5754913359496965812L;
	
	private SolicitacaoAcessoSIBVO solicitacao;
	private String emailAcesso;
	private PerfilVO perfil;
	private List<SubComissaoSetorialVO> subComissoesSetoriais;
	private List<MandatoSolicitacaoAcessoVO> mandatos;
	private List<SolicitacaoAcessoUsuarioCargoVO> cargos;
	/**
	 * A primitive flag, so it is never null and starts false. Its accessors are isAlteracao and
	 * setAlteracao, the bean-style names for a boolean property called alteracao.
	 */
	private boolean isAlteracao = false;
	
	public SolicitacaoAcessoSIBVO getSolicitacao() {
		return solicitacao;
	}
	public void setSolicitacao(SolicitacaoAcessoSIBVO solicitacao) {
		this.solicitacao = solicitacao;
	}
	public String getEmailAcesso() {
		return emailAcesso;
	}
	public void setEmailAcesso(String emailAcesso) {
		this.emailAcesso = emailAcesso;
	}
	public List<SubComissaoSetorialVO> getSubComissoesSetoriais() {
		return subComissoesSetoriais;
	}
	public void setSubComissoesSetoriais(List<SubComissaoSetorialVO> subComissoesSetoriais) {
		this.subComissoesSetoriais = subComissoesSetoriais;
	}
	public PerfilVO getPerfil() {
		return perfil;
	}
	public void setPerfil(PerfilVO perfil) {
		this.perfil = perfil;
	}
	/**
	 * Reads the id straight from perfil without a null check, so it throws NullPointerException if
	 * called before setPerfil or after setPerfil(null). It returns whatever Integer PerfilVO
	 * holds, which may itself be null.
	 */
	public Integer getPerfilId() {
		return this.perfil.getId();
	}
	public List<MandatoSolicitacaoAcessoVO> getMandatos() {
		return mandatos;
	}
	public void setMandatos(List<MandatoSolicitacaoAcessoVO> mandatos) {
		this.mandatos = mandatos;
	}
	public List<SolicitacaoAcessoUsuarioCargoVO> getCargos() {
		return cargos;
	}
	public void setCargos(List<SolicitacaoAcessoUsuarioCargoVO> cargos) {
		this.cargos = cargos;
	}
	public boolean isAlteracao() {
		return isAlteracao;
	}
	public void setAlteracao(boolean isAlteracao) {
		this.isAlteracao = isAlteracao;
	}
	
	
}
