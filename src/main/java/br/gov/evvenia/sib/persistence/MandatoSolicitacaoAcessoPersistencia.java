/*
 * Local Long-keyed persistence for MandatoSolicitacaoAcesso, with two list lookups for an access
 * request's mandates: one takes the SolicitacaoAcessoUsuario entity, the other only its id.
 */
package br.gov.evvenia.sib.persistence;

import br.gov.evvenia.sib.model.temp.MandatoSolicitacaoAcesso;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuario;

import java.util.List;

import javax.ejb.Local;

@Local
public interface MandatoSolicitacaoAcessoPersistencia extends PersistenciaBackend<MandatoSolicitacaoAcesso, Long> {

	List<MandatoSolicitacaoAcesso> obterMandatoPorSolicitacao(SolicitacaoAcessoUsuario solicitacaoAcesso);
	
	List<MandatoSolicitacaoAcesso> obterMandatoPorIdentificadorSolicitacao(Long idSolicitacao);

}
