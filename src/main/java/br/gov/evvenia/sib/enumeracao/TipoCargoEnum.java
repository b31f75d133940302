/*
 * Single-constant enum giving the cargo type COORDENADOR its numeric code 3.
 */
package br.gov.evvenia.sib.enumeracao;

public enum TipoCargoEnum {

	COORDENADOR(3);

	public int codigo;

	TipoCargoEnum(int tipo) {
		this.codigo = tipo;
	}

	public int getCodigo() {
		return this.codigo;
	}

}
