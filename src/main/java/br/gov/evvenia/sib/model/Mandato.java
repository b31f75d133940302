/*
 * Maps one biosafety term of office to TBMandatoBiosseguranca in schema SIB. Each term belongs to
 * one Usuario through the IDPessoa column. It has a start timestamp, an end timestamp and a
 * presidency flag. The database generates the id on insert. JobsTest uses the end date to pick the
 * terms that end within sixty days.
 */
package br.gov.evvenia.sib.model;

import br.gov.evvenia.jee.model.EntidadeBase;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Classe do Model para a entidade Mandato (mandato de biossegurança de um usuário).
 */
@Entity
@Table(name = "TBMandatoBiosseguranca", schema = "SIB")
public class Mandato extends EntidadeBase<Integer> {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated by an identity column, so the id stays null until the insert runs.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "IDMandatoBiosseguranca", nullable = false)
	private Integer id;

	/**
	 * Required owner; the join uses Usuario's IDPessoa key.
	 */
	@ManyToOne
	@JoinColumn(name = "IDPessoa", referencedColumnName = "IDPessoa", nullable = false)
	private Usuario pessoa;

	/**
	 * Stored with its time of day, and may be null.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTInicioMandato")
	private Date dataInicio;

	/**
	 * The end date that the term-ending job compares against today; it may be null.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTFimMandato")
	private Date dataFim;

	/**
	 * Starts as false, so a new term meets the NOT NULL column unless a caller sets it to null.
	 */
	@Column(name = "ICMandatoPresidencia", nullable = false)
	private Boolean isMandatoPresidencia = false;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Usuario getPessoa() {
		return pessoa;
	}

	public void setPessoa(Usuario pessoa) {
		this.pessoa = pessoa;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public Boolean getIsMandatoPresidencia() {
		return isMandatoPresidencia;
	}

	public void setIsMandatoPresidencia(Boolean isMandatoPresidencia) {
		this.isMandatoPresidencia = isMandatoPresidencia;
	}
}
