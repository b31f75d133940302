/*
 * Local persistence contract for Perfil keyed by Integer, adding nothing to the generic base.
 */
package br.gov.evvenia.sib.persistence;

import br.gov.evvenia.sib.model.Perfil;

import javax.ejb.Local;

@Local
public interface PerfilPersistencia extends PersistenciaBackend<Perfil, Integer> {

}
