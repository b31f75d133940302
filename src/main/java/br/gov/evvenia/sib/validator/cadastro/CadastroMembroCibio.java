/*
 * Validates a CIBio member request with three checks only: an existing institution via the
 * ECQB-specific lookup, an access e-mail and at least one phone.
 */
package br.gov.evvenia.sib.validator.cadastro;

import br.gov.evvenia.sib.util.ValidarDadosUtils;
import br.gov.evvenia.sib.validator.ICadastroValidator;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Classe que valida cadastro de membro CIBio.
 */
public class CadastroMembroCibio implements ICadastroValidator {

	@Override
	public boolean validaCadastro(SolicitacaoSIBVO solicitacao) {
		// Starts from true and skips verificarDadosBasicos, so the institution check is the first
		// gate.
		boolean result = true;

		result = result && ValidarDadosUtils.verificarInstituicaoECQBExistente(solicitacao.getInstituicao());
		result = result && StringUtils.isNotEmpty(solicitacao.getEmailAcesso());
		result = result && CollectionUtils.isNotEmpty(solicitacao.getTelefones());

		return result;
	}
}
