/*
 * Validates OERF-responsible and CNBS requests. After the shared basic-data check it requires
 * valid cargos, an access e-mail, at least one phone and an existing institution, short-circuiting
 * at the first failure.
 */
package br.gov.evvenia.sib.validator.cadastro;

import br.gov.evvenia.sib.enumeration.CargoEnum;
import br.gov.evvenia.sib.util.ValidarDadosUtils;
import br.gov.evvenia.sib.validator.ICadastroValidator;
import br.gov.evvenia.sib.vo.CargoVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Classe que valida cadastro de responsavel OERF ou membro CNBS.
 */
public class CadastroResponsavelOERFCNBS implements  ICadastroValidator {

	@Override
	public boolean validaCadastro(SolicitacaoSIBVO solicitacao) {
		boolean result = ValidarDadosUtils.verificarDadosBasicos(solicitacao);
		
		result = result && verificarCargos(solicitacao);
		
		result = result && StringUtils.isNotEmpty(solicitacao.getEmailAcesso());
		result = result && CollectionUtils.isNotEmpty(solicitacao.getTelefones());
		result = result && ValidarDadosUtils.verificarInstituicaoExistente(solicitacao.getInstituicao());
		
		return result;
	}
	
	/**
	 * Verifica os dados dos cargos
	 * 
	 * @param solicitacao
	 * @return
	 */
	private boolean verificarCargos(SolicitacaoSIBVO solicitacao){
		// An empty cargo list already makes the result false, whatever the loop finds.
		boolean result = CollectionUtils.isNotEmpty(solicitacao.getCargos());
		
		for (CargoVO cargo : solicitacao.getCargos()) {
			// Only a cargo whose name matches CargoEnum.OUTROS's description, ignoring case, needs
			// its own text. For example, cargos [another role, OUTROS with descricao "  "] give
			// false, because isNotBlank rejects whitespace-only text.
			if (cargo.getNome().equalsIgnoreCase(CargoEnum.OUTROS.getDescricao())) {
				result = result && StringUtils.isNotBlank(cargo.getDescricao());
			}
		}
		
		return result;
	}

}
