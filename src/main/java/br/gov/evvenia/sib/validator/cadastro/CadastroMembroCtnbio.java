package br.gov.evvenia.sib.validator.cadastro;

import br.gov.evvenia.sib.enumeration.CargoEnum;
import br.gov.evvenia.sib.util.ValidarDadosUtils;
import br.gov.evvenia.sib.validator.ICadastroValidator;
import br.gov.evvenia.sib.vo.CargoVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Classe que valida o cadastro de membro CTNBio.
 */
public class CadastroMembroCtnbio implements ICadastroValidator {

	@Override
	public boolean validaCadastro(SolicitacaoSIBVO solicitacao) {
		boolean result = ValidarDadosUtils.verificarDadosBasicos(solicitacao);
		// The member mandate is always checked. The presidency mandate is checked only for
		// president or vice-president posts.
		result = result
				&& ValidarDadosUtils.verificarDataMandato(solicitacao.getDataInicioMandato(), solicitacao.getDataFimMandato());

		result = result && StringUtils.isNotEmpty(solicitacao.getEmailAcesso());
		result = result && CollectionUtils.isNotEmpty(solicitacao.getTelefones());
		result = result && verificarDadosPorCargo(solicitacao);
		return result;
	}

	/**
	 * Verifica a lista de cargos para ver se existe o cargo dependendo do
	 * preenchimento dos dados
	 * 
	 * @param solicitacao
	 * @return
	 */
	private boolean verificarDadosPorCargo(SolicitacaoSIBVO solicitacao) {
		// An empty list of posts makes the result false.
		boolean result = CollectionUtils.isNotEmpty(solicitacao.getCargos());

		for (CargoVO cargoVO : solicitacao.getCargos()) {
			if (verificarCargoPresidenteOuVicePresidente(cargoVO)) {
				result = result
						&& ValidarDadosUtils.verificarDataMandato(solicitacao.getDataInicioMandatoPresidencia(),
								solicitacao.getDataFimMandatoPresidencia());
			}

			// Every post, whatever its name, requires at least one sectoral subcommittee.
			result = result && CollectionUtils.isNotEmpty(solicitacao.getSubComissoesSetoriais());
		}

		return result;
	}

	/**
	 * Verifica se no cargo da solicitação se tem presidente ou vice presidente
	 * 
	 * @param cargoVO
	 * @return
	 */
	private boolean verificarCargoPresidenteOuVicePresidente(CargoVO cargoVO) {
		if (cargoVO == null) {
			return false;
		}

		// Exact, case-sensitive comparison with the CargoEnum descriptions. A null post counts as
		// neither role.
		return cargoVO.getNome().equals(CargoEnum.PRESIDENTE_CTNBIO.getDescricao()) || cargoVO.getNome().equals(CargoEnum.VICE_PRESIDENTE_CTNBIO.getDescricao());
	}
}
