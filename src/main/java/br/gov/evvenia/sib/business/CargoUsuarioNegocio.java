/*
 * Local EJB contract for a user's cargos: saving those chosen in an access request, carrying them
 * into the user's registration, and reading them back by user id.
 */
package br.gov.evvenia.sib.business;

import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuarioCargo;
import br.gov.evvenia.sib.vo.CargoVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import java.util.List;

import javax.ejb.Local;

@Local
public interface CargoUsuarioNegocio {

	public void salvarCargosUsuario(final SolicitacaoSIBVO solicitacaoSIBVO, final List<SolicitacaoAcessoUsuarioCargo> cargos);

	public void manterDadosCargoCadastro(Usuario usuario, SolicitacaoSIBVO solicitacaoSIBVO);
	
	public void migrarParaCargoPessoaBiosseguranca(SolicitacaoSIBVO solicitacaoSIBVO);
	
	/**
	 * Results come back as CargoVO, not as entities.
	 */
	public List<CargoVO> recuperarCargosUsuario(final Long idUsuario);
}
