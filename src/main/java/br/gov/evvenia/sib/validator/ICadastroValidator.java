package br.gov.evvenia.sib.validator;

import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

/**
 * Implementations return false as soon as any data required by the profile is missing.
 */
public interface ICadastroValidator {

	/**
	 * Valida cadastros conforme o perfil passado
	 * 
	 * @param solicitacao
	 * @return boolean que determina se o cadastro esté de acordo com os pré-requisitos do perfil
	 */
	boolean validaCadastro(SolicitacaoSIBVO solicitacao);
}
