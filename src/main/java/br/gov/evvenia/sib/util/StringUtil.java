package br.gov.evvenia.sib.util;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 
 * @description Classe para manipulação de Strings.
 *
 */
public final class StringUtil {

	/**
	 * Método construtor padrão.
	 */
	private StringUtil() {};

	/**
	 * Método utilizado para concatenar as strings da coleção
	 * 
	 * @param stringsParaConcatenar String as strings que serão
	 *                              concatenadas.
	 * @param concatenador concatenador utilizado para separar os valores.
	 * @return String
	 */
	public static String concatenarString(Collection<String> stringsParaConcatenar, String concatenador) {
		StringBuilder retorno = new StringBuilder();
		if (stringsParaConcatenar != null) {
			for (String string : stringsParaConcatenar) {
				retorno.append(string.trim());
				retorno.append(concatenador);
			}
			if (retorno.length() > 1) {
				retorno.setLength(retorno.length() - concatenador.length());
			}
		}
		return retorno.toString();
	}

	/**
	 * Método utilizado para remover a string concatenada.
	 * 
	 * @param stringConcatenada String as string concatenada
	 * @param concatenador concatenador utilizado para separar os valores.
	 * @return List<String> Lista de strings separadas
	 */
	public static List<String> removerConcatenacao(String stringConcatenada, String concatenador) {
		List<String> retorno = new ArrayList<>();
		for (String sistema : stringConcatenada.split("\\" + concatenador)) {
			retorno.add(sistema.trim());
		}
		return retorno;
	}

	/**
	 * Método para recuperar string que contenha seus valores concatenados com
	 * virgula.
	 * 
	 * @param stringsParaConcatenar Coleção de string para concatenar.
	 * @return String concatenada.
	 */
	public static String concatenarComVirgula(Collection<String> stringsParaConcatenar) {
		return concatenarString(stringsParaConcatenar, ",");
	};

	/**
	 * Método utilizado para remover a string concatenada em uma lista
	 * 
	 * @param stringConcatenada String as string concatenada
	 * @return List<String> Lista de strings separadas
	 */
	public static List<String> removerConcatenacaoVirgula(String stringConcatenada) {
		return removerConcatenacao(stringConcatenada, ",");
	};
	
	/**
	 * Método utilizado para verificar se uma string está vazia.
	 * @param string Algum texto
	 * @return Verdadeiro/Falso
	 */
	public static boolean isVazio(String string) { 
		return string == null || "".equals(string.trim());
	}
	
	/**
	 * Método utilizado para verificar se um valor passado por parametro é ou não um numero.
	 * @param valor numérico passado por parâmetro.
	 * @return boolean
	 */
	public static Boolean isNumerico(String valor) {
		Boolean retorno = Boolean.FALSE;
		if (valor != null) {
			retorno = valor.matches("-?\\d+(\\.\\d+)?");
		}
		return retorno;
	}
	
	/**
	 * Método para remover as mascaras calulos e outros caracteres de uma string
	 * Retirando todos os caracteres diferentes de (a até z, A até Z, 0 até 9)
	 * 
	 * @param valor valor contendo uma string para ser limpa de mascaras.
	 * @return valor atualizado.
	 */
	public static String removerMascara(String valor) {
		String retorno = null;
		if (!isVazio(valor)) {
			retorno = valor.replaceAll("[^a-zA-Z0-9]", "");
		}
		return retorno;
	}
	
	/**
	 * Método para formatar uma string através de parametros.
	 * 
	 * @param valor Uma String que será formada.
	 * @param parametros Valores aplicados ao padrão via MessageFormat
	 * @return parametrização de uma string através de parâmetros.
	 */
	public static String formatarStringParametrizada(String valor, String... parametros) {
		String retorno = null;
		if(!isVazio(valor)) {
			MessageFormat fmt = new MessageFormat(valor);
			retorno = fmt.format(parametros);
		}
		return retorno;
	}

	/**
	 * Método que divide uma string em partes contendo seus repetidores.
	 *
	 * @param valor String com valores a serem separados por algum caracter.
	 * @param concatenador caracter utilizado para separar os parametros na string.
	 * 
	 * @return String[] vetor contendo todas as partes de uma string separados pelo caracter.
	 */
	public static String[] separarPor(String valor, String concatenador) {
		String[] retorno = new String[BigDecimal.ZERO.intValue()];
		if (!isVazio(concatenador) && !isVazio(valor)) {
			retorno = valor.split(concatenador);
		}
		return retorno;
	}
}
