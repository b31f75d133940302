/*
 * Stand-in do framework br.gov.evvenia.jee (não disponível): mensagem de alerta.
 */
package br.gov.evvenia.jee.exception;

public class MensagemAlerta extends Mensagem {

	private static final long serialVersionUID = 1L;

	public MensagemAlerta(String chave) {
		super(chave);
	}
}
