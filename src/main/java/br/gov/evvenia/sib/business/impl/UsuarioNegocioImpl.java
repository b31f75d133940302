/*
 * Manages user records built from access requests and the registration data shown for a user.
 * Creating a user from a request builds the entity with its profiles, writes it, then attaches the
 * request's sectoral subcommissions and writes it again. Updating registration first checks the
 * email and mandate dates, moves an approved request into the adjustment-analysis situation
 * through the external request facade, writes the user, then passes mandate, phone, cargo and
 * institution data to their business beans in that order. Reading a user merges the stored entity,
 * the related beans and the external person and document facades into one request view object.
 */
package br.gov.evvenia.sib.business.impl;

import br.gov.evvenia.jee.exception.MensagemAlerta;
import br.gov.evvenia.jee.exception.MensagemErro;
import br.gov.evvenia.jee.exception.NegocioException;
import br.gov.evvenia.sib.business.CargoUsuarioNegocio;
import br.gov.evvenia.sib.business.MandatoNegocio;
import br.gov.evvenia.sib.business.MandatoPresidenciaNegocio;
import br.gov.evvenia.sib.business.SolicitacaoAcessoUsuarioNegocio;
import br.gov.evvenia.sib.business.SubcomissaoSetoriaNegocio;
import br.gov.evvenia.sib.business.TelefonePessoaBiossegurancaNegocio;
import br.gov.evvenia.sib.business.UsuarioInstituicaoNegocio;
import br.gov.evvenia.sib.business.UsuarioNegocio;
import br.gov.evvenia.sib.integration.contrato.facade.impl.DocumentoUsuarioFacade;
import br.gov.evvenia.sib.integration.contrato.facade.impl.PessoaFisicaFacade;
import br.gov.evvenia.sib.integration.contrato.facade.impl.SolicitacaoAcessoFacade;
import br.gov.evvenia.sib.integration.contrato.vo.DocumentoVO;
import br.gov.evvenia.sib.integration.contrato.vo.PessoaVO;
import br.gov.evvenia.sib.integration.contrato.vo.SolicitacaoAcessoSituacaoVO;
import br.gov.evvenia.sib.model.MandatoPresidencia;
import br.gov.evvenia.sib.model.Perfil;
import br.gov.evvenia.sib.model.SubComissaoSetorial;
import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.persistence.UsuarioPersistencia;
import br.gov.evvenia.sib.util.Constante;
import br.gov.evvenia.sib.util.RegexEnum;
import br.gov.evvenia.sib.util.UsuarioUtil;
import br.gov.evvenia.sib.util.ValidarDadosUtils;
import br.gov.evvenia.sib.vo.DocumentoSolicitacaoVO;
import br.gov.evvenia.sib.vo.PerfilVO;
import br.gov.evvenia.sib.vo.SubComissaoSetorialVO;
import br.gov.evvenia.sib.vo.UsuarioVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;
import br.gov.evvenia.sib.vo.temp.TipoGeneroVO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * The Class UsuarioNegocioImpl.
 */
@Stateless
@SuppressWarnings("unchecked")
public class UsuarioNegocioImpl extends BackendNegocioBase implements UsuarioNegocio {
	
	/** The solicitacao facade. */
	@Inject
	private SolicitacaoAcessoFacade solicitacaoFacade;
	
	/** The pessoa facade. */
	@Inject
	private PessoaFisicaFacade pessoaFacade;

	/** The documento facade. */
	@Inject
	private DocumentoUsuarioFacade documentoFacade;

	/** The persistencia. */
	@EJB
	private UsuarioPersistencia persistencia;

	/** The mandato negocio. */
	@EJB
	private MandatoNegocio mandatoNegocio;

	/** The telefone negocio. */
	@EJB
	private TelefonePessoaBiossegurancaNegocio telefoneNegocio;

	/**
	 * Keeps the cargo data of the registration and reads a user's cargos.
	 */
	@EJB
	private CargoUsuarioNegocio cargoNegocio;

	/**
	 * Supplies the sectoral subcommissions chosen in an access request.
	 */
	@EJB
	private SolicitacaoAcessoUsuarioNegocio solicitacaoAcessoUsuarioNegocio;

	/**
	 * Keeps and reads the user's institution link.
	 */
	@EJB
	private UsuarioInstituicaoNegocio usuarioInstituicaoNegocio;

	/**
	 * Held here, though no method in this class calls it.
	 */
	@EJB
	private SubcomissaoSetoriaNegocio subcomissaoSetorialNegocio;

	/**
	 * Supplies the presidency mandate read when the user's view object is flagged for it.
	 */
	@EJB
	private MandatoPresidenciaNegocio mandatoPresidenciaNegocio;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.evvenia.sib.business.UsuarioNegocio#verificarPessoaCadastrada(java.lang.Long)
	 */
	@Override
	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public boolean verificarPessoaCadastrada(Long idPessoa) {

		// Lookup by primary key, with the person id used as the user id.
		Usuario usuario = persistencia.obter(Usuario.class, idPessoa);

		// True only when an entity is found and it has an id.
		return usuario != null && usuario.getId() != null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.evvenia.sib.business.UsuarioNegocio#gravar(br.gov.evvenia.sib.vo.
	 * temp.SolicitacaoSIBVO)
	 */
	@Override
	public void gravar(final SolicitacaoSIBVO solicitacao) {

		// The user entity is built from the request, with the request's profiles converted to
		// Perfil entities.
		final Usuario usuario = UsuarioUtil.montarObjetoUsuario(solicitacao,
				new HashSet<Perfil>(converter(solicitacao.getPerfis(), Perfil.class)));
		persistencia.gravar(usuario);

		// Subcommissions are attached after the first write, and the same entity is then written a
		// second time.
		gravarSubcomissaoSetorialPessoaFisicaBio(solicitacao, usuario);

	}

	/**
	 * Gravar subcomissao setorial pessoa fisica bio.
	 *
	 * @param solicitacao
	 *            the solicitacao
	 * @param usuario
	 *            the usuario
	 */
	private void gravarSubcomissaoSetorialPessoaFisicaBio(final SolicitacaoSIBVO solicitacao, final Usuario usuario) {

		List<SubComissaoSetorial> subComissoesDaSolicitacao = solicitacaoAcessoUsuarioNegocio
				.recuperarSubComissoesSetoriaisPorIdSolicitacao(solicitacao);

		// Replaces whatever subcommission set the entity held with the request's subcommissions.
		usuario.setSubComissoesSetoriais(new HashSet<SubComissaoSetorial>(subComissoesDaSolicitacao));

		persistencia.gravar(usuario);

	}

	@Override
	public UsuarioVO persistirSubComissoesSetoriais(UsuarioVO usuario) {

		Usuario user = persistencia.obter(Usuario.class, usuario.getId());

		// An unknown id stops here with the MSG3 alert before anything is written.
		verificarUsuarioNaoEncontrado(user);

		// The given list replaces the stored subcommissions entirely, so an empty list removes
		// them all.
		user.setSubComissoesSetoriais(new HashSet<SubComissaoSetorial>(
				converter(usuario.getSubComissoesSetoriais(), SubComissaoSetorial.class)));

		// The instance returned by the write is the one converted and returned.
		user = persistencia.gravar(user);

		return converter(user, UsuarioVO.class);

	}

	@Override
	public SolicitacaoSIBVO manterDadosCadastro(SolicitacaoSIBVO cadastro) {

		// Validation runs first, so a bad email or bad mandate dates throw before the situation
		// changes or anything is written.
		validarDadosCadastro(cadastro);

		atualizarStatusSolicitacao(cadastro);

		atualizarDadosCadastro(cadastro);

		return cadastro;
	}

	/**
	 * Atualizar dados cadastro.
	 *
	 * @param cadastro
	 *            the cadastro
	 */
	private void atualizarDadosCadastro(SolicitacaoSIBVO cadastro) {

		// A new entity carrying only id, profiles, email and subcommissions is written, rather
		// than the stored one being loaded and modified.
		Usuario usuario = new Usuario();
		usuario.setId(cadastro.getIdPessoaCandidata());
		usuario.setPerfis(new HashSet<Perfil>(converter(cadastro.getPerfis(), Perfil.class)));
		usuario.setEmail(cadastro.getEmailAcesso());
		usuario.setSubComissoesSetoriais(
				new HashSet<SubComissaoSetorial>(converter(cadastro.getSubComissoesSetoriais(), SubComissaoSetorial.class)));
		persistencia.gravar(usuario);

		atualizarDemaisDadosCadastrais(usuario, cadastro);
	}

	/**
	 * Validar dados cadastro.
	 *
	 * @param cadastro
	 *            the cadastro
	 */
	private void validarDadosCadastro(SolicitacaoSIBVO cadastro) {
		verificarEmailValido(cadastro);
		mandatoNegocio.validarDatasMandatoCadastro(cadastro);
	}

	/**
	 * Verificar email.
	 *
	 * @param cadastro
	 *            the cadastro
	 */
	private void verificarEmailValido(SolicitacaoSIBVO cadastro) {
		// A null or empty email skips the check; a non-empty one must match the email pattern or
		// MSG36 is thrown as an error.
		if (StringUtils.isNotEmpty(cadastro.getEmailAcesso())) {
			if( !ValidarDadosUtils.verificaDadoSeguePadrao(cadastro.getEmailAcesso(), RegexEnum.EMAIL_REGEX)){
				throw new NegocioException(new MensagemErro("MSG36"));
			}
		}
	}

	/**
	 * Atualizar demais dados cadastrais.
	 *
	 */
	private void atualizarDemaisDadosCadastrais(Usuario usuario, SolicitacaoSIBVO cadastro) {

		// Each bean receives the entity just written, in the order mandate, phone, cargo,
		// institution.
		mandatoNegocio.manterDadosMandatoCadastroUsuario(usuario, cadastro);
		telefoneNegocio.manterDadosTelefoneCadastro(usuario, cadastro);
		cargoNegocio.manterDadosCargoCadastro(usuario, cadastro);
		usuarioInstituicaoNegocio.manterDadosCadastro(usuario, cadastro);
	}



	/**
	 * Atualizar status solicitacao.
	 *
	 * @param cadastro
	 *            the cadastro
	 */
	private void atualizarStatusSolicitacao(SolicitacaoSIBVO cadastro) {
		// Only a request in the approved situation changes: it gets the situation the facade
		// returns for adjustment analysis, and that change is sent back through the facade. Any
		// other situation is left as it is.
		if (cadastro.getDescricaoSituacao().equals(Constante.SITUACAO_APROVADO)) {
			cadastro.getSolicitacaoAcessoSituacaoVO().setSituacao(solicitacaoFacade.recuperarSituacaoAnaliseDeAjustes());
			solicitacaoFacade.alterarSituacao(converter(cadastro.getSolicitacaoAcessoSituacaoVO(), SolicitacaoAcessoSituacaoVO.class));
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.evvenia.sib.business.UsuarioNegocio#recuperarPorIdentificador(java.lang.Long)
	 */
	@Override
	public SolicitacaoSIBVO recuperarPorIdentificador(Long id) {

		// The entity is loaded before the view object is created, and
		// verificarUsuarioNaoEncontrado then rejects a missing user.
		Usuario user = persistencia.obter(Usuario.class, id);

		SolicitacaoSIBVO usuario = new SolicitacaoSIBVO();

		verificarUsuarioNaoEncontrado(user);

		recuperarDadosUsuario(user, usuario);

		// Runs after recuperarDadosUsuario, because the lookups below use the candidate id that it
		// copies into the view object.
		recuperarDemaisDadosUsuario(user, usuario);

		return usuario;
	}

	/**
	 * Verificar usuario nao encontrado.
	 *
	 * @param user
	 *            the user
	 */
	private void verificarUsuarioNaoEncontrado(Usuario user) {
		// A null entity and an entity without an id both count as not found and raise the MSG3
		// alert.
		if ( user == null || user.getId() == null) {
			throw new NegocioException(
					new MensagemAlerta("MSG3"));
		}
	}

	/**
	 * Recuperar demais dados usuario.
	 *
	 * @param user
	 *            the user
	 * @param usuario
	 *            the usuario
	 */
	private void recuperarDemaisDadosUsuario(Usuario user, SolicitacaoSIBVO usuario) {
		usuario.setCargos(cargoNegocio.recuperarCargosUsuario(user.getId()));
		usuario.setInstituicao(usuarioInstituicaoNegocio.recuperarPorIdUsuario(user.getId()));
		usuario.inserirDadosMandato(mandatoNegocio.mandatoPorUsuario(user));
		buscarMandatoPresidencia(usuario);
		// External person and document data are fetched last, keyed by the candidate id.
		buscarDadosIntegracao(usuario);
	}

	/**
	 * Buscar dados integracao.
	 *
	 * @param usuario
	 *            the usuario
	 */
	private void buscarDadosIntegracao(SolicitacaoSIBVO usuario) {
		recuperarDadosPessoa(usuario);
		recuperarDadosDocumento(usuario);
	}

	/**
	 * Recuperar dados documento.
	 *
	 * @param usuario
	 *            the usuario
	 */
	private void recuperarDadosDocumento(SolicitacaoSIBVO usuario) {
		// The RG document is read by the candidate's person id and stored converted to the
		// request's document type.
		DocumentoVO documento = documentoFacade.recuperarRGPorIdentificadorPessoa(usuario.getIdPessoaCandidata());
		usuario.setDocumento(converter(documento, DocumentoSolicitacaoVO.class));
	}

	/**
	 * Recuperar dados pessoa.
	 *
	 * @param usuario
	 *            the usuario
	 */
	private void recuperarDadosPessoa(SolicitacaoSIBVO usuario) {
		// The external person record supplies the CPF, photo, name, gender and birth date shown
		// for the user.
		PessoaVO pessoa = pessoaFacade.recuperarPessoa(usuario.getIdPessoaCandidata());

		usuario.setCpf(pessoa.getCpf());
		usuario.setFoto(pessoa.getFoto());
		usuario.setNome(pessoa.getNome());
		usuario.setGenero(converter(pessoa.getGenero(), TipoGeneroVO.class));
		usuario.setDataNascimento(pessoa.getDataNascimento());
	}

	/**
	 * Buscar mandato presidencia.
	 *
	 * @param usuario
	 *            the usuario
	 */
	private void buscarMandatoPresidencia(SolicitacaoSIBVO usuario) {
		// The presidency mandate is read only when the view object is flagged for it, and its
		// publication date and opinion number are then copied in.
		if (usuario.isMandatoPresidencia()) {
			MandatoPresidencia mandatoPresidencia = mandatoPresidenciaNegocio
					.buscarMandatoPorUsuario(usuario.getIdPessoaCandidata());

			usuario.setDataPublicacaoDOU(mandatoPresidencia.getDataPublicacaoDOU());
			usuario.setNumeroParecer(mandatoPresidencia.getNumeroParecer());
		}
	}

	/**
	 * Recuperar dados usuario.
	 *
	 * @param user
	 *            the user
	 * @param usuario
	 *            the usuario
	 */
	private void recuperarDadosUsuario(Usuario user, SolicitacaoSIBVO usuario) {
		// The user id becomes the candidate id that every later lookup in
		// recuperarDemaisDadosUsuario uses.
		usuario.setIdPessoaCandidata(user.getId());
		usuario.setEmailAcesso(user.getEmail());
		// The entity's sets are copied into lists before being converted to view objects.
		usuario.setPerfis(converter(new ArrayList<Perfil>(user.getPerfis()), PerfilVO.class));
		usuario.setSubComissoesSetoriais(
				converter(new ArrayList<SubComissaoSetorial>(user.getSubComissoesSetoriais()), SubComissaoSetorialVO.class));
	}

}
