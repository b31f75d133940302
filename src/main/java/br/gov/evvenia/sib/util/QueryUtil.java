package br.gov.evvenia.sib.util;

import java.util.List;

import javax.persistence.Query;

import org.apache.commons.collections.CollectionUtils;

/**
 * Classe utilitaria para condições opcionais de JPQL: a condição e o seu parâmetro entram só
 * quando a lista de valores não está vazia.
 */
public final class QueryUtil {

	private QueryUtil() {
		super();
	}

	/**
	 * Acrescenta a condição, com "%s" trocado pelo nome do parâmetro.
	 */
	@SuppressWarnings("rawtypes")
	public static void adicionarCondicao(StringBuilder sb, String condicao, List valores, String nomeParametro) {
		if (CollectionUtils.isNotEmpty(valores)) {
			sb.append(String.format(condicao, nomeParametro)).append(' ');
		}
	}

	/**
	 * Informa o parâmetro da condição acrescentada por adicionarCondicao.
	 */
	@SuppressWarnings("rawtypes")
	public static void setarParametro(Query query, String nomeParametro, List valores) {
		if (CollectionUtils.isNotEmpty(valores)) {
			query.setParameter(nomeParametro, valores);
		}
	}
}
