/*
 * Stores a mandate declared in an access request: the owning request, a flag marking it as a
 * presidency mandate, optional start and end timestamps, and an optional presidency detail entity.
 * The id comes from a database identity column on insert, while the required request link writes
 * IDSolicitacao itself. Every entity operation cascades to the presidency detail, and equality and
 * hashing rely on the id alone.
 */
package br.gov.evvenia.sib.model.temp;

import br.gov.evvenia.jee.model.EntidadeBase;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Classe de mapeamento para a entidade MandatoSolicitacaoAcesso.
 */
@Entity
@Table(name = "TBMandatoBiossegurancaSolicitacao", schema = "SIB")
public class MandatoSolicitacaoAcesso extends EntidadeBase<Long> {
	
	private static final long serialVersionUID = -1273859115247103891L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "IDMandatoBiossegurancaSolicitacao", nullable = false)
	private Long id;
	
	@ManyToOne
	@JoinColumn(name = "IDSolicitacao", referencedColumnName = "IDSolicitacao", nullable = false)
	private SolicitacaoAcessoUsuario solicitacao;
	
	/**
	 * Starts as false so instances built with the no-argument constructor carry a value for this
	 * required column; the other constructors replace it with whatever they receive.
	 */
	@Column(name = "ICMandatoPresidencia", nullable = false)
	private Boolean isMandatoPresidencia = false;
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTInicioMandato")
	private Date dataInicio;
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTFimMandato")
	private Date dataFim;
	
	/**
	 * Inverse side of the pairing: the link is stored by the mandato field of
	 * MandatoSolicitacaoPresidencia, so that field must point back here. With orphanRemoval,
	 * replacing or clearing this reference deletes the previous detail row on flush.
	 */
	@OneToOne(cascade = CascadeType.ALL, orphanRemoval = true, mappedBy = "mandato")
	private MandatoSolicitacaoPresidencia mandatoPresidencia;
	
	public MandatoSolicitacaoAcesso() {
		super();
	}
	
	public MandatoSolicitacaoAcesso(Long id, SolicitacaoAcessoUsuario solicitacao, Boolean isMandatoPresidencia) {
		super();
		
		this.id = id;
		this.solicitacao = solicitacao;
		this.isMandatoPresidencia = isMandatoPresidencia;
	}
	
	public MandatoSolicitacaoAcesso(Long id, SolicitacaoAcessoUsuario solicitacao, Boolean isMandatoPresidencia,
			Date dataInicio, Date dataFim) {
		super();
		this.id = id;
		this.solicitacao = solicitacao;
		this.isMandatoPresidencia = isMandatoPresidencia;
		this.dataInicio = dataInicio;
		this.dataFim = dataFim;
	}
	
	/**
	 * Copies field by field without cloning: the copy shares the same request, the same mutable
	 * Date objects and the same presidency detail, and keeps the id, so it equals the source.
	 */
	public MandatoSolicitacaoAcesso(MandatoSolicitacaoAcesso mandato) {
		super();
		
		this.id = mandato.getId();
		this.solicitacao = mandato.getSolicitacao();
		this.isMandatoPresidencia = mandato.getIsMandatoPresidencia();
		this.dataInicio = mandato.getDataInicio();
		this.dataFim = mandato.getDataFim();
		this.mandatoPresidencia = mandato.getMandatoPresidencia();
	}

	@Override
	public Long getId() {
		return id;
	}

	public SolicitacaoAcessoUsuario getSolicitacao() {
		return solicitacao;
	}

	public void setSolicitacao(SolicitacaoAcessoUsuario solicitacao) {
		this.solicitacao = solicitacao;
	}

	public Boolean getIsMandatoPresidencia() {
		return isMandatoPresidencia;
	}

	public void setIsMandatoPresidencia(Boolean isMandatoPresidencia) {
		this.isMandatoPresidencia = isMandatoPresidencia;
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

	public void setId(Long id) {
		this.id = id;
	}

	public MandatoSolicitacaoPresidencia getMandatoPresidencia() {
		return mandatoPresidencia;
	}

	public void setMandatoPresidencia(MandatoSolicitacaoPresidencia mandatoPresidencia) {
		this.mandatoPresidencia = mandatoPresidencia;
	}

	/**
	 * A null id gives 17*37 = 629; since the identity value arrives only on insert, a new instance
	 * hashes differently before and after it is persisted.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder()
				.append(getId())
				.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// Rejects null and any non-mandate object; instances with null ids compare equal to each
		// other.
		if (!(obj instanceof MandatoSolicitacaoAcesso)) {
			return false;
		}
		final MandatoSolicitacaoAcesso other = (MandatoSolicitacaoAcesso) obj;
		
		return new EqualsBuilder()
				.append(other.getId(), getId())
				.isEquals();
	}
}
