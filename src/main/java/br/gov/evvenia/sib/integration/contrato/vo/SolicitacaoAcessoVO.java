/*
 * Serializable request bean holding single ids for a request, a person and a system, lists of
 * person and request ids, a situation text, a system acronym and a justification. Jackson fills it
 * from JSON and drops any property it does not know. Every field starts null until its setter is
 * called.
 */
package br.gov.evvenia.sib.integration.contrato.vo;

import br.gov.evvenia.jee.vo.BaseVO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown JSON properties are ignored, so a wider payload still maps into these eight fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SolicitacaoAcessoVO extends BaseVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Long idPessoa;
	private Long idSistema;
	/**
	 * The situation arrives as descriptive text here, not as the numeric code
	 * SolicitacaoAcessoSituacaoVO uses.
	 */
	private String descricaoSituacao;
	private String siglaSistema;
	/**
	 * Both lists are kept as handed in: each setter stores the caller's list and each getter
	 * returns that same instance, so edits on either side show through.
	 */
	private List<Long> identificadoresPessoas;
	private List<Long> identificadoresSolicitacoes;
	private String justificativa;
	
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
	
	public Long getIdSistema() {
		return idSistema;
	}
	
	public void setIdSistema(Long idSistema) {
		this.idSistema = idSistema;
	}
	
	public String getDescricaoSituacao() {
		return descricaoSituacao;
	}
	
	public void setDescricaoSituacao(String descricaoSituacao) {
		this.descricaoSituacao = descricaoSituacao;
	}
	
	public String getSiglaSistema() {
		return siglaSistema;
	}
	
	public void setSiglaSistema(String siglaSistema) {
		this.siglaSistema = siglaSistema;
	}

	public List<Long> getIdentificadoresPessoas() {
		return identificadoresPessoas;
	}

	public void setIdentificadoresPessoas(List<Long> identificadoresPessoas) {
		this.identificadoresPessoas = identificadoresPessoas;
	}

	public List<Long> getIdentificadoresSolicitacoes() {
		return identificadoresSolicitacoes;
	}

	public void setIdentificadoresSolicitacoes(List<Long> identificadoresSolicitacoes) {
		this.identificadoresSolicitacoes = identificadoresSolicitacoes;
	}

	public String getJustificativa() {
		return justificativa;
	}

	public void setJustificativa(String justificativa) {
		this.justificativa = justificativa;
	}
	
}
