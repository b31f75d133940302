package br.gov.evvenia.sib.vo.temp;

import br.gov.evvenia.jee.vo.BaseVO;

/**
 * Endereço de uma solicitação.
 */
public class EnderecoSolicitacaoVO extends BaseVO {

	private static final long serialVersionUID = 1L;

}
