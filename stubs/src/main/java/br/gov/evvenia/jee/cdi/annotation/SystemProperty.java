/*
 * Stand-in do framework br.gov.evvenia.jee (não disponível): qualificador CDI de propriedade de sistema.
 */
package br.gov.evvenia.jee.cdi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.enterprise.util.Nonbinding;
import javax.inject.Qualifier;

/**
 * Injeta o valor da propriedade de sistema cujo nome é value().
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER })
public @interface SystemProperty {

	@Nonbinding
	String value();
}
