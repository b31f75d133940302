package br.gov.evvenia.sib.integration.contrato.facade;

import br.gov.evvenia.sib.integration.contrato.vo.PessoaVO;

import java.util.List;
import java.util.Map;

public interface IPessoaFisicaFacade {
	
	/**
	 * Método responsável por recuperar uma pessoa pelo id
	 * @param idPessoa Long
	 * @return pessoaVO {@link PessoaVO}
	 */
	PessoaVO recuperarPessoa(Long idPessoa);
	
	/**
	 * Método responsável por salvar uma pessoa
	 * @param pessoaVO {@link PessoaVO}
	 * @return pessoaVO {@link PessoaVO}
	 */
	PessoaVO salvarPessoa(PessoaVO pessoaVO);


    /**
     * Searches people with the given filters; the implementation reads its criteria only from the
     * "solicitacaoSIBVO" entry.
     */
    List<PessoaVO> consultar(Map<String, Object> filtros);
	
}
