package br.gov.evvenia.sib.validator;

import br.gov.evvenia.sib.validator.cadastro.CadastroBasicoValidator;
import br.gov.evvenia.sib.validator.cadastro.CadastroMembroCibio;
import br.gov.evvenia.sib.validator.cadastro.CadastroMembroCtnbio;
import br.gov.evvenia.sib.validator.cadastro.CadastroPresidenteCibio;
import br.gov.evvenia.sib.validator.cadastro.CadastroResponsavelOERFCNBS;

/**
 * Contém os tipos de perfis. Os perfis definem os tipos de dados que serão
 * requeridos no cadastro de usuário.
 */
public enum TipoCadastroValidator {

	/**
	 * Each call to obterCadastroValidator builds a new validator instance, so none is shared
	 * between calls.
	 */
	PRESIDENTE_CIBIO("Presidente Cibio") {
		@Override
		public ICadastroValidator obterCadastroValidator() {
			return new CadastroPresidenteCibio();
		}
	},
	MEMBRO_CIBIO("Membro CIBio") {
		@Override
		public ICadastroValidator obterCadastroValidator() {
			return new CadastroMembroCibio();
		}
	},
	MEMBRO_DA_CTNBIO("Membro da CTNBio") {
		@Override
		public ICadastroValidator obterCadastroValidator() {
			return new CadastroMembroCtnbio();
		}
	},
	/**
	 * RESPONSAVEL_OERF, OERF and CNBS use the same validator, so changing it changes all three
	 * profiles.
	 */
	RESPONSAVEL_OERF("Responsável OERF") {
		@Override
		public ICadastroValidator obterCadastroValidator() {
			return new CadastroResponsavelOERFCNBS();
		}
	},
	OERF("OERF") {
		@Override
		public ICadastroValidator obterCadastroValidator() {
			return new CadastroResponsavelOERFCNBS();
		}
	},
	CNBS("CNBS") {
		@Override
		public ICadastroValidator obterCadastroValidator() {
			return new CadastroResponsavelOERFCNBS();
		}
	},

	/**
	 * These four profiles only need the basic registration checks.
	 */
	SUBSECRETARIO_CONSELHOS_COMISSOES_MCTIC("Subsecretário dos conselhos e comissões do MCTIC") {
		@Override
		public ICadastroValidator obterCadastroValidator() {
			return new CadastroBasicoValidator();
		}
	},
	SECRETARIA("Secretária") {
		@Override
		public ICadastroValidator obterCadastroValidator() {
			return new CadastroBasicoValidator();
		}
	},
	CHEFE_GABINETE_MINISTRO("Chefe do Gabinete do Ministro") {
		@Override
		public ICadastroValidator obterCadastroValidator() {
			return new CadastroBasicoValidator();
		}
	},
	ASSESSOR_TECNICO("Assessor Técnico") {
		@Override
		public ICadastroValidator obterCadastroValidator() {
			return new CadastroBasicoValidator();
		}
	};

	/**
	 * Display name matched by recuperarTipoPorNomePerfil. Keep these unique ignoring case, or
	 * later constants cannot be found by name.
	 */
	private String nomePerfil;

	TipoCadastroValidator(String nomePerfil) {
		this.nomePerfil = nomePerfil;
	}

	/**
	 * Retorna a classe de validação específica para o tipo
	 * 
	 * @return classe de validação
	 */
	public abstract ICadastroValidator obterCadastroValidator();

	/**
	 * @return um String referente ao nome do perfil
	 */
	public String getNomePerfil() {
		return nomePerfil;
	}

	/**
	 * Método para buscar o {@link #TipoCadastroValidator} por nome. Deve ser
	 * usado para substituir o método valueOf nos casos necessários, pois
	 * valueOf faz pesquisa apenas pelo nome exato do enum.
	 * 
	 * @param nomePerfil
	 * @return um {@link #TipoCadastroValidator} baseado em um determinado nome.
	 *         Caso o nome seja {@code null}, retorna {@code null}.
	 */
	public static TipoCadastroValidator recuperarTipoPorNomePerfil(String nomePerfil) {

		// Matches the display name, not the constant name, ignoring case. The first match in
		// declaration order wins. A null or unknown name returns null, because
		// equalsIgnoreCase(null) is false.
		for (TipoCadastroValidator tipoCadastroValidator : TipoCadastroValidator.values()) {
			if (tipoCadastroValidator.getNomePerfil().equalsIgnoreCase(nomePerfil)) {
				return tipoCadastroValidator;
			}
		}

		return null;
	}
}
