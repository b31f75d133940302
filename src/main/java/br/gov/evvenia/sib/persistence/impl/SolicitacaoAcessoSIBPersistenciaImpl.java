/*
 * Reads access requests (SolicitacaoAcessoUsuario) for a paged search. obterDadosSolicitacoes
 * builds two JPQL queries over the same joins and filters: one counts the matching requests and
 * stores the total on the paging object, and the other loads them. Each query is assembled in two
 * steps that must stay in step: adicionarFiltrosPesquisa appends the perfil, subcomissão and
 * person conditions to the text, then setarFiltrosPesquisa binds the parameters those conditions
 * name. A separate check tells whether a person has requested access before.
 */
package br.gov.evvenia.sib.persistence.impl;

import br.gov.evvenia.jee.dto.PaginacaoDTO;
import br.gov.evvenia.sib.model.Perfil;
import br.gov.evvenia.sib.model.SubComissaoSetorial;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuario;
import br.gov.evvenia.sib.persistence.SolicitacaoAcessoSIBPersistencia;
import br.gov.evvenia.sib.util.Constante;
import br.gov.evvenia.sib.util.QueryUtil;
import br.gov.evvenia.sib.util.SIBUtil;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.apache.log4j.Logger;

@Stateless
public class SolicitacaoAcessoSIBPersistenciaImpl extends PersistenciaBackendImpl<SolicitacaoAcessoUsuario, Long>
		implements SolicitacaoAcessoSIBPersistencia {
	
	/**
	 * Used both as filter map keys and as parameter names, so the conditions and the bindings
	 * refer to the same names.
	 */
	private static final String SUB_COMISSOES_SETORIAIS = "subComissoesSetoriais";
	private static final String PERFIS = "perfis";
	private static final Logger LOGGER = Logger.getLogger(SolicitacaoAcessoSIBPersistenciaImpl.class);
	
	@Override
	public boolean verificarUsuarioSolicitouAcessoAnterior(Long idPessoa) {
		SolicitacaoAcessoUsuario solicitacao;
		try {
			// No request for the person throws and falls back to a newly built entity; true when a
			// row (the first, if several) was loaded with its id.
			solicitacao = getEntityManager().createQuery("SELECT s FROM SolicitacaoAcessoUsuario s "
					+ "WHERE s.idPessoaCandidata = :idPessoa ", SolicitacaoAcessoUsuario.class)
					.setParameter("idPessoa", idPessoa).setMaxResults(1).getSingleResult();
		} catch (Exception e) {
			LOGGER.info(e);
			solicitacao = new SolicitacaoAcessoUsuario();
		}
		return solicitacao != null && solicitacao.getId() != null;
	}
	
	@Override
	public List<SolicitacaoAcessoUsuario> obterDadosSolicitacoes(
			PaginacaoDTO<SolicitacaoSIBVO> filtros, List<Long> idsPessoas) {
		// The count runs first and fills the total on filtros; the data query then reuses the same
		// filters and person ids.
		filtros.setTotalResults(obterTotalDeRegistros(filtros, idsPessoas));
		return obterDadosSolicitacoesAcesso(filtros, idsPessoas);
	}

	/**
	 * Total de registro que atendem os filtros.
	 * 
	 * @return total de registros que atendem os filtros.
	 */
	private int obterTotalDeRegistros(final PaginacaoDTO<SolicitacaoSIBVO> filtros, final List<Long> idsPessoas) {
		/* JPQL */
		final StringBuilder sb = new StringBuilder("SELECT COUNT(DISTINCT s) FROM SolicitacaoAcessoUsuario s ")
				.append("LEFT JOIN s.perfis p LEFT JOIN s.subComissoesSetoriais sc ").append("WHERE 1 = 1 ");
		
		// WHERE 1 = 1 lets every appended condition start with AND, whichever conditions come
		// before it.
		adicionarFiltrosPesquisa(filtros, idsPessoas, sb);

		final Query tq = this.getEntityManager().createQuery(sb.toString());
		setarFiltrosPesquisa(filtros, idsPessoas, tq);

		// The COUNT result is read through toString and parsed as an int; a count above
		// Integer.MAX_VALUE would make Integer.valueOf throw NumberFormatException.
		return Integer.valueOf(tq.getSingleResult().toString());
	}
	
	private void setarFiltrosPesquisa(final PaginacaoDTO<SolicitacaoSIBVO> filtros,
			final List<Long> idsPessoas, final Query tq) {
		// The filter lists are converted to entities because the conditions compare p and sc with
		// entities.
		QueryUtil.setarParametro(tq, PERFIS, converter((List) SIBUtil.getFiltros(filtros.getFiltros(), Constante.SOLICITACAO_SIB_VO).get(PERFIS), Perfil.class));
		QueryUtil.setarParametro(tq, SUB_COMISSOES_SETORIAIS, converter((List) SIBUtil.getFiltros(filtros.getFiltros(), Constante.SOLICITACAO_SIB_VO).get(SUB_COMISSOES_SETORIAIS), SubComissaoSetorial.class));
		QueryUtil.setarParametro(tq, "idPessoaCandidata", idsPessoas);
	}

	/**
	 * Passes QueryUtil the same three values, under the same names, that setarFiltrosPesquisa
	 * binds; changing a filter in one method means changing it in the other.
	 */
	private void adicionarFiltrosPesquisa(final PaginacaoDTO<SolicitacaoSIBVO> filtros,
			final List<Long> idsPessoas, final StringBuilder sb) {
		QueryUtil.adicionarCondicao(sb, "AND p IN (:%s)",
				converter((List) SIBUtil.getFiltros(filtros.getFiltros(), Constante.SOLICITACAO_SIB_VO).get(PERFIS), Perfil.class), PERFIS);
		QueryUtil.adicionarCondicao(sb,	"AND sc IN (:%s)",
				converter((List) SIBUtil
						.getFiltros(filtros.getFiltros(), Constante.SOLICITACAO_SIB_VO).get(SUB_COMISSOES_SETORIAIS),
						SubComissaoSetorial.class),
				SUB_COMISSOES_SETORIAIS);
		// idsPessoas limits the requests to those candidates, under the same parameter name bound
		// in setarFiltrosPesquisa.
		QueryUtil.adicionarCondicao(sb, "AND s.idPessoaCandidata IN (:%s)", idsPessoas, "idPessoaCandidata");
	}

	/**
	 * Solicitações de acesso que atendem os filtros.
	 */
	private List<SolicitacaoAcessoUsuario> obterDadosSolicitacoesAcesso(
			final PaginacaoDTO<SolicitacaoSIBVO> filtros, final List<Long> idsPessoas) {
		/* JPQL */
		final StringBuilder sb = new StringBuilder("SELECT DISTINCT s FROM SolicitacaoAcessoUsuario s ")
				.append("LEFT JOIN s.perfis p LEFT JOIN s.subComissoesSetoriais sc ").append("WHERE 1 = 1 ");
		
		adicionarFiltrosPesquisa(filtros, idsPessoas, sb);
		
		// Typed here, while the count uses an untyped Query because its result is only read
		// through toString.
		final TypedQuery<SolicitacaoAcessoUsuario> tq = this.getEntityManager().createQuery(sb.toString(), SolicitacaoAcessoUsuario.class);
		setarFiltrosPesquisa(filtros, idsPessoas, tq);
		
		// The joins give one row per matching perfil and subcomissão; DISTINCT keeps one per request,
		// here and in the count alike.
		return tq.getResultList();
	}
	
	

}
