/*
 * Local Long-keyed persistence for MandatoSolicitacaoPresidencia, plus a single-result lookup by a
 * Long mandate id passed as mandatoBiosseguranca.
 */
package br.gov.evvenia.sib.persistence;

import br.gov.evvenia.sib.model.temp.MandatoSolicitacaoPresidencia;

import javax.ejb.Local;

@Local
public interface MandatoSolicitacaoPresidenciaPersistencia extends PersistenciaBackend<MandatoSolicitacaoPresidencia, Long> {

	MandatoSolicitacaoPresidencia obterPorIdMandatoBiossegurancaSolicitacao(Long mandatoBiosseguranca);
	
}
