/*
 * Maps a person's biosafety post as a row keyed by an embedded pair of person id and post-type
 * code, with read-only links to the Usuario and Cargo rows named by that key and an optional
 * description. Both associations are mapped with insertable and updatable false, so the key
 * columns are written only from id, and id must be set before the row is persisted.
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
 * Classe referente à entidade para armazenar os cargos de responsabilidade
 * do usuário na biossegurança como coordenador de subcomissão e presidente da
 * CTNBio.
 */
@Entity
@Table(name = "TBCargoPessoaBiosseguranca", schema = "SIB")
public class CargoUsuario extends EntidadeBase<CargoUsuarioID> {

	private static final long serialVersionUID = -4932704766772151737L;

	@EmbeddedId
	private CargoUsuarioID id;
	
	@ManyToOne
	@JoinColumn(name = "IDPessoa", referencedColumnName = "IDPessoa", insertable = false, updatable = false)
	private Usuario pessoa;
	
	@ManyToOne
	@JoinColumn(name = "CDTipoCargoBiosseguranca", referencedColumnName = "CDTipoCargoBiosseguranca", insertable = false, updatable = false)
	private Cargo cargo;
	
	/**
	 * At most 80 characters; stays null when built by a constructor that takes no description.
	 */
	@Column(name = "DSCargo", length = 80)
	private String descricao;
	
	public CargoUsuario() {
		super();
	}
	
	public CargoUsuario(CargoUsuarioID id) {
		super();
		
		this.id = id;
	}
	
	/**
	 * Leaves id null; the pessoa and cargo given here are not written to the key columns, so setId
	 * is still needed before persisting.
	 */
	public CargoUsuario(Usuario pessoa, Cargo cargo) {
		super();
		
		this.pessoa = pessoa;
		this.cargo = cargo;
	}
	
	public CargoUsuario(Usuario pessoa, Cargo cargo, String descricao) {
		super();
		
		this.pessoa = pessoa;
		this.cargo = cargo;
		this.descricao = descricao;
	}
	
	public CargoUsuario(CargoUsuarioID id, Usuario pessoa, Cargo tipoCargo,
			String descricao) {
		super();
		
		this.id = id;
		this.pessoa = pessoa;
		this.cargo = tipoCargo;
		this.descricao = descricao;
	}

	public Usuario getPessoa() {
		return pessoa;
	}

	public void setPessoa(Usuario pessoa) {
		this.pessoa = pessoa;
	}

	public Cargo getCargo() {
		return cargo;
	}

	public void setCargo(Cargo tipoCargo) {
		this.cargo = tipoCargo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setId(CargoUsuarioID id) {
		this.id = id;
	}

	@Override
	public CargoUsuarioID getId() {
		return id;
	}

	/**
	 * Starts from the base class hash and folds in the id with multiplier 31, a null id counting
	 * as 0; a base hash of 1 and an id hash of 5 give 31*1+5 = 36.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	/**
	 * True only when the base class check passes, the classes match exactly and the ids match, two
	 * null ids counting as a match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		CargoUsuario other = (CargoUsuario) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
