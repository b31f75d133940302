/*
 * Lists the subcomissões setoriais linked to a user by selecting that user's collection.
 */
package br.gov.evvenia.sib.persistence.impl;

import br.gov.evvenia.sib.model.SubComissaoSetorial;
import br.gov.evvenia.sib.persistence.SubcomissaoSetorialPersistencia;

import java.util.List;

import javax.ejb.Stateless;

/**
 * @see SubcomissaoSetorialPersistencia
 */
@Stateless
public class SubcomissaoSetoriaPersistenciaImpl extends PersistenciaBackendImpl<SubComissaoSetorial, Integer> implements SubcomissaoSetorialPersistencia {

	/**
	 * The query is untyped because it selects a collection path, which is why the unchecked
	 * warning is suppressed; an unknown user id gives an empty list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<SubComissaoSetorial> obterPorIdUsuario(Long id) {
		return this.getEntityManager()
				.createQuery("SELECT u.subComissoesSetoriais FROM Usuario u " +
							" WHERE u.id = :idUsuario").setParameter("idUsuario", id).getResultList();
	}
}
