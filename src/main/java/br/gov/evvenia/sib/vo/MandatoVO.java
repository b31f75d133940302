/*
 * Transfers a term of office together with its user, its start and end dates and its presidency
 * flag.
 */
package br.gov.evvenia.sib.vo;

import br.gov.evvenia.jee.vo.BaseVO;

import java.util.Date;

/**
 * Mandato de biossegurança de um usuário.
 */
public class MandatoVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Long here, while the Mandato entity uses an Integer id.
	 */
	private Long id;
	private UsuarioVO pessoa;
	private Date dataInicio;
	private Date dataFim;
	/**
	 * A Boolean wrapper, so it can be null here, unlike the entity field, which starts as false.
	 */
	private Boolean isMandatoPresidencia;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public UsuarioVO getPessoa() {
		return pessoa;
	}

	public void setPessoa(UsuarioVO pessoa) {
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
