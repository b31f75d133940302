/*
 * Stand-in do framework br.gov.evvenia.jee (não disponível): contrato de persistência.
 */
package br.gov.evvenia.jee.persistence;

import br.gov.evvenia.jee.model.EntidadeBase;

import java.io.Serializable;

/**
 * Operações básicas de persistência de uma entidade T de chave K.
 */
public interface Persistence<T extends EntidadeBase<K>, K extends Serializable> {

	/**
	 * Grava a entidade.
	 * @return a instância gravada e gerenciada, com o id gerado
	 */
	@SuppressWarnings("rawtypes")
	<E extends EntidadeBase> E gravar(E entidade);

	void excluir(T entidade);

	T obter(Class<T> clazz, K id);
}
