/*
 * Stand-in do framework br.gov.evvenia.jee (não disponível): exceção de negócio.
 */
package br.gov.evvenia.jee.exception;

import javax.ejb.ApplicationException;

/**
 * Chega ao chamador do EJB como ela mesma e desfaz a transação; getMessage() é a chave da mensagem.
 */
@ApplicationException(rollback = true)
public class NegocioException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public NegocioException(Mensagem mensagem) {
		super(mensagem.getChave());
	}

	/**
	 * Lança uma exceção de negócio com uma mensagem de erro.
	 * @param chave chave da mensagem
	 */
	public static void throwExceptionErro(String chave) {
		throw new NegocioException(new MensagemErro(chave));
	}
}
