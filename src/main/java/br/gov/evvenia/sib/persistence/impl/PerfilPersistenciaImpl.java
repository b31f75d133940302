package br.gov.evvenia.sib.persistence.impl;

import br.gov.evvenia.sib.model.Perfil;
import br.gov.evvenia.sib.persistence.PerfilPersistencia;

import javax.ejb.Stateless;

/**
 * @see PerfilPersistencia
 */
@Stateless
public class PerfilPersistenciaImpl extends PersistenciaBackendImpl<Perfil, Integer> implements PerfilPersistencia {
	
}
