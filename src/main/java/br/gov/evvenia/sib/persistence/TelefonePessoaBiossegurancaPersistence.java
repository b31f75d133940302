/*
 * Local Long-keyed persistence for TelefonePessoaBiosseguranca, plus a lookup that lists the
 * phones linked to a given Usuario entity.
 */
package br.gov.evvenia.sib.persistence;

import br.gov.evvenia.sib.model.TelefonePessoaBiosseguranca;
import br.gov.evvenia.sib.model.Usuario;

import java.util.List;

import javax.ejb.Local;

@Local
public interface TelefonePessoaBiossegurancaPersistence
		extends PersistenciaBackend<TelefonePessoaBiosseguranca, Long> {


	 public List<TelefonePessoaBiosseguranca> obterTelefonesPorUsuario(Usuario usuario);;
}
