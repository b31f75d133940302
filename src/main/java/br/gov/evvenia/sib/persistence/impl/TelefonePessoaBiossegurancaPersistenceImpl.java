/*
 * Lists the phone numbers stored for a user.
 */
package br.gov.evvenia.sib.persistence.impl;

import br.gov.evvenia.sib.model.TelefonePessoaBiosseguranca;
import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.persistence.TelefonePessoaBiossegurancaPersistence;

import java.util.List;

import javax.ejb.Stateless;

@Stateless
public class TelefonePessoaBiossegurancaPersistenceImpl extends PersistenciaBackendImpl<TelefonePessoaBiosseguranca, Long>
		implements TelefonePessoaBiossegurancaPersistence {

	@Override
	public List<TelefonePessoaBiosseguranca> obterTelefonesPorUsuario(final Usuario usuario) {
		// Compares t.pessoa with the Usuario entity itself rather than with an id parameter; a
		// user with no phones gives an empty list.
		return getEntityManager()
				.createQuery("SELECT t FROM TelefonePessoaBiosseguranca t WHERE t.pessoa = :usuario"
				, TelefonePessoaBiosseguranca.class)
				.setParameter("usuario", usuario)
				.getResultList();
	}

}
