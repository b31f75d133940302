/*
 * Stand-in do framework br.gov.evvenia.jee (não disponível): mensagem de erro.
 */
package br.gov.evvenia.jee.exception;

public class MensagemErro extends Mensagem {

	private static final long serialVersionUID = 1L;

	public MensagemErro(String chave) {
		super(chave);
	}
}
