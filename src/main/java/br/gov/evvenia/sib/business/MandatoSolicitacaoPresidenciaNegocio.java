/*
 * Local EJB contract to save or delete the presidency part of an access-request mandate, with
 * saving also receiving the whole request VO.
 */
package br.gov.evvenia.sib.business;

import br.gov.evvenia.sib.model.temp.MandatoSolicitacaoAcesso;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import javax.ejb.Local;

@Local
public interface MandatoSolicitacaoPresidenciaNegocio {

	void salvar(MandatoSolicitacaoAcesso mandatoSolicitacaoAcesso, SolicitacaoSIBVO solicitacaoSIBVO);
	
	public void excluir(MandatoSolicitacaoAcesso mandatoSolicitacaoAcesso);
}
