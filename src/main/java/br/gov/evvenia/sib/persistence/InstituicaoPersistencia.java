/*
 * Local persistence contract for Instituicao keyed by Long, adding nothing to the generic base.
 */
package br.gov.evvenia.sib.persistence;

import br.gov.evvenia.sib.model.Instituicao;

import javax.ejb.Local;

@Local
public interface InstituicaoPersistencia extends PersistenciaBackend<Instituicao, Long> {

}
