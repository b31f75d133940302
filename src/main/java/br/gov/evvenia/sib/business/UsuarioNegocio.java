package br.gov.evvenia.sib.business;

import br.gov.evvenia.sib.vo.UsuarioVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import javax.ejb.Local;

/**
 * Lookups take a boxed Long, so the signature lets a null id through. verificarPessoaCadastrada
 * still returns a primitive boolean, never null.
 */
@Local
public interface UsuarioNegocio {

	/**
	 * Verifica se um Usuário já esta cadastrado
	 *
	 * @return boolean
	 */
	boolean verificarPessoaCadastrada(Long identificador);

	/**
	 * Metodo de gravação de usuario
	 * @param solicitacaoSIBVO
	 */
	void gravar(SolicitacaoSIBVO solicitacaoSIBVO);

	/**
	 * Efetua a persistência de um usuário e suas sub-comissões setoriais.
	 * @param usuarioVO
	 */
	UsuarioVO persistirSubComissoesSetoriais(final UsuarioVO usuarioVO);

	/**
	 * Mantem os dados de cadastro do usuário da solicitação.
	 *
	 * @param solicitacaoSIBVO
	 * @return
	 */
	public SolicitacaoSIBVO manterDadosCadastro(SolicitacaoSIBVO solicitacaoSIBVO);

	/**
	 * Metódo de busca de usuário por identificador
	 * @param id
	 * @return
	 */
	SolicitacaoSIBVO recuperarPorIdentificador(final Long id);
	
}
