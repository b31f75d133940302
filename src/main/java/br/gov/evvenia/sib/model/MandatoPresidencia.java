/*
 * Holds the presidency details of a mandate, the opinion number and the DOU publication timestamp,
 * in a row whose primary key is the mandate's own id. The key column doubles as the join column of
 * the read-only Mandato link, so the stored link comes only from id, which is not generated and
 * must be set by the caller to the mandate's id before persisting.
 */
package br.gov.evvenia.sib.model;

import br.gov.evvenia.jee.model.EntidadeBase;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Classe do Model para a entidade MandatoPresidencia.
 */
@Entity
@Table(name = "TBMandatoBiossegurancaPresidencia", schema = "SIB")
public class MandatoPresidencia extends EntidadeBase<Long> {
	
	private static final long serialVersionUID = -4932535101485835414L;
	
	@Id
	@Column(name = "IDMandatoBiosseguranca", nullable = false)
	private Long id;
	
	@ManyToOne
	@JoinColumn(name = "IDMandatoBiosseguranca", referencedColumnName = "IDMandatoBiosseguranca", updatable = false, insertable = false)
	private Mandato mandato;
	
	/**
	 * Required, at most 20 characters.
	 */
	@Column(name = "NRParecer", length = 20, nullable = false)
	private String numeroParecer;
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTPublicacaoDOU", nullable = false)
	private Date dataPublicacaoDOU;

	@Override
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Mandato getMandato() {
		return mandato;
	}

	/**
	 * Changing the mandate here does not change the stored key; only setId does.
	 */
	public void setMandato(Mandato mandato) {
		this.mandato = mandato;
	}

	public String getNumeroParecer() {
		return numeroParecer;
	}

	public void setNumeroParecer(String numeroParecer) {
		this.numeroParecer = numeroParecer;
	}

	public Date getDataPublicacaoDOU() {
		return dataPublicacaoDOU;
	}

	public void setDataPublicacaoDOU(Date dataPublicacaoDOU) {
		this.dataPublicacaoDOU = dataPublicacaoDOU;
	}
}
