/*
 * Persistence bean that reads the phone records attached to a request, looked up by the request's
 * id, and returns them either as entities or as value objects built by the inherited converter.
 */
package br.gov.evvenia.sib.persistence.impl;

import br.gov.evvenia.sib.model.temp.TelefoneSolicitacao;
import br.gov.evvenia.sib.persistence.TelefoneSolicitacaoPersistencia;
import br.gov.evvenia.sib.vo.temp.TelefoneSolcitacaoVO;

import java.util.List;

import javax.ejb.Stateless;

@Stateless
public class TelefoneSolicitacaoPersistenciaImpl extends PersistenciaBackendImpl<TelefoneSolicitacao, Long> implements TelefoneSolicitacaoPersistencia {

	@Override
	public List<TelefoneSolcitacaoVO> obterPorSolicitacao(final Long idSolicitacao) {
		// Runs the same query as obterPorIdSolicitacao, then hands the entity list to converter
		// with the VO class, so callers get value objects instead of managed entities.
		return converter(getEntityManager().createQuery("SELECT ts FROM TelefoneSolicitacao ts " + "WHERE ts.solicitacao.id = :idSolicitacao ", TelefoneSolicitacao.class).setParameter("idSolicitacao", idSolicitacao).getResultList(), TelefoneSolcitacaoVO.class);
	}

	@Override
	public List<TelefoneSolicitacao> obterPorIdSolicitacao(final Long idSolicitacao) {
		return getEntityManager().createQuery("SELECT ts FROM TelefoneSolicitacao ts " + "WHERE ts.solicitacao.id = :idSolicitacao ", TelefoneSolicitacao.class)
				.setParameter("idSolicitacao", idSolicitacao).getResultList();
	}

}
