/*
 * Local Long-keyed persistence for MandatoPresidencia, plus a lookup that returns a single record
 * for a user id.
 */
package br.gov.evvenia.sib.persistence;

import br.gov.evvenia.sib.model.MandatoPresidencia;

import javax.ejb.Local;

@Local
public interface MandatoPresidenciaPersistencia extends PersistenciaBackend<MandatoPresidencia, Long> {
	
	public MandatoPresidencia obterMandatoPorUsuario(Long idUsuario);
	
}
