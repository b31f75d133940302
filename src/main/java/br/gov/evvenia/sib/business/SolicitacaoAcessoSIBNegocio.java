package br.gov.evvenia.sib.business;

import br.gov.evvenia.jee.dto.PaginacaoDTO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import java.util.List;

import javax.ejb.Local;

/**
 * Local EJB view of the access request flow. Every method with a result returns VOs, a page of VOs
 * or ids, never model entities. Arguments are passed by reference, so an implementation that
 * changes a SolicitacaoSIBVO also changes the caller's object.
 */
@Local 
public interface SolicitacaoAcessoSIBNegocio {
	
	/**
	 * Método para salvar o objeto SolicitacaoSIB
	 * @param solicitacaoSIBVO
	 * @return
	 */
	SolicitacaoSIBVO salvarSolicitacaoSIB(SolicitacaoSIBVO solicitacaoSIBVO);

	/**
	 * Busca Lista de solicitaçoes de cadastro
	 * @param paginacao
	 * @return
	 */
	PaginacaoDTO<SolicitacaoSIBVO> buscarSolicitacoes(final PaginacaoDTO<SolicitacaoSIBVO> paginacao);
	
	/**
	 * Método para salvar uma análise de cadastro individual
	 * @param solicitacaoSIBVO
	 */
	void analisarCadastroUsuario(SolicitacaoSIBVO solicitacaoSIBVO);
	
	/**
	 * Método de busca de uma uma Solicitação por ID
	 * @param id
	 * @return
	 */
	SolicitacaoSIBVO buscarPorIdentificador(final Long id);
	
	/**
	 * Método para cadastrar o usuário de uma SolicitacaoSIB
	 * @param solicitacaoSIBVO
	 * @return
	 */
	SolicitacaoSIBVO cadastrarUsuario(SolicitacaoSIBVO solicitacaoSIBVO);
	
	/**
	 * Método para remover solicitações de cadastro recusadas
	 * @return
	 */
	List<Long> deletaSolicitacoesRecusadas();
	
	/**
	 * Método para remover os dados da tabela e solicitação de acesso 
	 * @param solicitacaoSIBVO
	 */
	void removerDadosSolicitacao(SolicitacaoSIBVO solicitacaoSIBVO);

	/**
	 * Método para remover solicitações a partir dos ids informados
	 * @param ids
	 */
	void removerSolicitacoesCorp(List<Long> ids);
	
	/**
	 * Método para enviar uma solicitação para ser analisada
	 * @param solicitacaoSIBVO
	 */
	void enviarParaAnalise(SolicitacaoSIBVO solicitacaoSIBVO);

    /**
     * Recupera o resultado da analise 
     * @param idSolicitacao
     * @return
     */
    SolicitacaoSIBVO recuperarSolicitacaoResultadoAnalise(Long idSolicitacao);

}
