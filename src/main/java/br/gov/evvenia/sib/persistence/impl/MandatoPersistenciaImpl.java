/*
 * Queries Mandato rows: those whose end date falls no later than sixty days from now, converted to
 * VOs, and those held by a given person.
 */
package br.gov.evvenia.sib.persistence.impl;

import br.gov.evvenia.sib.model.Mandato;
import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.persistence.MandatoPersistencia;
import br.gov.evvenia.sib.vo.MandatoVO;

import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;

import org.apache.commons.lang3.time.DateUtils;

/**
 * @see MandatoPersistencia
 */
@Stateless
public class MandatoPersistenciaImpl extends PersistenciaBackendImpl<Mandato, Integer> implements MandatoPersistencia {
	
	@Override
	public List<MandatoVO> obterMandatoMenorSessentaDias() {
		// The bound has no lower limit, so mandates that already ended also match: run on day D,
		// any dataFim up to D plus 60 days is returned, earlier dates included.
		final Date dataLimiteSessentaDias = DateUtils.addDays(new Date(), 60);
		return converter(getEntityManager().createQuery(
	    		"SELECT m from Mandato m WHERE m.dataFim <= :dataLimiteSessentaDias", Mandato.class)
	    		.setParameter("dataLimiteSessentaDias", dataLimiteSessentaDias)
	    		.getResultList(), MandatoVO.class);
	}

	/**
	 * @see MandatoPersistencia#obterMandatoPorPessoa(Usuario)
	 */
	@Override
	public List<Mandato> obterMandatoPorPessoa(final Usuario usuario) {
		return getEntityManager()
				.createQuery("SELECT m FROM Mandato m WHERE m.pessoa = :usuario", Mandato.class)
					.setParameter("usuario", usuario).getResultList();
	}

}
