/*
 * Local Integer-keyed persistence for SubComissaoSetorial, plus a list lookup that takes a member
 * user's Long id.
 */
package br.gov.evvenia.sib.persistence;

import br.gov.evvenia.sib.model.SubComissaoSetorial;

import java.util.List;

import javax.ejb.Local;

@Local
public interface SubcomissaoSetorialPersistencia  extends PersistenciaBackend<SubComissaoSetorial, Integer> {

	List<SubComissaoSetorial> obterPorIdUsuario(Long idUsuarioMembro);
	
}
