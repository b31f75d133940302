/*
 * Stateless service that writes and reads a user's cargo links: from an access request's stored
 * cargos, from a registration form that replaces the current set, and back out as CargoVO. Each
 * link is a CargoUsuario keyed by a CargoUsuarioID of user id and cargo id, written through
 * CargoUsuarioPersistencia.
 */
package br.gov.evvenia.sib.business.impl;

import br.gov.evvenia.sib.business.CargoUsuarioNegocio;
import br.gov.evvenia.sib.business.SolicitacaoAcessoUsuarioCargoNegocio;
import br.gov.evvenia.sib.model.CargoUsuario;
import br.gov.evvenia.sib.model.CargoUsuarioID;
import br.gov.evvenia.sib.model.Perfil;
import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuarioCargo;
import br.gov.evvenia.sib.persistence.CargoUsuarioPersistencia;
import br.gov.evvenia.sib.util.UsuarioUtil;
import br.gov.evvenia.sib.vo.CargoVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import java.util.HashSet;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.apache.commons.collections.CollectionUtils;

@Stateless
public class CargoUsuarioNegocioImpl extends BackendNegocioBase implements CargoUsuarioNegocio {

	@EJB
	private CargoUsuarioPersistencia persistencia;
	@EJB
	private SolicitacaoAcessoUsuarioCargoNegocio solicitacaoCargoNegocio;
	

	@Override
	public void salvarCargosUsuario(SolicitacaoSIBVO solicitacao, List<SolicitacaoAcessoUsuarioCargo> cargosUsuarioPorSolicitacaoAcesso) {
		
		// The perfis go into a HashSet, so equal profiles collapse to one; the resulting Usuario's
		// id keys every link below.
		Usuario pessoa = UsuarioUtil.montarObjetoUsuario(solicitacao, new HashSet<>(converter(solicitacao.getPerfis(), Perfil.class)));
		
		for (SolicitacaoAcessoUsuarioCargo solicitacaoAcessoUsuarioCargo : cargosUsuarioPorSolicitacaoAcesso) {
			
			CargoUsuario cargoUsuario = converter(solicitacaoAcessoUsuarioCargo, CargoUsuario.class);
			
			// The converted id is replaced so each link pairs the built user's id with the cargo
			// code from the request's own id.
			cargoUsuario.setId(new CargoUsuarioID(pessoa.getId(), solicitacaoAcessoUsuarioCargo.getId().getCodigoCargo()));
			cargoUsuario.setPessoa(pessoa);
			
			persistencia.gravar(cargoUsuario);
		}
	}
	
	@Override
	public void manterDadosCargoCadastro(Usuario usuario, SolicitacaoSIBVO cadastro) {
		
		// A null or empty cargo list leaves the stored links untouched; otherwise every existing
		// link is deleted before the new ones are written, within the same container transaction
		// by default.
		if(CollectionUtils.isNotEmpty(cadastro.getCargos())) {
			
			removerCargosSalvos(persistencia.obterPorUsuario(usuario));
			
			for(CargoVO cargo : cadastro.getCargos()) {
				
				CargoUsuario cargoUsuario = new CargoUsuario(new CargoUsuarioID(usuario.getId(), cargo.getId()));
				cargoUsuario.setDescricao(cargo.getDescricao());
				
				persistencia.gravar(cargoUsuario);
			}
		}
	}
	
	@Override
	public void migrarParaCargoPessoaBiosseguranca(SolicitacaoSIBVO solicitacao) {
		
		// Recupera cargos do usuario biosseguranca para tralhar dados
		List<SolicitacaoAcessoUsuarioCargo> cargosUsuarioPorSolicitacaoAcesso = solicitacaoCargoNegocio.recuperarPorIdSolicitacaoAcesso(solicitacao.getId());
		
		// The same request supplies both the user data and the id used to load its cargos.
		salvarCargosUsuario(solicitacao, cargosUsuarioPorSolicitacaoAcesso);
	}

	private void removerCargosSalvos(List<CargoUsuario> cargos) {
		
		if(CollectionUtils.isNotEmpty(cargos)) {
			cargos.forEach(persistencia::excluir);
		}
	}

	@Override
	public List<CargoVO> recuperarCargosUsuario(Long id) {
		
		return converter(persistencia.buscarCargoPorIdUsuario(id), CargoVO.class);
	}
}
