/*
 * Keeps the link between an access request and an institution, a link that carries the
 * institution's CQB. salvar writes an institution row whose id comes from the VO's person id, and
 * then a link row whose composite key pairs that institution with the request. salvarInstituicao
 * either rewrites the CQB on an existing link or falls back to salvar. The other methods pass
 * lookups and counts to the persistence bean, and excluir removes a link only after one is found.
 */
package br.gov.evvenia.sib.business.impl;

import br.gov.evvenia.jee.exception.MensagemErro;
import br.gov.evvenia.jee.exception.NegocioException;
import br.gov.evvenia.sib.business.InstituicaoSolicitacaoAcessoNegocio;
import br.gov.evvenia.sib.model.Instituicao;
import br.gov.evvenia.sib.model.temp.InstituicaoSolicitacaoAcesso;
import br.gov.evvenia.sib.model.temp.InstituicaoSolicitacaoAcessoID;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuario;
import br.gov.evvenia.sib.model.temp.SolicitacaoSIB;
import br.gov.evvenia.sib.persistence.InstituicaoPersistencia;
import br.gov.evvenia.sib.persistence.InstituicaoSolicitacaoAcessoPersistencia;
import br.gov.evvenia.sib.vo.temp.InstituicaoSolicitacaoAcessoVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

@Stateless
public class InstituicaoSolicitacaoAcessoNegocioImpl extends BackendNegocioBase implements InstituicaoSolicitacaoAcessoNegocio {

	@EJB
	private InstituicaoSolicitacaoAcessoPersistencia persistencia;

	@EJB
	private InstituicaoPersistencia instituicaoPersistencia;

	/**
	 * Joins the caller's transaction or starts one, so the institution write and the link write
	 * commit together.
	 */
	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public void salvar(SolicitacaoSIB solicitacaoSIB, InstituicaoSolicitacaoAcessoVO instituicaoVO) {
		Instituicao instituicao = new Instituicao();
		instituicao.setId(instituicaoVO.getIdPessoa());
		// The instance returned by gravar is kept because its id is what the link key is built
		// from.
		instituicao = instituicaoPersistencia.gravar(instituicao);

		// Composite key: institution id first, request id second.
		InstituicaoSolicitacaoAcesso instituicaoSolicitacao = new InstituicaoSolicitacaoAcesso(new InstituicaoSolicitacaoAcessoID(instituicao.getId(), solicitacaoSIB.getId()));
		instituicaoSolicitacao.setCqb(instituicaoVO.getCqb());
		persistencia.gravar(instituicaoSolicitacao);
	}

	@Override
	public void verificarCQBJaCadastrado(String cqb) {
		// Throws MSG45 when the persistence check returns false; a true result passes without
		// effect.
		if (!persistencia.verificarCQBCadastrado(cqb)) {
			throw new NegocioException(new MensagemErro("MSG45"));
		}
	}

	@Override
	public InstituicaoSolicitacaoAcessoVO obterInstituicaoSolicitacao(Long idSolicitacao) {
		return persistencia.obterInstituicaoPorIdSolicitacao(idSolicitacao);
	}

	@Override
	public Long verificarPerfisCadastradosParaInstituicao(Long idInstituicao, Integer idPerfil) {
		return persistencia.contarSolicitacoesComPerfil(idInstituicao, idPerfil);
	}


	@Override
	public void salvarInstituicao(SolicitacaoAcessoUsuario solicitacaoSIB, SolicitacaoSIBVO solicitacao)
	{
		if (solicitacao.getInstituicao() != null) {
			// Looks up any existing link for this request before choosing between update and
			// insert.
			InstituicaoSolicitacaoAcessoVO inst = persistencia.obterInstituicaoPorIdSolicitacao(solicitacaoSIB.getId());
			atualizarPersistirDadosInstituicao(inst, solicitacao, solicitacaoSIB);
		}
	}

	@Override
	public void excluir(SolicitacaoSIBVO solicitacao)
	{
		// A request without an institution has no link to remove.
		if (obterInstituicaoSolicitacao(solicitacao.getId()) != null) {
			// The VO lookup above only tests for presence; the entity itself is loaded here so it
			// can be removed.
			InstituicaoSolicitacaoAcesso instituicaoSolicitacao = obterInstituicaoSolicitacaoPor(solicitacao.getId());
			persistencia.excluir(instituicaoSolicitacao);
		}
	}

	@Override
	public InstituicaoSolicitacaoAcesso obterInstituicaoSolicitacaoPor(Long idSolicitacao) {
		return persistencia.obterInstituicaoSolicitacaoPor(idSolicitacao);
	}

	private void atualizarPersistirDadosInstituicao(InstituicaoSolicitacaoAcessoVO inst, SolicitacaoSIBVO solicitacao, SolicitacaoAcessoUsuario solicitacaoSIB) {
		if (inst != null) {
			// Builds a fresh entity carrying the existing link's key instead of loading it, so
			// saving it writes the new CQB under that key.
			InstituicaoSolicitacaoAcesso instituicaoSolicitacao = new InstituicaoSolicitacaoAcesso(new InstituicaoSolicitacaoAcessoID(inst.getIdPessoa(),inst.getIdSolicitacaoAcesso()));
			instituicaoSolicitacao.setCqb(solicitacao.getInstituicao().getCqb());
			persistencia.gravar(instituicaoSolicitacao);
		} else {
			// With no link yet, the institution and the link are created through salvar from the
			// VO's institution data.
			salvar(solicitacaoSIB, solicitacao.getInstituicao());
		}
	}

}
