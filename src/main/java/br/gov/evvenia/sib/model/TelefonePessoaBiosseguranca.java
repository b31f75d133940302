/*
 * Maps one telephone of a person: area code and number as integers, linked to the owning Usuario
 * through a required, writable IDPessoa column. The id is assigned by the database on insert, so
 * it stays null on new instances until the row is persisted and flushed.
 */
package br.gov.evvenia.sib.model;

import br.gov.evvenia.jee.model.EntidadeBase;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Classe do Model para a entidade TelefonePessoaBiosseguranca.
 */
@Entity
@Table(name = "TBTelefonePessoaBiosseguranca", schema = "SIB")
public class TelefonePessoaBiosseguranca extends EntidadeBase<Long> {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "IDTelefonePessoaBiosseguranca", nullable = false)
	private Long id;
	
	@Column(name = "NRDDD", length = 2, nullable = false)
	private Integer ddd;
	
	@Column(name = "NRTelefone", length = 9, nullable = false)
	private Integer numeroTelefone;
	
	/**
	 * Unlike the read-only person link of CargoUsuario, this association itself writes IDPessoa,
	 * so a person must be set before insert.
	 */
	@ManyToOne
	@JoinColumn(name = "IDPessoa", referencedColumnName = "IDPessoa", nullable = false)
	private Usuario pessoa;

	@Override
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getDdd() {
		return ddd;
	}

	public void setDdd(Integer ddd) {
		this.ddd = ddd;
	}

	public Integer getNumeroTelefone() {
		return numeroTelefone;
	}

	public void setNumeroTelefone(Integer numeroTelefone) {
		this.numeroTelefone = numeroTelefone;
	}

	public Usuario getPessoa() {
		return pessoa;
	}

	public void setPessoa(Usuario pessoa) {
		this.pessoa = pessoa;
	}
}
