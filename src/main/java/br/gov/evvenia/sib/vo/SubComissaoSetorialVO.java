/*
 * Transfers a sectoral subcommittee as an id and a name.
 */
package br.gov.evvenia.sib.vo;

import br.gov.evvenia.jee.vo.BaseVO;

/**
 * Subcomissão setorial.
 */
public class SubComissaoSetorialVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String nome;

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
}
