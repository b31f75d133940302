package br.gov.evvenia.sib.business;

import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuario;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuarioCargo;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import java.util.List;

import javax.ejb.Local;

@Local
public interface SolicitacaoAcessoUsuarioCargoNegocio {

	/**
	 * Método que salva a lista de cargos cadastrados para determinado usuário em uma determinada
	 * solicitacao.
	 * @param solicitacaoUsuarioSalva
	 * @param solicitacaoSIBVO
	 */
	void salvarCargosSolicitacao(SolicitacaoAcessoUsuario solicitacaoUsuarioSalva, SolicitacaoSIBVO solicitacaoSIBVO);
	
	/**
	 * Returns model entities keyed by the request id, the same element type
	 * CargoUsuarioNegocio.salvarCargosUsuario takes.
	 */
	List<SolicitacaoAcessoUsuarioCargo> recuperarPorIdSolicitacaoAcesso(final Long idSolicitacaoAcesso);
	
	/**
	 * Removes by the whole request VO.
	 */
	public void excluir(SolicitacaoSIBVO solicitacaoSIBVO);

}
