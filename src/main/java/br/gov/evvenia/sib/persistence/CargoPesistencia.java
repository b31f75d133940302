/*
 * Local persistence contract for Cargo keyed by Integer, adding nothing to the generic base.
 */
package br.gov.evvenia.sib.persistence;

import br.gov.evvenia.sib.model.Cargo;

import javax.ejb.Local;

@Local
public interface CargoPesistencia extends PersistenciaBackend<Cargo, Integer> {

}
