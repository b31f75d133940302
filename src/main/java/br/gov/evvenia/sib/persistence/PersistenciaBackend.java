/*
 * Generic base for the persistence interfaces, tying an entity type to its Serializable key and
 * adding a fetch-all that takes the entity class.
 */
package br.gov.evvenia.sib.persistence;

import br.gov.evvenia.jee.model.EntidadeBase;
import br.gov.evvenia.jee.persistence.Persistence;

import java.io.Serializable;
import java.util.List;

public interface PersistenciaBackend<T extends EntidadeBase<K>, K extends Serializable> extends Persistence<T, K> {

	
	/**
	 * Obter todos
	 * 
	 * @param clazz
	 */
	List<T> obterTodos(Class<T> clazz);

}
