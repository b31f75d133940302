/*
 * Lists the four access-request states, each pairing a numeric code with a display text, and maps
 * a text back to its state.
 */
package br.gov.evvenia.sib.enumeracao;

public enum EnumSolicitacaoAcessoSituacao {
    
    AGUARDANDO_ANALISE(1, "Aguardando Análise"),
    APROVADA(2, "Aprovada"),
    NAO_APROVADA(3, "Não Aprovada"),
    PENDENTE(4, "Pendente");
    
	private int codigo;
	
	private String descricao;

	EnumSolicitacaoAcessoSituacao(int codigo, String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}

	public int getCodigo() {
		return this.codigo;
	}

	public String getDescricao() {
		return this.descricao;
	}
	
	public static EnumSolicitacaoAcessoSituacao  recuperarPorDescricao(String descricaoSituacao){
	    
	    for (EnumSolicitacaoAcessoSituacao situacaoEnum : EnumSolicitacaoAcessoSituacao.values()) {
	        // Matching ignores case, so "aprovada" yields APROVADA, but accents must still match:
	        // "Nao Aprovada" finds nothing.
	        if (situacaoEnum.getDescricao().equalsIgnoreCase(descricaoSituacao)) {
                return situacaoEnum;
            }
        }
	    
	    // Reached when nothing matches, including a null argument, so callers must handle null.
	    return null;
	}
}
