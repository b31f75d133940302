/*
 * Looks up the links between institutions and access requests (InstituicaoSolicitacaoAcesso, keyed
 * by person id and request id). Two lookups turn a missing row into a newly built entity with no
 * id and then test that id, so they answer with a boolean or null rather than an exception.
 * obterInstituicaoSolicitacaoPor lets getSingleResult throw instead, and
 * contarSolicitacoesComPerfil counts matching requests.
 */
package br.gov.evvenia.sib.persistence.impl;

import br.gov.evvenia.sib.model.temp.InstituicaoSolicitacaoAcesso;
import br.gov.evvenia.sib.model.temp.InstituicaoSolicitacaoAcessoID;
import br.gov.evvenia.sib.persistence.InstituicaoSolicitacaoAcessoPersistencia;
import br.gov.evvenia.sib.vo.temp.InstituicaoSolicitacaoAcessoVO;

import javax.ejb.Stateless;

import org.apache.log4j.Logger;

@Stateless
public class InstituicaoSolicitacaoAcessoPersistenciaImpl extends PersistenciaBackendImpl<InstituicaoSolicitacaoAcesso, InstituicaoSolicitacaoAcessoID>
		implements InstituicaoSolicitacaoAcessoPersistencia {
	
	private static final Logger LOGGER = Logger.getLogger(InstituicaoSolicitacaoAcesso.class);

	@Override
	public boolean verificarCQBCadastrado(String cqb) {
		InstituicaoSolicitacaoAcesso instituicaoSolicitacao;
		try {
			// One match is enough (the cqb may already repeat); with none getSingleResult throws and
			// the catch puts a newly built entity in its place, so only the id check below decides
			// the result.
			instituicaoSolicitacao = getEntityManager()
					.createQuery("SELECT i FROM InstituicaoSolicitacaoAcesso i WHERE i.cqb = :cqb ", InstituicaoSolicitacaoAcesso.class)
					.setParameter("cqb", cqb)
					.setMaxResults(1)
					.getSingleResult();
		} catch (Exception e) {
			LOGGER.info(e);
			instituicaoSolicitacao = new InstituicaoSolicitacaoAcesso();
		}
		// Returns true only when the entity in hand has no id, which is the catch path; a row
		// found for the cqb gives false.
		return instituicaoSolicitacao != null && instituicaoSolicitacao.getId() == null;
	}

	@Override
	public InstituicaoSolicitacaoAcessoVO obterInstituicaoPorIdSolicitacao(Long idSolicitacao) {
		InstituicaoSolicitacaoAcesso instituicaoSolicitacao;
		try {
			// No row, or more than one, for the request makes getSingleResult throw; the catch
			// then supplies an entity with no id, which the check below turns into a null return.
			instituicaoSolicitacao = getEntityManager()
					.createQuery("SELECT i FROM InstituicaoSolicitacaoAcesso i WHERE i.id.idSolicitacaoAcesso = :idSolicitacao ", InstituicaoSolicitacaoAcesso.class)
					.setParameter("idSolicitacao", idSolicitacao)
					.getSingleResult();
		} catch (Exception e) {
			LOGGER.info(e);
			instituicaoSolicitacao = new InstituicaoSolicitacaoAcesso();
		}
		if (instituicaoSolicitacao != null && instituicaoSolicitacao.getId() != null) {
			// Both key values are set on the VO explicitly from the composite key after the
			// conversion.
			final InstituicaoSolicitacaoAcessoVO instVO = converter(instituicaoSolicitacao, InstituicaoSolicitacaoAcessoVO.class);
			instVO.setIdPessoa(instituicaoSolicitacao.getId().getIdPessoa());
			instVO.setIdSolicitacaoAcesso(instituicaoSolicitacao.getId().getIdSolicitacaoAcesso());
			return instVO;
		}
		return null;
	}
	
	@Override
	public InstituicaoSolicitacaoAcesso obterInstituicaoSolicitacaoPor(Long idSolicitacao) {
		// Unlike obterInstituicaoPorIdSolicitacao, nothing is caught here: a request without an
		// institution row raises NoResultException to the caller.
		return getEntityManager()
				.createQuery("SELECT i FROM InstituicaoSolicitacaoAcesso i WHERE i.id.idSolicitacaoAcesso = :idSolicitacao"
				, InstituicaoSolicitacaoAcesso.class)
				.setParameter("idSolicitacao", idSolicitacao)
				.getSingleResult();
	}

	@Override
	public Long contarSolicitacoesComPerfil(Long idInstituicao, Integer idPerfil) {
		// Counts the requests of links whose person id is idInstituicao and that hold the perfil;
		// COUNT gives 0, not an exception, when nothing matches.
		return getEntityManager()
				.createQuery("SELECT COUNT(s) FROM InstituicaoSolicitacaoAcesso i JOIN i.solicitacaoAcesso s JOIN s.perfis p "
						+ "WHERE i.id.idPessoa = :idInstituicao AND p.id = :idPerfil", Long.class)
				.setParameter("idInstituicao", idInstituicao)
				.setParameter("idPerfil", idPerfil)
				.getSingleResult();
	}

}
