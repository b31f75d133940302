/*
 * Schedules a daily job at 02:30 that asks the business bean to delete refused access requests,
 * then passes the ids it returns to a second removal call.
 */
package br.gov.evvenia.sib.business.impl.job;

import br.gov.evvenia.sib.business.SolicitacaoAcessoSIBNegocio;
import br.gov.evvenia.sib.persistence.SolicitacaoAcessoSIBPersistencia;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Schedule;
import javax.ejb.Singleton;
import javax.ejb.Startup;

@Singleton
@Startup
public class CadastroRecusado {

	@EJB
	private SolicitacaoAcessoSIBPersistencia persistencia;

	@EJB
	private SolicitacaoAcessoSIBNegocio negocio;

	@Schedule(minute = "30", hour = "2", persistent = false)
	public void excluir() {
		List<Long> ids = negocio.deletaSolicitacoesRecusadas();
		// Must run after the deletion, because it works on the ids that call returned.
		negocio.removerSolicitacoesCorp(ids);
	}

}
