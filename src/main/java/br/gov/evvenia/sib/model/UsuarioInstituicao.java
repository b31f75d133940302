/*
 * Links a natural person to a legal entity, with an optional CQB number of up to six characters,
 * in a row keyed by an embedded UsuarioInstituicaoID. Both person links read the IDPessoaJuridica
 * and IDPessoaFisica columns but are mapped with insertable and updatable false, so those columns
 * are written only through id, and setting pessoaJuridica or pessoaFisica alone changes nothing
 * stored.
 */
package br.gov.evvenia.sib.model;

import br.gov.evvenia.jee.model.EntidadeBase;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Tabela de relacionamento entre pessoa e pessoa juridica
 * informando o cqb
 */
@Entity
@Table(name = "TBMembroPessoaJuridica", schema = "SIB")
public class UsuarioInstituicao extends EntidadeBase<UsuarioInstituicaoID> {
	
	private static final long serialVersionUID = -8218153827717061954L;

	@EmbeddedId
	private UsuarioInstituicaoID id;
	
	@ManyToOne
	@JoinColumn(name = "IDPessoaJuridica", referencedColumnName = "IDPessoa", insertable = false, updatable = false)
	private Instituicao pessoaJuridica;
	
	@ManyToOne
	@JoinColumn(name = "IDPessoaFisica", referencedColumnName = "IDPessoa", insertable = false, updatable = false)
	private Usuario pessoaFisica;
	
	@Column(name = "NRCqb", length = 6)
	private String nrCqb;

	@Override
	public UsuarioInstituicaoID getId() {
		return id;
	}

	/**
	 * The id is the only writable source of the two link columns.
	 */
	public void setId(UsuarioInstituicaoID id) {
		this.id = id;
	}

	public Instituicao getPessoaJuridica() {
		return pessoaJuridica;
	}

	public void setPessoaJuridica(Instituicao pessoaJuridica) {
		this.pessoaJuridica = pessoaJuridica;
	}

	public Usuario getPessoaFisica() {
		return pessoaFisica;
	}

	public void setPessoaFisica(Usuario pessoaFisica) {
		this.pessoaFisica = pessoaFisica;
	}

	public String getNrCqb() {
		return nrCqb;
	}

	public void setNrCqb(String nrCqb) {
		this.nrCqb = nrCqb;
	}
}
