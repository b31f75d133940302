/*
 * Holds one natural person as returned in the corporate service's JSON, deserialized by Jackson
 * with unknown properties ignored. Gender arrives as a nested object, which has its own lenient
 * mapping. Every member is a plain getter or setter, so any null in the response stays null here.
 */
package br.gov.evvenia.sib.integration.contrato.vo;

import br.gov.evvenia.jee.vo.BaseVO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * Pessoa física do serviço corporativo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PessoaVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String nome;
	private String cpf;
	/**
	 * Kept as text exactly as the service sends it; nothing in this class converts or checks it.
	 */
	private String foto;
	/**
	 * Jackson builds the Date from the JSON value using the mapper's date settings, not settings
	 * declared here.
	 */
	private Date dataCadastro;
	private Date dataNascimento;
	/**
	 * Null when the response has no genero object.
	 */
	private GeneroVO genero;

	/**
	 * Gênero da pessoa no serviço corporativo.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class GeneroVO extends BaseVO {

		private static final long serialVersionUID = 1L;

		/**
		 * Both the gender's id and its description are kept, so callers can compare by id instead
		 * of by text.
		 */
		private Long id;
		private String descricao;

		public Long getId() {
			return id;
		}

		public void setId(Long id) {
			this.id = id;
		}

		public String getDescricao() {
			return descricao;
		}

		public void setDescricao(String descricao) {
			this.descricao = descricao;
		}
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getFoto() {
		return foto;
	}

	public void setFoto(String foto) {
		this.foto = foto;
	}

	public Date getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public Date getDataNascimento() {
		return dataNascimento;
	}

	public void setDataNascimento(Date dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public GeneroVO getGenero() {
		return genero;
	}

	public void setGenero(GeneroVO genero) {
		this.genero = genero;
	}
}
