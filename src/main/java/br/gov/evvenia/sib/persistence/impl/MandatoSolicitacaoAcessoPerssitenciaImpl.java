/*
 * Lists the mandates attached to an access request, matched either by the request entity or by its
 * id.
 */
package br.gov.evvenia.sib.persistence.impl;

import br.gov.evvenia.sib.model.temp.MandatoSolicitacaoAcesso;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuario;
import br.gov.evvenia.sib.persistence.MandatoSolicitacaoAcessoPersistencia;

import java.util.List;

import javax.ejb.Stateless;

@Stateless
public class MandatoSolicitacaoAcessoPerssitenciaImpl extends PersistenciaBackendImpl<MandatoSolicitacaoAcesso, Long>
		implements MandatoSolicitacaoAcessoPersistencia {

	@Override
	public List<MandatoSolicitacaoAcesso> obterMandatoPorSolicitacao(SolicitacaoAcessoUsuario solicitacao) {
		return getEntityManager()
				.createQuery("SELECT m FROM MandatoSolicitacaoAcesso m WHERE m.solicitacao = :solicitacao"
						, MandatoSolicitacaoAcesso.class)
				.setParameter("solicitacao", solicitacao)
				.getResultList();
	}

	@Override
	public List<MandatoSolicitacaoAcesso> obterMandatoPorIdentificadorSolicitacao(Long id) {
		// The LEFT JOIN on mandatoPresidencia keeps mandates without a presidency in the result;
		// an id with no mandates gives an empty list.
		return getEntityManager()
				.createQuery("SELECT m FROM MandatoSolicitacaoAcesso m LEFT JOIN m.mandatoPresidencia mp "
						+ "WHERE m.solicitacao.id = :idSolicitacao "
						, MandatoSolicitacaoAcesso.class)
				.setParameter("idSolicitacao", id)
				.getResultList();
	}

	
}
