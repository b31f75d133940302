/*
 * Local Long-keyed persistence for TelefoneSolicitacao, with two lookups by request id: one
 * returns view objects, the other the entities themselves.
 */
package br.gov.evvenia.sib.persistence;

import br.gov.evvenia.sib.model.temp.TelefoneSolicitacao;
import br.gov.evvenia.sib.vo.temp.TelefoneSolcitacaoVO;

import java.util.List;

import javax.ejb.Local;

@Local
public interface TelefoneSolicitacaoPersistencia extends PersistenciaBackend<TelefoneSolicitacao, Long> {
	
	List<TelefoneSolcitacaoVO> obterPorSolicitacao(Long idSolicitacao) ;
	
	public List<TelefoneSolicitacao> obterPorIdSolicitacao(Long id);	
}
