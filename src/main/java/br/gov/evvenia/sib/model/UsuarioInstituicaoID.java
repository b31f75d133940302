/*
 * Composite key that pairs a natural-person id with a legal-person id. It is embeddable and
 * serializable so that JPA can use it as an entity identifier. Two keys are equal when both ids
 * are equal, and hashCode hashes the same two fields, so equal keys fall in the same hash bucket.
 */
package br.gov.evvenia.sib.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Chave composta de UsuarioInstituicao: a pessoa física e a pessoa jurídica.
 */
@Embeddable
public class UsuarioInstituicaoID implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "IDPessoaFisica", nullable = false)
	private Long idPessoaFisica;

	@Column(name = "IDPessoaJuridica", nullable = false)
	private Long idPessoaJuridica;

	/**
	 * JPA needs this no-argument constructor to create the key before it fills the fields.
	 */
	public UsuarioInstituicaoID() {
		super();
	}

	public UsuarioInstituicaoID(Long idPessoaFisica, Long idPessoaJuridica) {
		super();
		this.idPessoaFisica = idPessoaFisica;
		this.idPessoaJuridica = idPessoaJuridica;
	}

	public Long getIdPessoaFisica() {
		return idPessoaFisica;
	}

	public void setIdPessoaFisica(Long idPessoaFisica) {
		this.idPessoaFisica = idPessoaFisica;
	}

	public Long getIdPessoaJuridica() {
		return idPessoaJuridica;
	}

	public void setIdPessoaJuridica(Long idPessoaJuridica) {
		this.idPessoaJuridica = idPessoaJuridica;
	}

	/**
	 * Built from the same two fields that equals compares; changing one method without the other
	 * breaks lookups in hash sets and maps.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(idPessoaFisica, idPessoaJuridica);
	}

	@Override
	public boolean equals(Object obj) {
		// This check also returns false for null. It accepts subclasses as well.
		if (!(obj instanceof UsuarioInstituicaoID)) {
			return false;
		}
		UsuarioInstituicaoID other = (UsuarioInstituicaoID) obj;
		// Objects.equals treats two null ids as equal, so new UsuarioInstituicaoID(1L, null)
		// equals another key (1L, null).
		return Objects.equals(idPessoaFisica, other.idPessoaFisica) && Objects.equals(idPessoaJuridica, other.idPessoaJuridica);
	}
}
