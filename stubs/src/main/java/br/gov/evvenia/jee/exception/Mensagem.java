/*
 * Stand-in do framework br.gov.evvenia.jee (não disponível): mensagem de negócio.
 */
package br.gov.evvenia.jee.exception;

import java.io.Serializable;

/**
 * Mensagem identificada por uma chave, como "MSG36".
 */
public abstract class Mensagem implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String chave;

	protected Mensagem(String chave) {
		this.chave = chave;
	}

	public String getChave() {
		return chave;
	}
}
