/*
 * Maps a legal entity to TBPessoaJuridica in schema SIB, with the id as its only column.
 */
package br.gov.evvenia.sib.model;

import br.gov.evvenia.jee.model.EntidadeBase;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Classe do Model para a entidade Instituicao (pessoa jurídica do corporativo).
 */
@Entity
@Table(name = "TBPessoaJuridica", schema = "SIB")
public class Instituicao extends EntidadeBase<Long> {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned rather than generated, so the caller must supply the person's existing id.
	 */
	@Id
	@Column(name = "IDPessoa", nullable = false)
	private Long id;

	@Override
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
