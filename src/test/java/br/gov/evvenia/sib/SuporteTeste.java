/*
 * Shared base for the tests. It starts one Iniciar instance when the class is first loaded and
 * keeps it for the whole JVM run. Beans are found by scanning the deployed bean contexts and
 * looking up their global JNDI names. Each query helper opens a new EntityManager from the first
 * persistence unit and closes it when done. Builders return fully filled request VOs with mutable
 * ArrayLists, so a test can change one field or add to a list before calling the bean.
 */
package br.gov.evvenia.sib;

import static org.junit.jupiter.api.Assertions.assertThrows;

import br.gov.evvenia.jee.exception.NegocioException;
import br.gov.evvenia.sib.integration.contrato.util.ContratoUtil;
import br.gov.evvenia.sib.integration.contrato.vo.SolicitacaoAcessoSituacaoVO;
import br.gov.evvenia.sib.stub.Iniciar;
import br.gov.evvenia.sib.business.SolicitacaoAcessoSIBNegocio;
import br.gov.evvenia.sib.vo.CargoVO;
import br.gov.evvenia.sib.vo.DocumentoSolicitacaoVO;
import br.gov.evvenia.sib.vo.PerfilVO;
import br.gov.evvenia.sib.vo.SolicitacaoAcessoSituacaoVOSIB;
import br.gov.evvenia.sib.vo.SubComissaoSetorialVO;
import br.gov.evvenia.sib.vo.temp.InstituicaoSolicitacaoAcessoVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;
import br.gov.evvenia.sib.vo.temp.TelefoneSolcitacaoVO;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.naming.NameClassPair;
import javax.naming.NamingException;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.TypedQuery;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;

import org.apache.openejb.BeanContext;
import org.apache.openejb.loader.SystemInstance;
import org.apache.openejb.spi.ContainerSystem;
import org.junit.jupiter.api.function.Executable;

/**
 * Sobe uma vez por execução os stand-ins e o contêiner EJB, como o comando de início, e busca os
 * beans pelas suas interfaces locais.
 */
public abstract class SuporteTeste {

	/**
	 * A static field, so every test class shares the same running instance and data.
	 */
	protected static final Iniciar SIB = iniciar();

	private static Iniciar iniciar() {
		try {
			Iniciar sib = new Iniciar(0);
			// No test stops the instance, so it is stopped by this hook when the JVM exits.
			Runtime.getRuntime().addShutdownHook(new Thread(sib::parar));
			return sib;
		} catch (IOException e) {
			// A static initializer cannot throw a checked exception. A start failure therefore
			// surfaces as ExceptionInInitializerError on first use of the class.
			throw new UncheckedIOException(e);
		}
	}

	@SuppressWarnings("unchecked")
	protected static <T> T bean(Class<T> visao) {
		for (BeanContext bean : SIB.getBeans()) {
			if (bean.getBusinessLocalInterfaces().contains(visao) || bean.getBeanClass() == visao) {
				try {
					return (T) SIB.getConteiner().getContext()
							.lookup("java:global/sib/" + bean.getModuleName() + "/" + bean.getEjbName() + "!" + visao.getName());
				} catch (NamingException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		throw new IllegalArgumentException(visao.getName());
	}

	/**
	 * Chave da mensagem da NegocioException que a chamada lança.
	 */
	protected static String chave(Executable chamada) {
		// assertThrows fails the test if nothing is thrown or if another type is thrown, so a
		// passing call never returns a key.
		return assertThrows(NegocioException.class, chamada).getMessage();
	}

	/**
	 * EntityManager da unidade sibPU do contêiner, para conferir as tabelas.
	 */
	protected static EntityManager entityManager() {
		try {
			// Takes the first unit listed under openejb/PersistenceUnit. A new manager is created
			// on each call, and the caller must close it.
			javax.naming.Context jndi = SystemInstance.get().getComponent(ContainerSystem.class).getJNDIContext();
			NameClassPair unidade = jndi.list("openejb/PersistenceUnit").next();
			return ((EntityManagerFactory) jndi.lookup("openejb/PersistenceUnit/" + unidade.getName())).createEntityManager();
		} catch (NamingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The varargs bind in order to ?1, ?2 and so on. The manager is closed in finally even when
	 * the query fails, so the list is returned after its manager is closed.
	 */
	protected static <T> List<T> consultar(Class<T> tipo, String jpql, Object... parametros) {
		EntityManager em = entityManager();
		try {
			TypedQuery<T> consulta = em.createQuery(jpql, tipo);
			for (int i = 0; i < parametros.length; i++) {
				consulta.setParameter(i + 1, parametros[i]);
			}
			return consulta.getResultList();
		} finally {
			em.close();
		}
	}

	/**
	 * Recurso do stand-in dos serviços corporativos.
	 */
	protected static WebTarget corporativo(String caminho) {
		// The path is appended to the base address reported by the running services.
		return ContratoUtil.acessar(SIB.getServicos().getEndereco()).path(caminho);
	}

	/**
	 * Fins dos mandatos das solicitações de exemplo, longe da janela de 60 dias do aviso.
	 */
	protected static final Date FIM_MANDATO = daquiA(1000);
	/**
	 * Both values are computed once from the current day: 1000 and 700 days ahead, at local
	 * midnight.
	 */
	protected static final Date FIM_PRESIDENCIA = daquiA(700);

	/**
	 * Muda a situação da solicitação direto no serviço corporativo, como faria outro sistema.
	 */
	protected static void alterarSituacaoCorporativa(Long idSolicitacao, long situacao, String justificativa) {
		SolicitacaoAcessoSituacaoVO vo = new SolicitacaoAcessoSituacaoVO();
		vo.setIdSolicitacaoAcesso(idSolicitacao);
		vo.setSituacao(situacao);
		vo.setJustificativa(justificativa);
		// The response is closed to free the connection; its status is not checked.
		corporativo("/solicitacao-acesso/alterar-situacao").request().put(Entity.json(vo)).close();
	}

	protected static List<String> emailsDosCoordenadores() {
		// Coordinators are users holding cargo 3 whose e-mail is not null.
		return consultar(String.class, "SELECT c.pessoa.email FROM CargoUsuario c WHERE c.cargo.id = 3 AND c.pessoa.email IS NOT NULL");
	}

	protected static Date daquiA(int dias) {
		// For example, daquiA(700) is local midnight 700 days after today in the system time zone.
		return Date.from(LocalDate.now().plusDays(dias).atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	protected static Date data(int ano, int mes, int dia) {
		// Midnight in the system zone, so it compares equal to the stored dates that the tests
		// assert against.
		return Date.from(LocalDate.of(ano, mes, dia).atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	protected static PerfilVO perfil(int id, String nome) {
		PerfilVO perfil = new PerfilVO();
		perfil.setId(id);
		perfil.setNome(nome);
		return perfil;
	}

	protected static SubComissaoSetorialVO subcomissao(int id) {
		SubComissaoSetorialVO subcomissao = new SubComissaoSetorialVO();
		subcomissao.setId(id);
		return subcomissao;
	}

	protected static TelefoneSolcitacaoVO telefone(int ddd, int numero) {
		TelefoneSolcitacaoVO telefone = new TelefoneSolcitacaoVO();
		telefone.setDdd(ddd);
		telefone.setNumeroTelefone(numero);
		return telefone;
	}

	/**
	 * Solicitação completa de Presidente CIBio da pessoa informada (do arquivo de dados), com
	 * mandatos no passado, dois telefones, RG e foto, na instituição e CQB informados.
	 */
	protected static SolicitacaoSIBVO solicitacaoPresidenteCibio(long idPessoa, long idInstituicao, String cqb) {
		// The person id is used both as the candidate and as the corporate person. It also seeds
		// the e-mail, the RG number, the photo and the parecer number, so each of those can be
		// checked by id.
		SolicitacaoSIBVO solicitacao = new SolicitacaoSIBVO();
		solicitacao.setIdPessoaCandidata(idPessoa);
		solicitacao.setIdPessoa(idPessoa);
		solicitacao.setCodigoTipoPessoa(1);
		solicitacao.setSiglaSistema("SIB");
		solicitacao.setEmailAcesso("pessoa" + idPessoa + "@sib.example");
		// Each list is a new ArrayList, so tests can add profiles to it.
		solicitacao.setPerfis(new ArrayList<>(Arrays.asList(perfil(1, "Presidente Cibio"))));
		solicitacao.setSubComissoesSetoriais(new ArrayList<>(Arrays.asList(subcomissao(1), subcomissao(3))));
		InstituicaoSolicitacaoAcessoVO instituicao = new InstituicaoSolicitacaoAcessoVO();
		instituicao.setIdPessoa(idInstituicao);
		instituicao.setCqb(cqb);
		solicitacao.setInstituicao(instituicao);
		solicitacao.setDataInicioMandato(data(2024, 3, 1));
		solicitacao.setDataFimMandato(FIM_MANDATO);
		solicitacao.setMandatoPresidencia(true);
		solicitacao.setDataInicioMandatoPresidencia(data(2025, 1, 10));
		solicitacao.setDataFimMandatoPresidencia(FIM_PRESIDENCIA);
		solicitacao.setNumeroParecer("PAR-" + idPessoa);
		solicitacao.setDataPublicacaoDOU(data(2025, 1, 20));
		solicitacao.setTelefones(new ArrayList<>(Arrays.asList(telefone(61, 33334444), telefone(61, 988887777))));
		DocumentoSolicitacaoVO documento = new DocumentoSolicitacaoVO();
		documento.setIdPessoa(idPessoa);
		documento.setDescricaoTipo("RG");
		documento.setNumero("RG" + idPessoa);
		documento.setOrgaoEmissor("SSP");
		documento.setSiglaUF("DF");
		solicitacao.setDocumento(documento);
		solicitacao.setFoto("foto-" + idPessoa);
		return solicitacao;
	}

	protected static CargoVO cargo(int id, String nome, String descricao) {
		CargoVO cargo = new CargoVO();
		cargo.setId(id);
		cargo.setNome(nome);
		cargo.setDescricao(descricao);
		return cargo;
	}

	/**
	 * Solicitação de Membro da CTNBio da pessoa informada, com os cargos informados.
	 */
	protected static SolicitacaoSIBVO solicitacaoMembroCtnbio(long idPessoa, long idInstituicao, CargoVO... cargos) {
		// Starts from the presidency request with a null CQB. It switches to profile 3, turns the
		// presidency off and clears its dates. The base mandate, the phones and the document are
		// kept.
		SolicitacaoSIBVO solicitacao = solicitacaoPresidenteCibio(idPessoa, idInstituicao, null);
		solicitacao.setPerfis(new ArrayList<>(Arrays.asList(perfil(3, "Membro da CTNBio"))));
		solicitacao.setMandatoPresidencia(false);
		solicitacao.setDataInicioMandatoPresidencia(null);
		solicitacao.setDataFimMandatoPresidencia(null);
		// With no cargos given, this is an empty list, not null.
		solicitacao.setCargos(new ArrayList<>(Arrays.asList(cargos)));
		return solicitacao;
	}

	protected static SolicitacaoAcessoSituacaoVOSIB situacao(Long idSolicitacao, int situacao, String justificativa) {
		SolicitacaoAcessoSituacaoVOSIB vo = new SolicitacaoAcessoSituacaoVOSIB();
		// The id is narrowed with intValue, so a value outside the int range would wrap.
		vo.setIdSolicitacaoAcesso(idSolicitacao.intValue());
		vo.setSituacao(situacao);
		vo.setJustificativa(justificativa);
		return vo;
	}

	/**
	 * Cadastra a solicitação (cadastrarUsuario) e a aprova (analisarCadastroUsuario), como a análise
	 * faria com a solicitação carregada; devolve o id da solicitação.
	 */
	protected static Long cadastrarEAprovar(SolicitacaoSIBVO solicitacao) {
		SolicitacaoAcessoSIBNegocio negocio = bean(SolicitacaoAcessoSIBNegocio.class);
		// The analysis reloads the stored request instead of reusing the builder's VO, then
		// approves it with code 2 and a fixed justification.
		Long id = negocio.cadastrarUsuario(solicitacao).getId();
		SolicitacaoSIBVO analise = negocio.buscarPorIdentificador(id);
		analise.setSolicitacaoAcessoSituacaoVO(situacao(id, 2, "Documentação conferida"));
		negocio.analisarCadastroUsuario(analise);
		return id;
	}
}
