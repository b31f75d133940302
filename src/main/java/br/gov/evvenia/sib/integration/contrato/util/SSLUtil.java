package br.gov.evvenia.sib.integration.contrato.util;

import javax.ws.rs.client.WebTarget;

/**
 * Acesso aos serviços corporativos.
 */
public class SSLUtil {

	private SSLUtil() {
		super();
	}

	/**
	 * @param url endereço base do serviço
	 * @return WebTarget do endereço, como ContratoUtil.acessar
	 */
	public static WebTarget executar(String url) {
		return ContratoUtil.acessar(url);
	}
}
