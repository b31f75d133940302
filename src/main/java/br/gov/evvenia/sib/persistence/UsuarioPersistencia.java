/*
 * Local Long-keyed persistence for Usuario, plus a parameterless query that returns users as
 * UsuarioVO view objects.
 */
package br.gov.evvenia.sib.persistence;

import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.vo.UsuarioVO;

import java.util.List;

import javax.ejb.Local;

@Local
public interface UsuarioPersistencia extends PersistenciaBackend<Usuario, Long> {
	
	public List<UsuarioVO> obterAcessoresTecnicos();

}
