/*
 * Stand-in do framework br.gov.evvenia.jee (não disponível): base das entidades.
 */
package br.gov.evvenia.jee.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Base serializável das entidades; igualdade pela classe e pelo identificador.
 */
public abstract class EntidadeBase<K extends Serializable> implements Serializable {

	private static final long serialVersionUID = 1L;

	public abstract K getId();

	@Override
	public int hashCode() {
		return Objects.hash(getClass(), getId());
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && getClass() == obj.getClass() && Objects.equals(getId(), ((EntidadeBase<?>) obj).getId());
	}
}
