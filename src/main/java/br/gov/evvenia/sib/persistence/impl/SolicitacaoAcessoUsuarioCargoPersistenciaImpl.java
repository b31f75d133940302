/*
 * Lists the cargo entries of an access request, filtering on the request id held in the composite
 * key of SolicitacaoAcessoUsuarioCargo.
 */
package br.gov.evvenia.sib.persistence.impl;

import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuarioCargo;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuarioCargoID;
import br.gov.evvenia.sib.persistence.SolicitacaoAcessoUsuarioCargoPersistencia;

import java.util.List;

import javax.ejb.Stateless;

@Stateless
public class SolicitacaoAcessoUsuarioCargoPersistenciaImpl extends PersistenciaBackendImpl<SolicitacaoAcessoUsuarioCargo, SolicitacaoAcessoUsuarioCargoID>
		implements SolicitacaoAcessoUsuarioCargoPersistencia {

	@Override
	public List<SolicitacaoAcessoUsuarioCargo> obterPorIdSolicitacaoAcesso(Long idSolicitacaoAcesso) {
		// Runs the same filter as buscarSolicitacoesCargoPorSolicitacao under another parameter
		// name, so both return the same rows for a given id.
		return getEntityManager().createQuery("SELECT sauc FROM SolicitacaoAcessoUsuarioCargo sauc "
				+ "WHERE sauc.id.idSoliciatacaoAcesso = :idSoliciatacaoAcesso", SolicitacaoAcessoUsuarioCargo.class)
				.setParameter("idSoliciatacaoAcesso", idSolicitacaoAcesso).getResultList();
	}

	@Override
	public List<SolicitacaoAcessoUsuarioCargo> buscarSolicitacoesCargoPorSolicitacao(Long id) {
		// Filters on the request id held in the composite key; an unknown id gives an empty list.
		return getEntityManager().createQuery("SELECT sa FROM SolicitacaoAcessoUsuarioCargo sa "
				+ "WHERE sa.id.idSoliciatacaoAcesso = :idSolicitacao", SolicitacaoAcessoUsuarioCargo.class)
				.setParameter("idSolicitacao", id).getResultList();
	}

}
