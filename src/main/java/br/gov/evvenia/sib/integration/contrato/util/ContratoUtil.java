/*
 * Builds JAX-RS web targets through a Jersey client whose connect and read waits are both capped
 * at one second.
 */
package br.gov.evvenia.sib.integration.contrato.util;

import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;

import org.glassfish.jersey.client.ClientConfig;
import org.glassfish.jersey.client.ClientProperties;

public class ContratoUtil {

	private ContratoUtil() {
		super();
	}

	public static WebTarget acessar(String url) {
		ClientConfig config = new ClientConfig();
		// Jersey reads these timeouts in milliseconds, so 1000 makes a call fail after one second
		// without a connection or a reply.
		config.property(ClientProperties.CONNECT_TIMEOUT, 1000);
		config.property(ClientProperties.READ_TIMEOUT, 1000);
		ClientBuilder clientBuilder = ClientBuilder.newBuilder().withConfig(config);
		// Each call builds a fresh Client from its own config.
		return clientBuilder.build().target(url);
	}
	
}
