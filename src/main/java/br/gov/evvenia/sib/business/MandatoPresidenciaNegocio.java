/*
 * Local EJB contract for presidency mandates: saving one from an access-request mandate plus its
 * MandatoVO, keeping a registered mandate in step with a request, and finding one by user id.
 */
package br.gov.evvenia.sib.business;

import br.gov.evvenia.sib.model.Mandato;
import br.gov.evvenia.sib.model.MandatoPresidencia;
import br.gov.evvenia.sib.model.temp.MandatoSolicitacaoAcesso;
import br.gov.evvenia.sib.vo.MandatoVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import javax.ejb.Local;

@Local
public interface MandatoPresidenciaNegocio {
	
	public void salvar(MandatoSolicitacaoAcesso mandatoSolicitacaoAcesso, MandatoVO mandatoVO);

	public void manterMandatoCadastro(final Mandato mandatoBiosseguranca, final SolicitacaoSIBVO vo);
	
	public MandatoPresidencia buscarMandatoPorUsuario(Long idUsuario);
}
