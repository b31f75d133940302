/*
 * Lists every stored profile by delegating to the persistence bean's generic load of all Perfil
 * entities.
 */
package br.gov.evvenia.sib.business.impl;

import br.gov.evvenia.sib.business.PerfilNegocio;
import br.gov.evvenia.sib.model.Perfil;
import br.gov.evvenia.sib.persistence.PerfilPersistencia;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

@Stateless
public class PerfilNegocioImpl extends BackendNegocioBase implements PerfilNegocio {

	@EJB
	private PerfilPersistencia persistencia;

	@Override
	public List<Perfil> buscarTodos() {
		return persistencia.obterTodos(Perfil.class);
	}

}
