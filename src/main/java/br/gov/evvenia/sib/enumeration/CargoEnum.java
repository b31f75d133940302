package br.gov.evvenia.sib.enumeration;

/**
 * Enumeração para os cargos referentes a usuário, usados na ação mensagens.
 */
public enum CargoEnum {
	/**
	 * Only the four leadership positions carry a message key. The others pass null.
	 */
	PRESIDENTE_CTNBIO ("Presidente CTNBio", "MSG051")
	, VICE_PRESIDENTE_CTNBIO ("Vice Presidente CTNBio", "MSG052")
	, COORDENADORA_SUBCOMISSOES ("Coordenador das Subcomissões setoriais", "MSG053")
	, VICE_COORDENADOR_SUBCOMISSOES ("Vice Coordenador das Subcomissões setoriais", "MSG054")
	, TITULAR ("Titular", null)
	, SUPLENTE ("Suplente", null)
	, OUTROS ("Outros", null);
	
	private String descricao;
	private String mensagem;
	
	/**
	 * Construtor do enumerador
	 * 
	 * @param descricao em String do cargo
	 * @param mensagem em String que corresponde a mensagem específica.
	 */
	CargoEnum(String descricao, String mensagem) {
		this.descricao = descricao;
		this.mensagem = mensagem;
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	public String getMensagem() {
		return mensagem;
	}
	
	/**
	 * Busca a mensagem do cargo passado
	 * 
	 * @param nomeCargo Nome do cargo em String.
	 * 
	 * @return em String que corresponde a mensagem do cargo ou null se nenhum cargo foi
	 * encontrado.
	 */
	public static String mensagemPorCargo(String nomeCargo) {
		
		// Matching compares the description, not the constant name, and ignores case. A null or
		// unknown name returns null. TITULAR, SUPLENTE and OUTROS match but also return null.
		for (CargoEnum cargo : values())
			if (cargo.getDescricao().equalsIgnoreCase(nomeCargo))
				return cargo.getMensagem();
		
		return null;
	}
}
