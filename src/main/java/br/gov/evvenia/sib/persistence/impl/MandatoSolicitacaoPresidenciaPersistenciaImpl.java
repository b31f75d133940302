/*
 * Loads one MandatoSolicitacaoPresidencia by its id through a JPQL query.
 */
package br.gov.evvenia.sib.persistence.impl;

import br.gov.evvenia.sib.model.temp.MandatoSolicitacaoPresidencia;
import br.gov.evvenia.sib.persistence.MandatoSolicitacaoPresidenciaPersistencia;

import javax.ejb.Stateless;

@Stateless
public class MandatoSolicitacaoPresidenciaPersistenciaImpl
		extends PersistenciaBackendImpl<MandatoSolicitacaoPresidencia, Long> implements MandatoSolicitacaoPresidenciaPersistencia {

	@Override
	public MandatoSolicitacaoPresidencia obterPorIdMandatoBiossegurancaSolicitacao(Long idMandatoBiossegurancaSolicitacao) {
		// An id with no row makes getSingleResult throw NoResultException, which reaches the
		// caller since nothing is caught.
		return getEntityManager().createQuery("SELECT msp FROM MandatoSolicitacaoPresidencia msp "
				+ "WHERE msp.id = :idMandatoBiossegurancaSolicitacao"
				, MandatoSolicitacaoPresidencia.class)
				.setParameter("idMandatoBiossegurancaSolicitacao", idMandatoBiossegurancaSolicitacao)
				.getSingleResult();
	}

}
