/*
 * Carries one phone number of a request: its id, the area code and the number, both stored as
 * Integer.
 */
package br.gov.evvenia.sib.vo.temp;

import br.gov.evvenia.jee.vo.BaseVO;

/**
 * Telefone de uma solicitação.
 */
public class TelefoneSolcitacaoVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Long id;
	/**
	 * Area code, kept apart from the number.
	 */
	private Integer ddd;
	private Integer numeroTelefone;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getDdd() {
		return ddd;
	}

	public void setDdd(Integer ddd) {
		this.ddd = ddd;
	}

	public Integer getNumeroTelefone() {
		return numeroTelefone;
	}

	public void setNumeroTelefone(Integer numeroTelefone) {
		this.numeroTelefone = numeroTelefone;
	}
}
