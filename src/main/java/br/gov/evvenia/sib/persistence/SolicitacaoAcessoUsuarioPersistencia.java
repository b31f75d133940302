/*
 * Local Long-keyed persistence over the same entity as SolicitacaoAcessoSIBPersistencia, plus a
 * single-result lookup by request id.
 */
package br.gov.evvenia.sib.persistence;

import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuario;

import javax.ejb.Local;

@Local
public interface SolicitacaoAcessoUsuarioPersistencia extends PersistenciaBackend<SolicitacaoAcessoUsuario, Long> {

	SolicitacaoAcessoUsuario obterPorIdSolicitacaoAcesso(Long idSolicitacao);
	
}
