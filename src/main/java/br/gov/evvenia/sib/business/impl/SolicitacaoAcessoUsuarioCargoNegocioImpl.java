/*
 * Keeps the position (cargo) rows of an access request. Each row is keyed by the pair of position
 * id and request-user id and holds the position's description. Saving replaces the stored rows
 * with the VO's positions when the VO has any. Deleting removes every row found for the request
 * id.
 */
package br.gov.evvenia.sib.business.impl;

import br.gov.evvenia.sib.business.SolicitacaoAcessoUsuarioCargoNegocio;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuario;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuarioCargo;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuarioCargoID;
import br.gov.evvenia.sib.persistence.SolicitacaoAcessoUsuarioCargoPersistencia;
import br.gov.evvenia.sib.vo.CargoVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.apache.commons.collections.CollectionUtils;

@Stateless
public class SolicitacaoAcessoUsuarioCargoNegocioImpl extends BackendNegocioBase implements SolicitacaoAcessoUsuarioCargoNegocio {

	@EJB
	private SolicitacaoAcessoUsuarioCargoPersistencia persistencia;

	@Override
	public void salvarCargosSolicitacao(SolicitacaoAcessoUsuario solicitacaoUsuario, SolicitacaoSIBVO solicitacao) {
		//remover cargos existentes
		if(CollectionUtils.isNotEmpty(solicitacao.getCargos())){
			// Old rows are cleared only when the VO brings a non-empty list, so an empty or null
			// list keeps what is stored.
			removerCargosSalvos(persistencia.buscarSolicitacoesCargoPorSolicitacao(solicitacao.getId()));
		}

		// A non-null but empty list reaches the loop and simply writes nothing.
		if (solicitacao.getCargos() != null) {
			SolicitacaoAcessoUsuarioCargo solicitacaoCargo;
			for (CargoVO cargo : solicitacao.getCargos()) {
				// The composite key pairs the position id with the saved request user's id.
				// Repeating a position in the list produces the same key twice.
				solicitacaoCargo = new SolicitacaoAcessoUsuarioCargo(new SolicitacaoAcessoUsuarioCargoID(cargo.getId(),
						solicitacaoUsuario.getId()));
				solicitacaoCargo.setDescricao(cargo.getDescricao());
				persistencia.gravar(solicitacaoCargo);
			}

		}
	}

	@Override
	public List<SolicitacaoAcessoUsuarioCargo> recuperarPorIdSolicitacaoAcesso(Long idSolicitacaoAcesso) {
		return persistencia.obterPorIdSolicitacaoAcesso(idSolicitacaoAcesso);
	}

	@Override
	public void excluir(SolicitacaoSIBVO solicitacao) {
		// Rows are found by the VO's id, the same key used to clear rows before saving.
		List<SolicitacaoAcessoUsuarioCargo> cargosUsuario = recuperarPorIdSolicitacaoAcesso(solicitacao.getId());
		for (SolicitacaoAcessoUsuarioCargo solicitacaoAcessoUsuarioCargo : cargosUsuario) {
			persistencia.excluir(solicitacaoAcessoUsuarioCargo);
		}
	}
	
	private void removerCargosSalvos(List<SolicitacaoAcessoUsuarioCargo> solicitacaoAcessoUsuarioCargos){
		// A null or empty lookup result deletes nothing.
		if(CollectionUtils.isNotEmpty(solicitacaoAcessoUsuarioCargos)){
			for (SolicitacaoAcessoUsuarioCargo solicitacaoCargo : solicitacaoAcessoUsuarioCargos) {
				persistencia.excluir(solicitacaoCargo);
			}
		}
	}

}
