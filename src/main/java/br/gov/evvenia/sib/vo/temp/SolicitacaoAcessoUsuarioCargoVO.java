/*
 * Ties one CargoVO to a user's access request, with a free-text descricao. It keeps a
 * back-reference to its owning SolicitacaoAcessoUsuarioVO, which lists these objects in its cargos
 * field. The two links are set separately, so callers keep them matching.
 */
package br.gov.evvenia.sib.vo.temp;

import br.gov.evvenia.jee.vo.BaseVO;
import br.gov.evvenia.sib.vo.CargoVO;

public class SolicitacaoAcessoUsuarioCargoVO extends BaseVO {
	
	private static final long serialVersionUID = 724698802341321493L;
	
	private SolicitacaoAcessoUsuarioVO solicitacao;
	private CargoVO cargo;
	private String descricao;
	
	public SolicitacaoAcessoUsuarioVO getSolicitacao() {
		return solicitacao;
	}

	public void setSolicitacao(SolicitacaoAcessoUsuarioVO solicitacao) {
		this.solicitacao = solicitacao;
	}

	public CargoVO getCargo() {
		return cargo;
	}

	public void setCargo(CargoVO cargo) {
		this.cargo = cargo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
}
