/*
 * Stand-in do framework br.gov.evvenia.jee (não disponível): base das regras de negócio.
 */
package br.gov.evvenia.jee.business;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;

import org.modelmapper.ModelMapper;
import org.modelmapper.convention.MatchingStrategies;

/**
 * Dá o EntityManager e a conversão entre entidades, VOs e mapas, propriedade a propriedade pelo nome.
 */
public abstract class NegocioBase {

	private static final ModelMapper MAPPER = new ModelMapper();

	static {
		MAPPER.getConfiguration().setMatchingStrategy(MatchingStrategies.STRICT).setAmbiguityIgnored(true);
	}

	protected abstract EntityManager getEntityManager();

	/**
	 * Converte um objeto (ou mapa) no tipo informado; null dá null.
	 */
	protected <D> D converter(Object origem, Class<D> tipo) {
		return origem == null ? null : MAPPER.map(origem, tipo);
	}

	/**
	 * Converte cada elemento da lista; uma lista nula dá uma lista vazia.
	 */
	@SuppressWarnings("rawtypes")
	protected <D> List<D> converter(List origem, Class<D> tipo) {
		List<D> lista = new ArrayList<>();
		if (origem != null) {
			for (Object item : origem) {
				lista.add(converter(item, tipo));
			}
		}
		return lista;
	}
}
