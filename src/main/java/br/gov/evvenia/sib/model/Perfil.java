/*
 * Maps a biosafety profile type to TBTipoPerfilBiosseguranca in schema SIB. It holds only an id
 * and a name, and Usuario links to it many-to-many.
 */
package br.gov.evvenia.sib.model;

import br.gov.evvenia.jee.model.EntidadeBase;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Classe do Model para a entidade Perfil (tipo de perfil de biossegurança).
 */
@Entity
@Table(name = "TBTipoPerfilBiosseguranca", schema = "SIB")
public class Perfil extends EntidadeBase<Integer> {

	private static final long serialVersionUID = 1L;

	/**
	 * The id is assigned, so it must match an existing reference row; ConteinerTest expects id 11
	 * to be "Assessor Técnico".
	 */
	@Id
	@Column(name = "IDTipoPerfilBiosseguranca", nullable = false)
	private Integer id;

	/**
	 * Required name of at most 80 characters.
	 */
	@Column(name = "NMTipoPerfil", length = 80, nullable = false)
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
