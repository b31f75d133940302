package br.gov.evvenia.sib.business;

import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuario;
import br.gov.evvenia.sib.model.temp.SolicitacaoSIB;
import br.gov.evvenia.sib.model.temp.TelefoneSolicitacao;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;
import br.gov.evvenia.sib.vo.temp.TelefoneSolcitacaoVO;

import java.util.List;

import javax.ejb.Local;

/**
 * Local EJB view for request phones. Two lookups take the same Long id:
 * recuperarTelefonesSolicitacao returns VOs, and recuperarTelefonesPorIdSolicitacao returns model
 * entities. The list salvar takes the request entity, and salvarTelefones takes the per-user
 * request and the VO.
 */
@Local
public interface TelefoneSolicitacaoNegocio {

	/**
	 * Salva a lista com os telefones de uma solicitação
	 * 
	 * @param solicitacao
	 * @param telefones
	 */
	void salvar(SolicitacaoSIB solicitacao, List<TelefoneSolcitacaoVO> telefones);

	/**
	 * Salva o telefone de uma solicitação
	 * 
	 * @param telefoneSolicitacao
	 */
	TelefoneSolicitacao salvar(TelefoneSolicitacao telefoneSolicitacao);

	/**
	 * Retorna a lista de telefones de uma solicitação
	 * @param id
	 * @return
	 */
	List<TelefoneSolcitacaoVO> recuperarTelefonesSolicitacao(Long id);

	/**
	 * Método que efetua o salvamento de todos os telefones de uma solicitação
	 * 
	 * @param solicitacaoUsuarioSalva
	 * @param solicitacaoSIBVO
	 */
	void salvarTelefones(SolicitacaoAcessoUsuario solicitacaoUsuarioSalva, SolicitacaoSIBVO solicitacaoSIBVO);
	
	/**
	 * Método para deletar as informações dos telefones relacionados a solicitação de usuário
	 * @param solicitacaoSIBVO
	 */
	void excluir(SolicitacaoSIBVO solicitacaoSIBVO);
	
	/**
	 * Método para consultar os telefones por um id
	 * @param id
	 * @return
	 */
	List<TelefoneSolicitacao> recuperarTelefonesPorIdSolicitacao(Long id);
}
