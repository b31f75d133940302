/*
 * Validates a CIBio president request. It combines the shared basic-data check, the ECQB
 * institution lookup, two mandate periods, a parecer number, an access e-mail and phones, all of
 * which must pass.
 */
package br.gov.evvenia.sib.validator.cadastro;

import br.gov.evvenia.sib.util.ValidarDadosUtils;
import br.gov.evvenia.sib.validator.ICadastroValidator;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Classe que valida presidente CIBio.
 */
public class CadastroPresidenteCibio implements ICadastroValidator {

	@Override
	public boolean validaCadastro(SolicitacaoSIBVO solicitacao) {
		boolean result = ValidarDadosUtils.verificarDadosBasicos(solicitacao);

		result = result && ValidarDadosUtils.verificarInstituicaoECQBExistente(solicitacao.getInstituicao());
		// The general mandate dates and the presidency dates are checked separately, so both pairs
		// must satisfy verificarDataMandato.
		result = result
				&& ValidarDadosUtils.verificarDataMandato(solicitacao.getDataInicioMandato(), solicitacao.getDataFimMandato());
		result = result
				&& ValidarDadosUtils.verificarDataMandato(solicitacao.getDataInicioMandatoPresidencia(),
						solicitacao.getDataFimMandatoPresidencia());

		// isNotEmpty rejects null and "" but accepts whitespace, so "  " passes as a parecer
		// number.
		result = result && StringUtils.isNotEmpty(solicitacao.getNumeroParecer());
		result = result && StringUtils.isNotEmpty(solicitacao.getEmailAcesso());
		result = result && CollectionUtils.isNotEmpty(solicitacao.getTelefones());

		return result;
	}
}
