/*
 * Transfers a biosafety role as an id, a name and a free-text description.
 */
package br.gov.evvenia.sib.vo;

import br.gov.evvenia.jee.vo.BaseVO;

/**
 * Cargo de biossegurança; descricao detalha o cargo "Outros".
 */
public class CargoVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String nome;
	/**
	 * A free-text description in addition to the role's name.
	 */
	private String descricao;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
