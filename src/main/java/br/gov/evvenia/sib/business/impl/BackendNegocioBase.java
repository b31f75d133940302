/*
 * Supplies data access to subclasses: the container injects the sibPU entity manager and each
 * getEntityManager call wraps it in a new EntityManagerDecorator.
 */
package br.gov.evvenia.sib.business.impl;

import br.gov.evvenia.jee.business.NegocioBase;
import br.gov.evvenia.jee.jpa.interfaces.impl.EntityManagerDecorator;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

public class BackendNegocioBase extends NegocioBase {
	
	@PersistenceContext(unitName = "sibPU") 
	private EntityManager entityManager;

	@Override
	protected EntityManager getEntityManager() {
		return new EntityManagerDecorator(entityManager);
	}
}
