/*
 * Maps a biosafety role type to the table TBTipoCargoBiosseguranca in schema SIB. It holds only an
 * id and a name.
 */
package br.gov.evvenia.sib.model;

import br.gov.evvenia.jee.model.EntidadeBase;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Classe do Model para a entidade Cargo (tipo de cargo de biossegurança).
 */
@Entity
@Table(name = "TBTipoCargoBiosseguranca", schema = "SIB")
public class Cargo extends EntidadeBase<Integer> {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CDTipoCargoBiosseguranca", nullable = false)
	private Integer id;

	/**
	 * Required name of at most 80 characters, matching the column definition.
	 */
	@Column(name = "NMTipoCargo", length = 80, nullable = false)
	private String nome;

	@Override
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
