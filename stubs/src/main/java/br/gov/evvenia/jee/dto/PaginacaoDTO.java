/*
 * Stand-in do framework br.gov.evvenia.jee (não disponível): página de uma pesquisa.
 */
package br.gov.evvenia.jee.dto;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Filtros de uma pesquisa (um mapa, como chegam do cliente) e o resultado com o total.
 */
public class PaginacaoDTO<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map<String, Object> filtros;
	private List<T> list;
	private int totalResults;

	public Map<String, Object> getFiltros() {
		return filtros;
	}

	public void setFiltros(Map<String, Object> filtros) {
		this.filtros = filtros;
	}

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public int getTotalResults() {
		return totalResults;
	}

	public void setTotalResults(int totalResults) {
		this.totalResults = totalResults;
	}
}
