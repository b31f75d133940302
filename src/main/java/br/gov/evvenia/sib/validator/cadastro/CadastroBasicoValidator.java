/*
 * Validates a basic registration request. It first runs the shared basic-data check, then requires
 * a non-empty access e-mail, at least one phone and an existing institution.
 */
package br.gov.evvenia.sib.validator.cadastro;

import br.gov.evvenia.sib.util.ValidarDadosUtils;
import br.gov.evvenia.sib.validator.ICadastroValidator;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Classe que valida os dados no cadastro de usuário basico.
 */
public class CadastroBasicoValidator implements ICadastroValidator {

	@Override
	public boolean validaCadastro(SolicitacaoSIBVO solicitacao) {
		// Each later step is joined with &&, so once result turns false the remaining getters and
		// lookups are skipped.
		boolean result = ValidarDadosUtils.verificarDadosBasicos(solicitacao);

		result = result && StringUtils.isNotEmpty(solicitacao.getEmailAcesso());
		result = result && CollectionUtils.isNotEmpty(solicitacao.getTelefones());
		result = result && ValidarDadosUtils.verificarInstituicaoExistente(solicitacao.getInstituicao());

		return result;
	}

}
