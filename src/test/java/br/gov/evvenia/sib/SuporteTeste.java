package br.gov.evvenia.sib;

import static org.junit.jupiter.api.Assertions.assertThrows;

import br.gov.evvenia.jee.exception.NegocioException;
import br.gov.evvenia.sib.stub.Iniciar;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.naming.NamingException;

import org.apache.openejb.BeanContext;
import org.junit.jupiter.api.function.Executable;

/**
 * Sobe uma vez por execução os stand-ins e o contêiner EJB, como o comando de início, e busca os
 * beans pelas suas interfaces locais.
 */
public abstract class SuporteTeste {

	protected static final Iniciar SIB = iniciar();

	private static Iniciar iniciar() {
		try {
			Iniciar sib = new Iniciar(0);
			Runtime.getRuntime().addShutdownHook(new Thread(sib::parar));
			return sib;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@SuppressWarnings("unchecked")
	protected static <T> T bean(Class<T> visao) {
		for (BeanContext bean : SIB.getBeans()) {
			if (bean.getBusinessLocalInterfaces().contains(visao) || bean.getBeanClass() == visao) {
				try {
					return (T) SIB.getConteiner().getContext()
							.lookup("java:global/sib/" + bean.getModuleName() + "/" + bean.getEjbName() + "!" + visao.getName());
				} catch (NamingException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		throw new IllegalArgumentException(visao.getName());
	}

	/**
	 * Chave da mensagem da NegocioException que a chamada lança.
	 */
	protected static String chave(Executable chamada) {
		return assertThrows(NegocioException.class, chamada).getMessage();
	}
}
