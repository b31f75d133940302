/*
 * Holds one person's document as read from the corporate service's JSON through Jackson. Unknown
 * JSON properties are ignored on this class and on both nested classes, so extra fields in a
 * response do not fail deserialization. The type and the issuing state can arrive nested
 * (tipo.nome, uf.sigla) or flat (descricaoTipo, siglaUF). The setters only assign, so one form is
 * never copied into the other, and a reader must check whichever form the response filled.
 */
package br.gov.evvenia.sib.integration.contrato.vo;

import br.gov.evvenia.jee.vo.BaseVO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Documento de uma pessoa no serviço corporativo; tipo e uf vêm aninhados do serviço, e
 * descricaoTipo e siglaUF são as mesmas informações em campos simples.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentoVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Identifier of the document record itself; the owner is linked separately through idPessoa.
	 */
	private Long id;
	private Long idPessoa;
	private String numero;
	private String orgaoEmissor;
	private String descricaoTipo;
	private String siglaUF;
	/**
	 * Null when the JSON carries no tipo object, so check it before calling getNome.
	 */
	private TipoDocumentoVO tipo;
	/**
	 * Null when the JSON carries no uf object; siglaUF is the flat field that holds the same
	 * information.
	 */
	private UfVO uf;

	/**
	 * Tipo do documento, como "RG".
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class TipoDocumentoVO extends BaseVO {

		private static final long serialVersionUID = 1L;

		/**
		 * The document type's name, the only field kept from the nested JSON object.
		 */
		private String nome;

		public String getNome() {
			return nome;
		}

		public void setNome(String nome) {
			this.nome = nome;
		}
	}

	/**
	 * Unidade da federação que emitiu o documento.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class UfVO extends BaseVO {

		private static final long serialVersionUID = 1L;

		/**
		 * Only the state's abbreviation is kept from the nested JSON object.
		 */
		private String sigla;

		public String getSigla() {
			return sigla;
		}

		public void setSigla(String sigla) {
			this.sigla = sigla;
		}
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getIdPessoa() {
		return idPessoa;
	}

	public void setIdPessoa(Long idPessoa) {
		this.idPessoa = idPessoa;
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

	public String getDescricaoTipo() {
		return descricaoTipo;
	}

	public void setDescricaoTipo(String descricaoTipo) {
		this.descricaoTipo = descricaoTipo;
	}

	public String getSiglaUF() {
		return siglaUF;
	}

	public void setSiglaUF(String siglaUF) {
		this.siglaUF = siglaUF;
	}

	public TipoDocumentoVO getTipo() {
		return tipo;
	}

	public void setTipo(TipoDocumentoVO tipo) {
		this.tipo = tipo;
	}

	public UfVO getUf() {
		return uf;
	}

	public void setUf(UfVO uf) {
		this.uf = uf;
	}
}
