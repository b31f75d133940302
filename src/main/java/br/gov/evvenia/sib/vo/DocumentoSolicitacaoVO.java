/*
 * Carries the identity document of a candidate's request. It has the same flat fields as
 * DocumentoVO (owner id, type description, number, issuing body and state abbreviation) but no
 * nested objects.
 */
package br.gov.evvenia.sib.vo;

import br.gov.evvenia.jee.vo.BaseVO;

/**
 * Documento (RG) da pessoa candidata.
 */
public class DocumentoSolicitacaoVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Links the document to the candidate person.
	 */
	private Long idPessoa;
	private String descricaoTipo;
	private String numero;
	private String orgaoEmissor;
	/**
	 * The state is kept as its abbreviation only.
	 */
	private String siglaUF;

	public Long getIdPessoa() {
		return idPessoa;
	}

	public void setIdPessoa(Long idPessoa) {
		this.idPessoa = idPessoa;
	}

	public String getDescricaoTipo() {
		return descricaoTipo;
	}

	public void setDescricaoTipo(String descricaoTipo) {
		this.descricaoTipo = descricaoTipo;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getOrgaoEmissor() {
		return orgaoEmissor;
	}

	public void setOrgaoEmissor(String orgaoEmissor) {
		this.orgaoEmissor = orgaoEmissor;
	}

	public String getSiglaUF() {
		return siglaUF;
	}

	public void setSiglaUF(String siglaUF) {
		this.siglaUF = siglaUF;
	}
}
