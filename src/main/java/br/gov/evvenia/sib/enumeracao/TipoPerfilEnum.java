/*
 * Single-constant enum giving the profile ACESSOR_TECNICO its numeric code 11.
 */
package br.gov.evvenia.sib.enumeracao;

public enum TipoPerfilEnum {

	ACESSOR_TECNICO(11);
	
	public int codigo;
		
	TipoPerfilEnum(int tipo){
		this.codigo = tipo;
	}
	
	public int getCodigo(){
		return this.codigo;
	}
	
}
