package br.gov.evvenia.sib.business;

import br.gov.evvenia.sib.model.SubComissaoSetorial;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuario;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import java.util.List;

import javax.ejb.Local;

/**
 * Both lookups take the whole request VO rather than an id, and they return model entities.
 */
@Local
public interface SolicitacaoAcessoUsuarioNegocio {

	/**
	 * Recupera a descrição de uma solicitação de cadastro para um usuário
	 * @param solicitacaoSIBVO
	 * @return
	 */
	SolicitacaoAcessoUsuario recuperarPorIdSolicitacao(SolicitacaoSIBVO solicitacaoSIBVO);

	/**
	 * Recupera as subcomissoes setoriais do usuario da solicitacao.
	 * @param solicitacao
	 * @return
	 */
	List<SubComissaoSetorial> recuperarSubComissoesSetoriaisPorIdSolicitacao(SolicitacaoSIBVO solicitacao);
	
	/**
	 * Same removal signature as the other request services.
	 */
	public void excluir(SolicitacaoSIBVO solicitacaoSIBVO);
}
