/*
 * Reads and deletes the user-access request record that matches a request VO's id. A separate read
 * returns the sectoral subcommittees linked to that record. All three operations first load the
 * record by that id through the persistence bean.
 */
package br.gov.evvenia.sib.business.impl;

import br.gov.evvenia.sib.business.SolicitacaoAcessoUsuarioNegocio;
import br.gov.evvenia.sib.model.SubComissaoSetorial;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuario;
import br.gov.evvenia.sib.persistence.SolicitacaoAcessoUsuarioPersistencia;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

@Stateless
public class SolicitacaoAcessoUsuarioNegocioImpl extends BackendNegocioBase implements SolicitacaoAcessoUsuarioNegocio {

	@EJB
	private SolicitacaoAcessoUsuarioPersistencia persistencia;

	@Override
	public SolicitacaoAcessoUsuario recuperarPorIdSolicitacao(SolicitacaoSIBVO solicitacao) {
		return persistencia.obterPorIdSolicitacaoAcesso(solicitacao.getId());
	}

	@Override
	public List<SubComissaoSetorial> recuperarSubComissoesSetoriaisPorIdSolicitacao(SolicitacaoSIBVO solicitacao) {
		SolicitacaoAcessoUsuario solicitacaoAcessoUsuario = persistencia.obterPorIdSolicitacaoAcesso(solicitacao.getId());
		// The subcommittees come from the loaded entity's own association, not from a separate
		// query.
		return solicitacaoAcessoUsuario.getSubComissoesSetoriais();
	}

	@Override
	public void excluir(SolicitacaoSIBVO solicitacao) {
		// This path loads by primary key with the generic obter, unlike the two read methods,
		// which use the request-id lookup.
		SolicitacaoAcessoUsuario solicitacaoUsuario = persistencia.obter(SolicitacaoAcessoUsuario.class, solicitacao.getId());
		persistencia.excluir(solicitacaoUsuario);
	}

}
