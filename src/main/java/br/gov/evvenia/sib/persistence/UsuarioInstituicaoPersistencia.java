/*
 * Local persistence for UsuarioInstituicao under a composite key, plus a lookup that returns one
 * link record for a Usuario entity.
 */
package br.gov.evvenia.sib.persistence;

import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.model.UsuarioInstituicao;
import br.gov.evvenia.sib.model.UsuarioInstituicaoID;

import javax.ejb.Local;

@Local
public interface UsuarioInstituicaoPersistencia extends PersistenciaBackend<UsuarioInstituicao, UsuarioInstituicaoID> {

	UsuarioInstituicao obterPorUsuario(Usuario usuario);

}
