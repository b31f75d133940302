/*
 * Serializable holder for a numeric id and a text situation, filled from JSON that may carry more
 * fields than these two.
 */
package br.gov.evvenia.sib.integration.contrato.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Jackson skips JSON properties with no matching field here instead of failing the whole mapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SituacaoSolicitacaoAcessoSistemaVO implements Serializable {
	
	private static final long serialVersionUID = 4584558741168671539L;
	
	private Long id;
	private String situacaoSolicitacaoAcessoSistema;
	
	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}

	public String getSituacaoSolicitacaoAcessoSistema() {
		return situacaoSolicitacaoAcessoSistema;
	}

	public void setSituacaoSolicitacaoAcessoSistema(String situacaoSolicitacaoAcessoSistema) {
		this.situacaoSolicitacaoAcessoSistema = situacaoSolicitacaoAcessoSistema;
	}
	
}
