package br.gov.evvenia.sib.util;

/**
 * Padrões regex usados nas validações de dados.
 */
public enum RegexEnum {

	EMAIL_REGEX("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$"),
	/**
	 * Data no formato dd/MM/yyyy.
	 */
	DATA_REGEX("^(0[1-9]|[12]\\d|3[01])/(0[1-9]|1[0-2])/\\d{4}$");

	private String regex;

	RegexEnum(String regex) {
		this.regex = regex;
	}

	public String getRegex() {
		return regex;
	}
}
