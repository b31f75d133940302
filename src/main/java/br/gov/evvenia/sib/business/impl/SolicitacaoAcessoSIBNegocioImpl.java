/*
 * Handles access requests to the biosafety system, which live in two stores: a corporate request
 * record reached through the facades, and local request rows written through the persistence bean
 * and the injected business beans. New requests are checked first and then registered on the
 * corporate side, which supplies the id. Only after that are they written locally, together with
 * mandates, phones and institution, plus cargos on user registration. Searches chain three stages:
 * a person lookup, then local requests for those people, then the corporate requests with their
 * situation text. Analysis updates the corporate situation and then either migrates the data to
 * permanent tables or deletes the local rows.
 */
package br.gov.evvenia.sib.business.impl;

import br.gov.evvenia.jee.dto.PaginacaoDTO;
import br.gov.evvenia.jee.exception.MensagemErro;
import br.gov.evvenia.jee.exception.NegocioException;
import br.gov.evvenia.sib.business.CargoUsuarioNegocio;
import br.gov.evvenia.sib.business.EmailNegocio;
import br.gov.evvenia.sib.business.InstituicaoSolicitacaoAcessoNegocio;
import br.gov.evvenia.sib.business.MandatoNegocio;
import br.gov.evvenia.sib.business.MandatoPresidenciaNegocio;
import br.gov.evvenia.sib.business.MandatoSolicitacaoAcessoNegocio;
import br.gov.evvenia.sib.business.SolicitacaoAcessoSIBNegocio;
import br.gov.evvenia.sib.business.SolicitacaoAcessoUsuarioCargoNegocio;
import br.gov.evvenia.sib.business.SolicitacaoAcessoUsuarioNegocio;
import br.gov.evvenia.sib.business.TelefonePessoaBiossegurancaNegocio;
import br.gov.evvenia.sib.business.TelefoneSolicitacaoNegocio;
import br.gov.evvenia.sib.business.UsuarioInstituicaoNegocio;
import br.gov.evvenia.sib.business.UsuarioNegocio;
import br.gov.evvenia.sib.enumeracao.EnumSolicitacaoAcessoSituacao;
import br.gov.evvenia.sib.integration.contrato.facade.impl.DocumentoUsuarioFacade;
import br.gov.evvenia.sib.integration.contrato.facade.impl.PessoaFisicaFacade;
import br.gov.evvenia.sib.integration.contrato.facade.impl.SolicitacaoAcessoFacade;
import br.gov.evvenia.sib.integration.contrato.vo.DocumentoVO;
import br.gov.evvenia.sib.integration.contrato.vo.PessoaVO;
import br.gov.evvenia.sib.integration.contrato.vo.SolicitacaoAcessoSituacaoVO;
import br.gov.evvenia.sib.integration.contrato.vo.SolicitacaoAcessoVO;
import br.gov.evvenia.sib.model.Perfil;
import br.gov.evvenia.sib.model.SubComissaoSetorial;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuario;
import br.gov.evvenia.sib.persistence.SolicitacaoAcessoSIBPersistencia;
import br.gov.evvenia.sib.util.Constante;
import br.gov.evvenia.sib.util.RegexEnum;
import br.gov.evvenia.sib.util.SIBUtil;
import br.gov.evvenia.sib.util.ValidarDadosUtils;
import br.gov.evvenia.sib.validator.ICadastroValidator;
import br.gov.evvenia.sib.validator.TipoCadastroValidator;
import br.gov.evvenia.sib.vo.DocumentoSolicitacaoVO;
import br.gov.evvenia.sib.vo.EmailVO;
import br.gov.evvenia.sib.vo.PerfilVO;
import br.gov.evvenia.sib.vo.SolicitacaoAcessoSituacaoVOSIB;
import br.gov.evvenia.sib.vo.SubComissaoSetorialVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.inject.Inject;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Stateless bean whose fields are all container-injected collaborators, so no per-call data
 * survives between invocations.
 */
@Stateless
public class SolicitacaoAcessoSIBNegocioImpl extends BackendNegocioBase implements SolicitacaoAcessoSIBNegocio {

	@Inject
	private SolicitacaoAcessoFacade solicitacaoFacade;
	@Inject
	private PessoaFisicaFacade pessoaFisicaFacade;
	@Inject
	private DocumentoUsuarioFacade documentoUsuarioFacade;
	@EJB
	private SolicitacaoAcessoSIBPersistencia persistencia;
	@EJB
	private UsuarioNegocio usuarioNegocio;
	@EJB
	private TelefoneSolicitacaoNegocio telefoneSolicNegocio;
	@EJB
	private InstituicaoSolicitacaoAcessoNegocio instituicaoSolicitacaoNegocio;
	@EJB
	private MandatoSolicitacaoAcessoNegocio mandatoSolicitacaoNegocio;
	@EJB
	private SolicitacaoAcessoUsuarioCargoNegocio solicitacaoCargoNegocio;
	@EJB
	private TelefonePessoaBiossegurancaNegocio telefonePessoaBiossegurancaNegocio;
	@EJB
	private MandatoNegocio mandatoNegocio;
	@EJB
	private MandatoPresidenciaNegocio mandatoPresidenciaNegocio;
	@EJB
	private CargoUsuarioNegocio cargoUsuarioNegocio;
	@EJB
	private SolicitacaoAcessoUsuarioNegocio solicitacaoAcessoUsuarioNegocio;
	@EJB
	private UsuarioInstituicaoNegocio usuarioInstituicaoNegocio;
	
	/**
	 * Same type as instituicaoSolicitacaoNegocio; in this class it is used only by
	 * removerDadosSolicitacao.
	 */
	@EJB
	private InstituicaoSolicitacaoAcessoNegocio instituicaoSolicitacaoAcessoNegocio;
	@EJB
	private SolicitacaoAcessoUsuarioCargoNegocio solicitacaoAcessoUsuarioCargoNegocio;
	
	@EJB
	private EmailNegocio  emailNegocio;
	
	/**
	 * Same type as solicitacaoFacade; this field serves the refused-request cleanup, sending for
	 * analysis and the analysis-result lookup.
	 */
	@Inject
	private SolicitacaoAcessoFacade solicitacaoAcessoFacade;

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public SolicitacaoSIBVO salvarSolicitacaoSIB(SolicitacaoSIBVO solicitacao) {
		// Every check runs before any write. A person who already asked or is already a user, a
		// bad e-mail, an already-registered CQB or invalid mandate dates each throw
		// NegocioException, and in that case no corporate request is created.
		verificarDadosSolicitacao(solicitacao);
		instituicaoSolicitacaoNegocio.verificarCQBJaCadastrado(solicitacao.getInstituicao().getCqb());
		mandatoSolicitacaoNegocio.validarDatasMandato(solicitacao.getDataInicioMandato(),
				solicitacao.getDataFimMandato());
		// Presidency dates are only filled in, and only saved, on a presidency request.
		if (solicitacao.isMandatoPresidencia()) {
			mandatoSolicitacaoNegocio.validarDatasMandato(solicitacao.getDataInicioMandatoPresidencia(),
					solicitacao.getDataFimMandatoPresidencia());
		}

		// Registers the corporate request only when the VO has no id yet, and stores the returned
		// id on the VO before the local row is built from it.
		salvarDadosIntegracao(solicitacao);

		salvarDadosSolicitacao(solicitacao);

		return solicitacao;
	}

	@Override
	public PaginacaoDTO<SolicitacaoSIBVO> buscarSolicitacoes(PaginacaoDTO<SolicitacaoSIBVO> filtros) {
		List<SolicitacaoSIBVO> solicitacoes = getDadosPessoaSolicitacao(filtros);
		solicitacoes = recuperarDadosSolicitacoesSIB(filtros, solicitacoes);
		solicitacoes = getDadosSolicitacaoAcessoCorporativo(filtros, solicitacoes);
		filtros.setList(solicitacoes);
		return filtros;
	}

	@Override
	public void analisarCadastroUsuario(SolicitacaoSIBVO solicitacao) {
		avaliarTratamentoDados(solicitacao);
	}

	@Override
	public SolicitacaoSIBVO buscarPorIdentificador(Long idSolicitacao) {

		// A missing row, or one converted without an id, fails with MSG3 before any facade call is
		// made.
		SolicitacaoSIBVO solicitacao = converter(persistencia
				.obter(SolicitacaoAcessoUsuario.class, idSolicitacao), SolicitacaoSIBVO.class);
		verificarSolicitacaoEncontrada(solicitacao);
		// Takes idPessoa from the corporate record, so a corporate request must exist for this id.
		// The RG lookup that follows uses the candidate person id instead.
		inserirDadosSolicitacao(solicitacao);
		solicitacao.setDocumento(converter(
				documentoUsuarioFacade.recuperarRGPorIdentificadorPessoa(solicitacao.getIdPessoaCandidata()),
				DocumentoSolicitacaoVO.class));
		solicitacao.setInstituicao(instituicaoSolicitacaoNegocio.obterInstituicaoSolicitacao(solicitacao.getId()));
		// The mandate call returns the VO it filled, and that returned object replaces solicitacao
		// for the remaining steps.
		solicitacao = mandatoSolicitacaoNegocio.recuperarDadosMandato(solicitacao);
		solicitacao.setTelefones(telefoneSolicNegocio.recuperarTelefonesSolicitacao(solicitacao.getId()));
		
		return solicitacao;
	}

	/**
	 * Requires both a non-null VO and a non-null id; otherwise it throws NegocioException with
	 * MSG3.
	 */
	private void verificarSolicitacaoEncontrada(SolicitacaoSIBVO solicitacao) {
		if (solicitacao != null && solicitacao.getId() != null) {
			return;
		}
		throw new NegocioException(new MensagemErro("MSG3"));
	}

	@Override
	public SolicitacaoSIBVO cadastrarUsuario(SolicitacaoSIBVO solicitacao) {
		verificarDadosSolicitacao(solicitacao);
		salvarDadosIntegracao(solicitacao);
		salvarDadosCadastroUsuario(solicitacao);
		return solicitacao;
	}

	/**
	 * Approval is checked before rejection. A situation code that matches neither APROVADA nor
	 * NAO_APROVADA changes nothing.
	 */
	private void avaliarTratamentoDados(SolicitacaoSIBVO solicitacao) {
		tratarSolicitacaoAprovada(solicitacao);
		tratarSolicitacaoReprovada(solicitacao);
	}

	private void tratarSolicitacaoReprovada(SolicitacaoSIBVO solicitacao) {
		// Requires a non-null situation VO and situation code, because equals is called on the
		// code.
		if (solicitacao.getSolicitacaoAcessoSituacaoVO().getSituacao()
				.equals(EnumSolicitacaoAcessoSituacao.NAO_APROVADA.getCodigo())) {
			alterarSituacaoSolicitacaoAcessoCorporativo(solicitacao);
			// The corporate situation is updated first; local rows are then deleted only when
			// seExcluirBaseSibImediatamente returns true.
			processarRemocaoSolicitacaoAcesso(solicitacao);
		}
	}

	private void tratarSolicitacaoAprovada(SolicitacaoSIBVO solicitacao) {
		if (solicitacao.getSolicitacaoAcessoSituacaoVO().getSituacao()
				.equals(EnumSolicitacaoAcessoSituacao.APROVADA.getCodigo())) {
			alterarSituacaoSolicitacaoAcessoCorporativo(solicitacao);
			migrarDadosParaTabelaDefinitiva(solicitacao);
		}
	}

	private void processarRemocaoSolicitacaoAcesso(SolicitacaoSIBVO solicitacao) {
		if (seExcluirBaseSibImediatamente(solicitacao)) {
			removerDadosSolicitacao(solicitacao);
		}
	}

	/**
	 * Example: a corporate request with idPessoa 10 and a VO idPessoa of 10 returns true and the
	 * local rows are removed. With 10 and 12 it returns false and the rows are kept.
	 */
	private boolean seExcluirBaseSibImediatamente(SolicitacaoSIBVO solicitacao) {
		SolicitacaoAcessoVO solicitacaoCorporativo = solicitacaoFacade.consultar(solicitacao.getId());
		if (sePessoaCorporativoIgualPessoaCandidata(solicitacaoCorporativo.getIdPessoa(), solicitacao.getIdPessoa())) {
			return true;
		}
		return false;
	}

	private boolean sePessoaCorporativoIgualPessoaCandidata(Long pessoaCorporativo, Long pessoaCandidata) {
		// The corporate record must carry an idPessoa, because equals is called on it.
		return pessoaCorporativo.equals(pessoaCandidata);
	}

	/**
	 * Copies the request into the permanent tables in this order: user, phones, mandates, cargos,
	 * and finally institution membership.
	 */
	private void migrarDadosParaTabelaDefinitiva(SolicitacaoSIBVO solicitacao) {
		usuarioNegocio.gravar(solicitacao);
		telefonePessoaBiossegurancaNegocio.salvar(solicitacao, solicitacao.getTelefones());
		mandatoNegocio.migrarParaMandatoBiosseguranca(solicitacao);
		cargoUsuarioNegocio.migrarParaCargoPessoaBiosseguranca(solicitacao);
		usuarioInstituicaoNegocio.migrarParaMembroPessoaJuridica(solicitacao);
	}

	private List<SolicitacaoSIBVO> recuperarDadosSolicitacoesSIB(PaginacaoDTO<SolicitacaoSIBVO> filtros,
			List<SolicitacaoSIBVO> solicitacoes) {
		// The query is limited by the pagination filters and by the candidate-person ids from the
		// person lookup.
		List<SolicitacaoAcessoUsuario> solicitacoesAcesso = persistencia.obterDadosSolicitacoes(filtros,
				getIdsPessoas(solicitacoes));
		List<SolicitacaoSIBVO> solicitacoesVOs = new ArrayList<>();
		agruparDadosRetornoSIB(solicitacoesAcesso, solicitacoesVOs, solicitacoes);
		return solicitacoesVOs;
	}

	private List<Long> getIdsPessoas(List<SolicitacaoSIBVO> solicitacoes) {
		return solicitacoes.stream().map(SolicitacaoSIBVO::getIdPessoaCandidata).collect(Collectors.toList());
	}

	/**
	 * Nested scan over both lists. For every local row whose candidate person matches a person VO,
	 * it copies that row's profiles, subcommittees and request id onto the VO and appends the VO.
	 * People with no local row are dropped, and the output follows the order of the persistence
	 * result.
	 */
	private void agruparDadosRetornoSIB(List<SolicitacaoAcessoUsuario> solicitacoesAcesso,
			List<SolicitacaoSIBVO> solicitacoesVOs, List<SolicitacaoSIBVO> solicitacoes) {
		for (SolicitacaoAcessoUsuario solicitacaoAcesso : solicitacoesAcesso) {
			for (SolicitacaoSIBVO solicitacaoVO : solicitacoes) {
				if (solicitacaoAcesso.getIdPessoaCandidata().equals(solicitacaoVO.getIdPessoaCandidata())) {
					solicitacaoVO.setPerfis(converter(solicitacaoAcesso.getPerfis(), PerfilVO.class));
					solicitacaoVO.setSubComissoesSetoriais(
							converter(solicitacaoAcesso.getSubComissoesSetoriais(), SubComissaoSetorialVO.class));
					solicitacaoVO.setId(solicitacaoAcesso.getId());
					solicitacoesVOs.add(solicitacaoVO);
				}
			}
		}
	}

	/**
	 * Keeps only the VOs whose request id the corporate query returned, copying the corporate
	 * situation text onto them. Ids are non-null here because the previous stage set them.
	 */
	private List<SolicitacaoSIBVO> getDadosSolicitacaoAcessoCorporativo(PaginacaoDTO<SolicitacaoSIBVO> filtros,
			List<SolicitacaoSIBVO> solicitacoes) {
		SolicitacaoAcessoVO solicitacaoCorp = preencherDadosSolicitacaoAcessoVOCorp(filtros, solicitacoes);
		List<SolicitacaoAcessoVO> solicitacoesCorp = solicitacaoFacade.consultarPorParametros(solicitacaoCorp);
		List<SolicitacaoSIBVO> sibvos = new ArrayList<>();
		for (SolicitacaoAcessoVO solicitacaoAcessoVO : solicitacoesCorp) {
			for (SolicitacaoSIBVO solicitacaoSIBVO : solicitacoes) {
				if (solicitacaoSIBVO.getId().equals(solicitacaoAcessoVO.getId())) {
					solicitacaoSIBVO.setDescricaoSituacao(solicitacaoAcessoVO.getDescricaoSituacao());
					sibvos.add(solicitacaoSIBVO);
				}
			}
		}
		return sibvos;
	}


	private SolicitacaoAcessoVO preencherDadosSolicitacaoAcessoVOCorp(PaginacaoDTO<SolicitacaoSIBVO> filtros,
			List<SolicitacaoSIBVO> solicitacoes) {
		// Reads the optional situation text from the filters map. Blank text is sent as null
		// rather than as an empty situation.
		String descricao = (String) SIBUtil.getFiltros(filtros.getFiltros(), Constante.SOLICITACAO_SIB_VO)
				.get("descricaoSituacao");
		SolicitacaoAcessoVO solicitacaoCorp = new SolicitacaoAcessoVO();
		solicitacaoCorp.setSiglaSistema(Constante.SIGLA_SISTEMA);
		solicitacaoCorp.setDescricaoSituacao(StringUtils.isNotBlank(descricao) ? descricao : null);
		solicitacaoCorp.setIdentificadoresSolicitacoes(getIdsSolicitacoes(solicitacoes));
		return solicitacaoCorp;
	}

	private List<Long> getIdsSolicitacoes(List<SolicitacaoSIBVO> solicitacoes) {
		return solicitacoes.stream().map(SolicitacaoSIBVO::getId).collect(Collectors.toList());
	}

	/**
	 * The raw filters map goes straight to the person lookup, which is the first stage of the
	 * search.
	 */
	private List<SolicitacaoSIBVO> getDadosPessoaSolicitacao(PaginacaoDTO<SolicitacaoSIBVO> filtros) {
		List<PessoaVO> pessoaVOList = pessoaFisicaFacade.consultar(filtros.getFiltros());
		return preencherSolicitacoesDadosPessoas(pessoaVOList);
	}

	private List<SolicitacaoSIBVO> preencherSolicitacoesDadosPessoas(List<PessoaVO> pessoaVOList) {
		List<SolicitacaoSIBVO> solicitacaoList = new ArrayList<>();
		for (PessoaVO pessoa : pessoaVOList) {
			// Each VO starts with only the person's id, name and registration date; the later
			// stages fill the rest.
			SolicitacaoSIBVO solicitacaoVO = new SolicitacaoSIBVO(pessoa.getId(), pessoa.getNome(),
					pessoa.getDataCadastro());
			solicitacaoList.add(solicitacaoVO);
		}
		return solicitacaoList;
	}

	private void salvarDocumentoPessoa(SolicitacaoSIBVO solicitacao) {
		// The document is optional; when it is null, nothing is saved.
		if (solicitacao.getDocumento() != null) {
			documentoUsuarioFacade.salvarDocumento(converter(solicitacao.getDocumento(), DocumentoVO.class));
		}
	}

	private void alterarSituacaoSolicitacaoAcessoCorporativo(SolicitacaoSIBVO solicitacao) {
		SolicitacaoAcessoSituacaoVO solicitacaoAcessoSituacaoVO = converter(
				solicitacao.getSolicitacaoAcessoSituacaoVO(), SolicitacaoAcessoSituacaoVO.class);
		solicitacaoFacade.alterarSituacao(solicitacaoAcessoSituacaoVO);
	}

	private void salvarDadosIntegracao(SolicitacaoSIBVO solicitacao) {
		// Only a new request, one with a null id, reaches the corporate side. The MSG55 check runs
		// before the document and photo are saved, and the id is copied onto the VO last.
		if (solicitacao.getId() == null) {
			SolicitacaoAcessoVO solicitacaoAcessoVO = registrarSolicitacao(solicitacao);
			verificarSolicitacaoSalva(solicitacaoAcessoVO);
			salvarDocumentoPessoa(solicitacao);
			salvarFotoPessoa(solicitacao);
			solicitacao.setId(solicitacaoAcessoVO.getId());
		}
	}

	/**
	 * Every dependent save is linked to the persisted request entity.
	 */
	private void salvarOutrosDadosSolicitacao(SolicitacaoAcessoUsuario solicitacaoSIB, SolicitacaoSIBVO solicitacao) {
		mandatoSolicitacaoNegocio.salvarMandatoPresidencia(solicitacaoSIB, solicitacao);
		mandatoSolicitacaoNegocio.salvarMandatoMembro(solicitacaoSIB, solicitacao);
		telefoneSolicNegocio.salvar(solicitacaoSIB, solicitacao.getTelefones());
		instituicaoSolicitacaoNegocio.salvar(solicitacaoSIB, solicitacao.getInstituicao());
	}

	private void salvarFotoPessoa(SolicitacaoSIBVO solicitacao) {
		// Sends a PessoaVO carrying only the candidate's id and photo; the call is made even when
		// the VO has no photo.
		PessoaVO pessoaVO = new PessoaVO();
		pessoaVO.setId(solicitacao.getIdPessoaCandidata());
		pessoaVO.setFoto(solicitacao.getFoto());
		pessoaFisicaFacade.salvarPessoa(pessoaVO);
	}

	private void salvarDadosSolicitacao(SolicitacaoSIBVO solicitacao) {
		// The e-mail is checked again here, after the corporate registration has already happened.
		verificarEmailValido(solicitacao.getEmailAcesso());
		List<Perfil> perfis = converter(solicitacao.getPerfis(), Perfil.class);
		SolicitacaoAcessoUsuario solicitacaoSIB = new SolicitacaoAcessoUsuario();
		solicitacaoSIB.inserirDadosSolicitacao(solicitacao);
		solicitacaoSIB.setPerfis(perfis);
		solicitacaoSIB.setSubComissoesSetoriais(
				converter(solicitacao.getSubComissoesSetoriais(), SubComissaoSetorial.class));
		// The dependent saves receive the instance returned by gravar, not the one built above.
		// Unlike preencherPersistirDadosSolicitacao, this path does not copy the local id back
		// onto the VO.
		solicitacaoSIB = persistencia.gravar(solicitacaoSIB);
		salvarOutrosDadosSolicitacao(solicitacaoSIB, solicitacao);
	}

	private void verificarSolicitacaoSalva(SolicitacaoAcessoVO solicitacaoAcessoVO) {
		// A null reply or a reply without an id means the corporate save failed, and it is
		// reported as MSG55.
		if (solicitacaoAcessoVO == null || solicitacaoAcessoVO.getId() == null) {
			throw new NegocioException(new MensagemErro("MSG55"));
		}
	}

	private SolicitacaoAcessoVO registrarSolicitacao(SolicitacaoSIBVO solicitacao) {
		// The corporate request is built from the VO's system acronym, its idPessoa (not the
		// candidate id) and its situation description.
		SolicitacaoAcessoVO solicitacaoAcessoVO = new SolicitacaoAcessoVO();
		solicitacaoAcessoVO.setSiglaSistema(solicitacao.getSiglaSistema());
		solicitacaoAcessoVO.setIdPessoa(solicitacao.getIdPessoa());
		solicitacaoAcessoVO.setDescricaoSituacao(solicitacao.getDescricaoSituacao());
		return solicitacaoFacade.salvar(solicitacaoAcessoVO);
	}

	private void verificarUsuarioCadastrado(Long idPessoa) {
		// Rejects with MSG5 if the person has an earlier local request or is already a registered
		// user.
		if (persistencia.verificarUsuarioSolicitouAcessoAnterior(idPessoa)
				|| usuarioNegocio.verificarPessoaCadastrada(idPessoa)) {
			throw new NegocioException(new MensagemErro("MSG5"));
		}
	}

	private void verificarEmailValido(String emailAcesso) {
		// Rejects with MSG36 any e-mail that does not match EMAIL_REGEX.
		if (!ValidarDadosUtils.verificaDadoSeguePadrao(emailAcesso, RegexEnum.EMAIL_REGEX)) {
			throw new NegocioException(new MensagemErro("MSG36"));
		}
	}

	private void verificarDadosSolicitacao(SolicitacaoSIBVO solicitacao) {
		verificarUsuarioCadastrado(solicitacao.getIdPessoaCandidata());
		verificarEmailValido(solicitacao.getEmailAcesso());
	}

	private void salvarDadosCadastroUsuario(SolicitacaoSIBVO solicitacao) {
		SolicitacaoAcessoUsuario solicitacaoSIB = preencherPersistirDadosSolicitacao(solicitacao);
		salvarOutrosDadosCadastroUsuario(solicitacaoSIB, solicitacao);
	}

	private SolicitacaoAcessoUsuario preencherPersistirDadosSolicitacao(SolicitacaoSIBVO solicitacao) {
		SolicitacaoAcessoUsuario solicitacaoSIB = new SolicitacaoAcessoUsuario();
		solicitacaoSIB.inserirDadosSolicitacao(solicitacao);
		solicitacaoSIB.setPerfis(converter(solicitacao.getPerfis(), Perfil.class));
		solicitacaoSIB.setSubComissoesSetoriais(
				converter(solicitacao.getSubComissoesSetoriais(), SubComissaoSetorial.class));
		solicitacaoSIB = persistencia.gravar(solicitacaoSIB);
		// Overwrites the corporate id set earlier with the id of the persisted local row, so the
		// dependent saves and the caller see the local id.
		solicitacao.setId(solicitacaoSIB.getId());
		return solicitacaoSIB;
	}

	private void salvarOutrosDadosCadastroUsuario(SolicitacaoAcessoUsuario solicitacaoSIB,
			SolicitacaoSIBVO solicitacao) {
		// Besides mandates, phones and institution, this path also saves the request's cargos.
		mandatoSolicitacaoNegocio.salvarMandatos(solicitacaoSIB, solicitacao);
		telefoneSolicNegocio.salvarTelefones(solicitacaoSIB, solicitacao);
		instituicaoSolicitacaoNegocio.salvarInstituicao(solicitacaoSIB, solicitacao);
		solicitacaoCargoNegocio.salvarCargosSolicitacao(solicitacaoSIB, solicitacao);
	}

	private void inserirDadosSolicitacao(SolicitacaoSIBVO solicitacao){
		// Fails if the facade finds no corporate request for this id, because idPessoa is read
		// from its result.
		SolicitacaoAcessoVO solicitacaoVO = solicitacaoFacade.consultar(solicitacao.getId());
		solicitacao.setIdPessoa(solicitacaoVO.getIdPessoa());
	}
	
	@Override
	public void removerDadosSolicitacao(SolicitacaoSIBVO solicitacao) {
		mandatoSolicitacaoNegocio.excluir(solicitacao);
		solicitacaoAcessoUsuarioCargoNegocio.excluir(solicitacao);
		telefoneSolicNegocio.excluir(solicitacao);
		instituicaoSolicitacaoAcessoNegocio.excluir(solicitacao);
		solicitacaoAcessoUsuarioNegocio.excluir(solicitacao);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public List<Long> deletaSolicitacoesRecusadas(){
		// solicitações do SIB recusadas há 30 dias
		List<Long> listIdsSolicitacoes = solicitacaoAcessoFacade.recuperaSolicitacoesRecusadasPorDias(30,Constante.SIGLA_SISTEMA);
		for(Long id : listIdsSolicitacoes){
			// A VO carrying only the id is enough for removerDadosSolicitacao.
			SolicitacaoSIBVO solicitacaoVo = new SolicitacaoSIBVO();
			solicitacaoVo.setId(id);
			removerDadosSolicitacao(solicitacaoVo);
		}
		return listIdsSolicitacoes;
	}
	
	
	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void removerSolicitacoesCorp(List<Long> listIdsSolicitacoes){
		this.solicitacaoAcessoFacade
				.deleteSolicitacoesRecusadas(listIdsSolicitacoes);
	}
	
	/**
	 * Fixes the sender, sets the subject and hands the e-mail to emailNegocio.
	 */
	private void enviarEmailAnaliseUsuario(String assunto, EmailVO  emailVO) {
		emailVO.setRemetente("CTNBio/SIB - Sistema de Informa\u00e7\u00f5es em Biosseguran\u00e7a");
		emailVO.setAssunto(assunto);
		emailNegocio.enviarEmail(emailVO);
	}
	
	
	@Override
	public void enviarParaAnalise(SolicitacaoSIBVO solicitacao) {
		// Reloads the request by its id and keeps the caller's CPF, cargos, e-mail and situation,
		// which the reload does not carry.
		SolicitacaoSIBVO solicitacaoParaEnvio = buscarPorIdentificador(solicitacao.getId());
		solicitacaoParaEnvio.setCpf(solicitacao.getCpf());
		solicitacaoParaEnvio.setCargos(solicitacao.getCargos());
		solicitacaoParaEnvio.setEmailVO(solicitacao.getEmailVO());
		solicitacaoParaEnvio.setSolicitacaoAcessoSituacaoVO(solicitacao.getSolicitacaoAcessoSituacaoVO());
		// Validation runs before anything changes, so an incomplete request throws MSG22 with its
		// situation untouched and no e-mail sent.
		verificarDadosCompleto(solicitacaoParaEnvio);
		alterarSituacaoSolicitacaoEnviarEmail(solicitacaoParaEnvio);
	}
	
	private void alterarSituacaoSolicitacaoEnviarEmail(SolicitacaoSIBVO solicitacaoParaEnvio) {
		// Both the e-mail VO and the situation VO are required, otherwise it throws MSG57. The
		// corporate situation is updated before the notification is sent.
		if(solicitacaoParaEnvio.getEmailVO() != null && solicitacaoParaEnvio.getSolicitacaoAcessoSituacaoVO() != null){
			solicitacaoAcessoFacade.alterarSituacao(converter(solicitacaoParaEnvio.getSolicitacaoAcessoSituacaoVO(), SolicitacaoAcessoSituacaoVO.class));
			emailNegocio.enviarEmailNotificacaoAnalise(solicitacaoParaEnvio);
		}else{
			throw new NegocioException(new MensagemErro("MSG57"));
		}
	}
	
	
	private void verificarDadosCompleto(SolicitacaoSIBVO solicitacaoParaEnvio) {
		// Starts as true only when profiles exist. Each profile's validator is then ANDed in.
		// Example: profiles [X, Y], where X's validator passes and Y's fails, gives false and
		// MSG22.
		boolean result = (solicitacaoParaEnvio != null && CollectionUtils.isNotEmpty(solicitacaoParaEnvio.getPerfis()));
		result = validarPorPerfis(solicitacaoParaEnvio, result);
		if(!result){
			throw new NegocioException(new MensagemErro("MSG22"));
		}
	}

	/**
	 * An empty or null profile list skips the loop and returns the incoming value, which is
	 * already false in that case.
	 */
	private boolean validarPorPerfis(SolicitacaoSIBVO solicitacaoParaEnvio, boolean result) {
		boolean resultado = result;
		if(CollectionUtils.isNotEmpty(solicitacaoParaEnvio.getPerfis())){
			for (PerfilVO perfil : solicitacaoParaEnvio.getPerfis()) {
				resultado = realizarValidacaoPorPerfil(solicitacaoParaEnvio, resultado, perfil);
			}	
		}
		return resultado;
	}

	private boolean realizarValidacaoPorPerfil(SolicitacaoSIBVO solicitacaoParaEnvio, boolean resultado,
			PerfilVO perfil) {
		boolean result = resultado;
		// The validator is chosen by profile name through TipoCadastroValidator.
		TipoCadastroValidator tipoValidator =  TipoCadastroValidator.recuperarTipoPorNomePerfil(perfil.getNome());
		ICadastroValidator validator =  tipoValidator.obterCadastroValidator();
		// Because && short-circuits, once the result is false the later profiles' validaCadastro
		// is never called, although each validator is still looked up.
		result = result && validator.validaCadastro(solicitacaoParaEnvio);
		return result;
	}
	
	@Override
	public SolicitacaoSIBVO recuperarSolicitacaoResultadoAnalise(Long id){
		// Reloads the request and, when a corporate record exists, overlays its situation text and
		// a new situation VO. Otherwise the reloaded VO is returned as it is.
		SolicitacaoSIBVO solicitacao = buscarPorIdentificador(id);
		SolicitacaoAcessoVO solicitacaoCorp = solicitacaoAcessoFacade.consultar(id);
		if(solicitacaoCorp != null && solicitacaoCorp.getId() != null){
			solicitacao.setDescricaoSituacao(solicitacaoCorp.getDescricaoSituacao());
			solicitacao.setSolicitacaoAcessoSituacaoVO(preencherDadosSolicitacaoSituacao(solicitacaoCorp));
		}
		return solicitacao;
	}
	
	private SolicitacaoAcessoSituacaoVOSIB preencherDadosSolicitacaoSituacao(SolicitacaoAcessoVO solicitacao) {
		SolicitacaoAcessoSituacaoVOSIB solicitacaoSituacao = new SolicitacaoAcessoSituacaoVOSIB();
		// intValue narrows the long id to int, so an id above 2147483647 does not keep its value.
		solicitacaoSituacao.setIdSolicitacaoAcesso(solicitacao.getId().intValue());
		solicitacaoSituacao.setJustificativa(solicitacao.getJustificativa());
		return solicitacaoSituacao;
	}

}
