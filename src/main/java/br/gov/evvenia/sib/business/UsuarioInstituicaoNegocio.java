package br.gov.evvenia.sib.business;

import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.model.UsuarioInstituicao;
import br.gov.evvenia.sib.vo.temp.InstituicaoSolicitacaoAcessoVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import javax.ejb.Local;

/**
 * Writes take entities or the request VO, and the only read returns a VO by user id.
 */
@Local
public interface UsuarioInstituicaoNegocio {

	/**
	 * Same parameters as CargoUsuarioNegocio.manterDadosCargoCadastro: the user entity and the
	 * request VO.
	 */
	void manterDadosCadastro(Usuario usuario, SolicitacaoSIBVO solicitacaoSIBVO);

	/**
	 * Migra para membro de pessoa juridica.
	 * @param solicitacaoSIBVO
	 */
	void migrarParaMembroPessoaJuridica(SolicitacaoSIBVO solicitacaoSIBVO);

	/**
	 * Salva a relação usuario instituicao
	 * @param usuarioInstituicao
	 */
	void salvar(UsuarioInstituicao usuarioInstituicao);

	/**
	 * Preenche as informações de InstituicaoSolicitacaoAcessoVO do usuário.
	 * @param idUsuario
	 * @return
	 */
	InstituicaoSolicitacaoAcessoVO recuperarPorIdUsuario(final Long idUsuario);
}
