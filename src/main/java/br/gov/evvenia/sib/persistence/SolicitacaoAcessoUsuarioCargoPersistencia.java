/*
 * Local persistence for SolicitacaoAcessoUsuarioCargo under a composite key, exposing two list
 * queries that both take a request id.
 */
package br.gov.evvenia.sib.persistence;

import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuarioCargo;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuarioCargoID;

import java.util.List;

import javax.ejb.Local;

@Local
public interface SolicitacaoAcessoUsuarioCargoPersistencia extends
		PersistenciaBackend<SolicitacaoAcessoUsuarioCargo, SolicitacaoAcessoUsuarioCargoID> {

	/**
	 * Obter os cargos dos usuarios por id da solicitação
	 * 
	 * @param idSolicitacao
	 */
	List<SolicitacaoAcessoUsuarioCargo> obterPorIdSolicitacaoAcesso(Long idSolicitacao);

	/**
	 * Shares its parameter and return type with obterPorIdSolicitacaoAcesso, so callers can tell
	 * them apart only by name; neither signature states any ordering or filtering.
	 */
	List<SolicitacaoAcessoUsuarioCargo> buscarSolicitacoesCargoPorSolicitacao(Long idSolicitacao);

}
