/*
 * Keeps the link between a user and an institution, keyed by a composite id of the user's person
 * id and the institution's person id and carrying a CQB number. migrarParaMembroPessoaJuridica
 * builds a new link from a request and the institution that another business bean holds for that
 * request. manterDadosCadastro rewrites a user's stored link with the institution from a
 * registration form. recuperarPorIdUsuario returns the link as a view object, which is empty when
 * no link is stored.
 */
package br.gov.evvenia.sib.business.impl;

import br.gov.evvenia.sib.business.InstituicaoSolicitacaoAcessoNegocio;
import br.gov.evvenia.sib.business.UsuarioInstituicaoNegocio;
import br.gov.evvenia.sib.model.Instituicao;
import br.gov.evvenia.sib.model.Perfil;
import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.model.UsuarioInstituicao;
import br.gov.evvenia.sib.model.UsuarioInstituicaoID;
import br.gov.evvenia.sib.persistence.UsuarioInstituicaoPersistencia;
import br.gov.evvenia.sib.util.UsuarioUtil;
import br.gov.evvenia.sib.vo.temp.InstituicaoSolicitacaoAcessoVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import java.util.HashSet;

import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * Regra de Negócio da entidade UsuarioInstituicao
 */
@Stateless
@SuppressWarnings("unchecked")
public class UsuarioInstituicaoNegocioImpl extends BackendNegocioBase implements UsuarioInstituicaoNegocio {

	/** Repositório de usuários e instituições. */
	@EJB
	private UsuarioInstituicaoPersistencia persistencia;

	/**
	 * Supplies the institution recorded for an access request, keyed by the request id.
	 */
	@EJB
	private InstituicaoSolicitacaoAcessoNegocio instituicaoSolicitacaoAcessoNegocio;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.evvenia.sib.business.UsuarioInstituicaoNegocio#migrarParaMembroPessoaJuridica(br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO)
	 */
	@Override
	public void migrarParaMembroPessoaJuridica(SolicitacaoSIBVO solicitacao) {
		// The institution is looked up by the request id, not by the candidate. A request without
		// an institution gives the user no link.
		InstituicaoSolicitacaoAcessoVO instituicaoSolicitacao = instituicaoSolicitacaoAcessoNegocio.obterInstituicaoSolicitacao(solicitacao.getId());
		// A null result skips both building and writing the link.
		if (instituicaoSolicitacao != null) {
			// The entity is built entirely from the request and its institution, with no read of
			// an existing link.
			UsuarioInstituicao usuarioInstituicao = construirUsuarioInstituicao(solicitacao, instituicaoSolicitacao);
			persistencia.gravar(usuarioInstituicao);
		}
	}

	@Override
	public void manterDadosCadastro(Usuario usuario, SolicitacaoSIBVO cadastro) {
		// A form with no institution leaves the user's stored link unchanged.
		if (cadastro.getInstituicao() != null) {
			// The stored link is the entity that gets written, so fields not set below keep their
			// stored values.
			UsuarioInstituicao instituicaoSalva = persistencia.obterPorUsuario(usuario);
			atualizarManterInstituicao(instituicaoSalva, cadastro, usuario);
		}
	}

	/**
	 * Construir usuario instituicao.
	 *
	 * @param solicitacao
	 *            the solicitacao
	 * @param instituicaoSolicitacao
	 *            the instituicao solicitacao
	 * @return the usuario instituicao
	 */
	private UsuarioInstituicao construirUsuarioInstituicao(SolicitacaoSIBVO solicitacao, InstituicaoSolicitacaoAcessoVO instituicaoSolicitacao) {
		UsuarioInstituicao usuarioInstituicao = new UsuarioInstituicao();
		// Key pairs the candidate's person id with the institution's person id; candidate 10 and
		// institution 20 give key (10, 20).
		usuarioInstituicao.setId(construirUsuarioInstituicaoId(solicitacao, instituicaoSolicitacao));
		usuarioInstituicao.setNrCqb(instituicaoSolicitacao.getCqb());
		// The institution reference carries only its id, which is enough to point the link at it.
		usuarioInstituicao.setPessoaJuridica(construirObjetoInstituicao(instituicaoSolicitacao));
		// The person side is assembled from the request together with its profiles, which are
		// converted to Perfil entities and gathered in a set.
		usuarioInstituicao.setPessoaFisica(UsuarioUtil.montarObjetoUsuario(solicitacao, new HashSet<Perfil>(converter(solicitacao.getPerfis(), Perfil.class))));
		return usuarioInstituicao;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.evvenia.sib.business.UsuarioInstituicaoNegocio#salvar(br.gov.evvenia.sib.model.UsuarioInstituicao)
	 */
	@Override
	public void salvar(UsuarioInstituicao usuarioInstituicao) {
		// Writes the link as given, with no checks; atualizarManterInstituicao also writes through
		// here.
		persistencia.gravar(usuarioInstituicao);
	}

	/**
	 * Construir usuario instituicao id.
	 *
	 * @param solicitacao
	 *            the solicitacao
	 * @param instituicaoSolicitacao
	 *            the instituicao solicitacao
	 * @return the usuario instituicao ID
	 */
	private UsuarioInstituicaoID construirUsuarioInstituicaoId(SolicitacaoSIBVO solicitacao, InstituicaoSolicitacaoAcessoVO instituicaoSolicitacao) {
		UsuarioInstituicaoID usuarioInstituicaoID = new UsuarioInstituicaoID();
		usuarioInstituicaoID.setIdPessoaFisica(solicitacao.getIdPessoaCandidata());
		// The institution side of the key is the same id that construirObjetoInstituicao places on
		// the reference.
		usuarioInstituicaoID.setIdPessoaJuridica(instituicaoSolicitacao.getIdPessoa());
		return usuarioInstituicaoID;
	}

	/**
	 * Construir objeto instituicao.
	 *
	 * @param instituicaoSolicitacao
	 *            the instituicao solicitacao
	 * @return the instituicao
	 */
	private Instituicao construirObjetoInstituicao(InstituicaoSolicitacaoAcessoVO instituicaoSolicitacao) {
		Instituicao instituicao = new Instituicao();
		// Only the id is set, and every other institution field stays at its default.
		instituicao.setId(instituicaoSolicitacao.getIdPessoa());
		return instituicao;
	}

	private void atualizarManterInstituicao(UsuarioInstituicao instituicaoSalva, SolicitacaoSIBVO cadastro, Usuario usuario) {
		// The CQB number and the key are both overwritten from the form.
		instituicaoSalva.setNrCqb(cadastro.getInstituicao().getCqb());
		// With user 10 and a form institution of 30, the entity is written under key (10, 30),
		// whatever key it was read with.
		instituicaoSalva.setId(new UsuarioInstituicaoID(usuario.getId(), cadastro.getInstituicao().getIdPessoa()));
		salvar(instituicaoSalva);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.evvenia.sib.business.UsuarioInstituicaoNegocio#recuperarPorIdUsuario(java.lang.Long)
	 */
	@Override
	public InstituicaoSolicitacaoAcessoVO recuperarPorIdUsuario(Long id) {
		// A fresh view object is returned, so callers get an object with unset fields, not null,
		// when the user has no link.
		InstituicaoSolicitacaoAcessoVO instituicaoVO = new InstituicaoSolicitacaoAcessoVO();
		// A probe user carrying only the id is enough for the lookup by user.
		Usuario usuario = new Usuario();
		usuario.setId(id);
		UsuarioInstituicao instituicao = persistencia.obterPorUsuario(usuario);
		inserirDadosInstituicao(instituicaoVO, instituicao);
		return instituicaoVO;
	}

	/**
	 * Inserir dados instituicao.
	 *
	 * @param instituicaoVO
	 *            the instituicao VO
	 * @param instituicao
	 *            the instituicao
	 */
	private void inserirDadosInstituicao(InstituicaoSolicitacaoAcessoVO instituicaoVO, UsuarioInstituicao instituicao) {
		// A missing link, or one without a key, leaves the view object with its fields unset.
		if (instituicao != null && instituicao.getId() != null) {
			// The institution's person id comes from the related institution, not from the key.
			instituicaoVO.setIdPessoa(instituicao.getPessoaJuridica().getId());
			instituicaoVO.setCqb(instituicao.getNrCqb());
		}
	}
}
