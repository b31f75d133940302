/*
 * Singleton started with the application; its non-persistent timer fires daily at 02:00 and hands
 * all the work to the email business bean.
 */
package br.gov.evvenia.sib.business.impl.job;

import br.gov.evvenia.sib.business.EmailNegocio;

import javax.ejb.EJB;
import javax.ejb.Schedule;
import javax.ejb.Singleton;
import javax.ejb.Startup;

@Singleton
@Startup
public class VerificaTerminoMandatoJob {

	@EJB
	private EmailNegocio emailNegocio;
	
	@Schedule(minute = "0", hour = "2", persistent = false)
	public void enviaEmail(){
		emailNegocio.enviaEmailMandataVencido();
	}

}
