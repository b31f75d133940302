/*
 * Stand-in do framework br.gov.evvenia.jee (não disponível): produtor de @SystemProperty.
 */
package br.gov.evvenia.jee.cdi.annotation;

import javax.enterprise.inject.Produces;
import javax.enterprise.inject.spi.InjectionPoint;

public class SystemPropertyProducer {

	@Produces
	@SystemProperty("")
	public String produzir(InjectionPoint pontoInjecao) {
		return System.getProperty(pontoInjecao.getAnnotated().getAnnotation(SystemProperty.class).value());
	}
}
