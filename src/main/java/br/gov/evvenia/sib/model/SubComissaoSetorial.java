/*
 * Maps a sectoral subcommittee type to TBTipoSubcomissaoSetorial in schema SIB. It holds only an
 * id and a name, and Usuario links to it many-to-many.
 */
package br.gov.evvenia.sib.model;

import br.gov.evvenia.jee.model.EntidadeBase;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Classe do Model para a entidade SubComissaoSetorial.
 */
@Entity
@Table(name = "TBTipoSubcomissaoSetorial", schema = "SIB")
public class SubComissaoSetorial extends EntidadeBase<Integer> {

	private static final long serialVersionUID = 1L;

	/**
	 * The id is assigned, not generated, so it comes from the reference data.
	 */
	@Id
	@Column(name = "CDTipoSubcomissaoSetorial", nullable = false)
	private Integer id;

	/**
	 * Required name of at most 80 characters.
	 */
	@Column(name = "NMTipoSubcomissaoSetorial", length = 80, nullable = false)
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
