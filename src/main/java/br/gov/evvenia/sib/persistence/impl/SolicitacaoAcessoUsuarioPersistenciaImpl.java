/*
 * Loads one access request by its id with a JPQL query.
 */
package br.gov.evvenia.sib.persistence.impl;

import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuario;
import br.gov.evvenia.sib.persistence.SolicitacaoAcessoUsuarioPersistencia;

import javax.ejb.Stateless;

@Stateless
public class SolicitacaoAcessoUsuarioPersistenciaImpl extends PersistenciaBackendImpl<SolicitacaoAcessoUsuario, Long>
		implements SolicitacaoAcessoUsuarioPersistencia {

	@Override
	public SolicitacaoAcessoUsuario obterPorIdSolicitacaoAcesso(final Long idSolicitacaoAcesso) {
		// getSingleResult throws NoResultException for an unknown id; nothing here catches it, so
		// the caller must handle it.
		return getEntityManager().createQuery("SELECT sau FROM SolicitacaoAcessoUsuario sau WHERE sau.id = :idSolicitacaoAcesso",
				SolicitacaoAcessoUsuario.class)
					.setParameter("idSolicitacaoAcesso", idSolicitacaoAcesso)
					.getSingleResult();
	}

}
