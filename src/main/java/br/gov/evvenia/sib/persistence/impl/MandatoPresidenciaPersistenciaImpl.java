/*
 * Finds the presidency mandate held by a user, following MandatoPresidencia to its mandato and
 * that mandato's person.
 */
package br.gov.evvenia.sib.persistence.impl;

import br.gov.evvenia.sib.model.MandatoPresidencia;
import br.gov.evvenia.sib.persistence.MandatoPresidenciaPersistencia;

import javax.ejb.Stateless;

import org.apache.log4j.Logger;

/**
 * @see MandatoPresidenciaPersistencia
 */
@Stateless
public class MandatoPresidenciaPersistenciaImpl extends PersistenciaBackendImpl<MandatoPresidencia, Long> implements MandatoPresidenciaPersistencia {
	
	private static final Logger LOGGER = Logger.getLogger(MandatoPresidenciaPersistenciaImpl.class);

	/**
	 * @see MandatoPresidenciaPersistencia#obterMandatoPorUsuario(Long)
	 */
	@Override
	public MandatoPresidencia obterMandatoPorUsuario(final Long id) {
		MandatoPresidencia mandato;
		try {
			mandato = getEntityManager()
					.createQuery("SELECT m FROM MandatoPresidencia m WHERE m.mandato.pessoa.id = :idUsuario ", MandatoPresidencia.class)
					.setParameter("idUsuario", id)
					.getSingleResult();
		} catch (Exception e) {
			LOGGER.error(e);
			// No match, several matches or any other failure is logged and answered with an empty
			// MandatoPresidencia, so callers must check its fields rather than test for null.
			mandato = new MandatoPresidencia();
		}
		return mandato;
	}
}
