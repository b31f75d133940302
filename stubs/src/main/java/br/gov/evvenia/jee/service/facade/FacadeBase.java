/*
 * Stand-in do framework br.gov.evvenia.jee (não disponível): base dos clientes REST.
 */
package br.gov.evvenia.jee.service.facade;

import br.gov.evvenia.sib.integration.contrato.util.ContratoUtil;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;

/**
 * Chamadas JSON ao serviço cujo endereço base é getApiURL().
 */
public abstract class FacadeBase {

	public abstract String getApiURL();

	protected WebTarget getWebTarget(String url) {
		return ContratoUtil.acessar(url);
	}

	protected <T> T executar(String caminho, Class<T> tipo) {
		return getWebTarget(getApiURL()).path(caminho).request(MediaType.APPLICATION_JSON).get(tipo);
	}

	protected <T> T executarPost(String caminho, Class<T> tipo, Entity<?> entidade) {
		return getWebTarget(getApiURL()).path(caminho).request(MediaType.APPLICATION_JSON).post(entidade, tipo);
	}
}
