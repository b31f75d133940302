/*
 * Composite key of CargoUsuario: the person id and the post-type code, whose column names match
 * the join columns there. Equality and hashing use both fields with null-safe comparison.
 */
package br.gov.evvenia.sib.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Classe com atributos chave primária composta para a classe CargoUsuario
 */
@Embeddable
public class CargoUsuarioID implements Serializable {

	private static final long serialVersionUID = -6743106069534259388L;
	
	@Column(name = "IDPessoa", nullable = false)
	private Long idPessoa;
	
	@Column(name = "CDTipoCargoBiosseguranca", nullable = false)
	private Integer codigoTipoCargo;
	
	public CargoUsuarioID() {
		super();
	}
	
	public CargoUsuarioID(Long idPessoa, Integer codigoTipoCargo) {
		super();
		this.idPessoa = idPessoa;
		this.codigoTipoCargo = codigoTipoCargo;
	}

	public Long getIdPessoa() {
		return idPessoa;
	}

	public void setIdPessoa(Long idPessoa) {
		this.idPessoa = idPessoa;
	}

	public Integer getCodigoTipoCargo() {
		return codigoTipoCargo;
	}

	public void setCodigoTipoCargo(Integer codigoTipoCargo) {
		this.codigoTipoCargo = codigoTipoCargo;
	}

	/**
	 * Folds the code first and then the person id with multiplier 31, nulls counting as 0; code 2
	 * and person 10 give (31*1+2)*31+10 = 1033.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((codigoTipoCargo == null) ? 0 : codigoTipoCargo.hashCode());
		result = prime * result + ((idPessoa == null) ? 0 : idPessoa.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so a subclass instance never equals a plain key even with
		// the same values.
		if (getClass() != obj.getClass())
			return false;
		CargoUsuarioID other = (CargoUsuarioID) obj;
		if (codigoTipoCargo == null) {
			if (other.codigoTipoCargo != null)
				return false;
		} else if (!codigoTipoCargo.equals(other.codigoTipoCargo))
			return false;
		if (idPessoa == null) {
			if (other.idPessoa != null)
				return false;
		} else if (!idPessoa.equals(other.idPessoa))
			return false;
		return true;
	}
}
