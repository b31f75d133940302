/*
 * Drives the access-request business bean end to end against the shared container. Each test
 * builds requests with the SuporteTeste builders, then calls salvarSolicitacaoSIB,
 * cadastrarUsuario, enviarParaAnalise or analisarCadastroUsuario. It then checks the result in
 * three places: the bean's own loaders, JPQL queries on the persistence unit, and the corporate
 * REST resources. All tests share one container and database for the whole run, so each test uses
 * its own person ids (101 to 136) to keep its rows apart. A broken rule is checked through chave,
 * which returns the message key of the NegocioException.
 */
package br.gov.evvenia.sib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.evvenia.jee.dto.PaginacaoDTO;
import br.gov.evvenia.sib.business.MandatoSolicitacaoAcessoNegocio;
import br.gov.evvenia.sib.business.SolicitacaoAcessoSIBNegocio;
import br.gov.evvenia.sib.business.TelefoneSolicitacaoNegocio;
import br.gov.evvenia.sib.integration.contrato.vo.DocumentoVO;
import br.gov.evvenia.sib.integration.contrato.vo.PessoaVO;
import br.gov.evvenia.sib.integration.contrato.vo.SolicitacaoAcessoVO;
import br.gov.evvenia.sib.model.Mandato;
import br.gov.evvenia.sib.model.MandatoPresidencia;
import br.gov.evvenia.sib.model.TelefonePessoaBiosseguranca;
import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.model.UsuarioInstituicao;
import br.gov.evvenia.sib.model.temp.InstituicaoSolicitacaoAcesso;
import br.gov.evvenia.sib.model.temp.MandatoSolicitacaoAcesso;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuario;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuarioCargo;
import br.gov.evvenia.sib.model.temp.TelefoneSolicitacao;
import br.gov.evvenia.sib.vo.EmailVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;
import br.gov.evvenia.sib.vo.temp.TelefoneSolcitacaoVO;

import com.icegreen.greenmail.util.GreenMailUtil;

import jakarta.mail.internet.MimeMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.ejb.EJBException;
import javax.persistence.EntityManager;
import javax.ws.rs.core.GenericType;

import org.junit.jupiter.api.Test;

/**
 * Solicitação de acesso: envio (J1), pesquisa (J2), carga (J3), cadastro (J4), envio para análise
 * (J5), análise (J6) e resultado (J7), com as regras que cada um confere.
 */
class SolicitacaoAcessoTest extends SuporteTeste {

	/**
	 * Looked up through SuporteTeste.bean when the test instance is created, so every test method
	 * gets a reference from the same running container.
	 */
	private final SolicitacaoAcessoSIBNegocio negocio = bean(SolicitacaoAcessoSIBNegocio.class);

	@Test
	void salvaSolicitacaoNoSibENoCorporativo() {
		// The generated id returned here keys both the SIB row and the corporate request, so the
		// same value serves the REST path and em.find below.
		SolicitacaoSIBVO salva = negocio.salvarSolicitacaoSIB(solicitacaoPresidenteCibio(101, 9001, "100001"));
		Long id = salva.getId();
		SolicitacaoAcessoVO corporativa = corporativo("/solicitacao-acesso/" + id).request().get(SolicitacaoAcessoVO.class);
		assertEquals(Long.valueOf(101), corporativa.getIdPessoa());
		// Saving alone already leaves the corporate situation at "Aguardando Análise"; no separate
		// send step is needed for that.
		assertEquals("Aguardando Análise", corporativa.getDescricaoSituacao());

		// A dedicated EntityManager stays open while the profile, subcommission and mandate
		// collections are read, and is closed before consultar opens its own managers.
		EntityManager em = entityManager();
		SolicitacaoAcessoUsuario solicitacao = em.find(SolicitacaoAcessoUsuario.class, id);
		assertEquals(Long.valueOf(101), solicitacao.getIdPessoaCandidata());
		assertEquals("Presidente Cibio", solicitacao.getPerfis().get(0).getNome());
		assertEquals(2, solicitacao.getSubComissoesSetoriais().size());
		List<MandatoSolicitacaoAcesso> mandatos = solicitacao.getMandatos();
		assertEquals(2, mandatos.size());
		// With mandatoPresidencia true the request stores two mandates; only the one flagged
		// getIsMandatoPresidencia carries the parecer number and the publication date through
		// getMandatoPresidencia.
		MandatoSolicitacaoAcesso presidencia = mandatos.stream().filter(MandatoSolicitacaoAcesso::getIsMandatoPresidencia).findFirst().get();
		assertEquals(data(2025, 1, 10), presidencia.getDataInicio());
		assertEquals("PAR-101", presidencia.getMandatoPresidencia().getNumeroParecer());
		assertEquals(data(2025, 1, 20), presidencia.getMandatoPresidencia().getDataPublicacaoDOU());
		em.close();
		assertEquals(2, consultar(TelefoneSolicitacao.class, "SELECT t FROM TelefoneSolicitacao t WHERE t.solicitacao.id = ?1", id).size());
		InstituicaoSolicitacaoAcesso instituicao = consultar(InstituicaoSolicitacaoAcesso.class,
				"SELECT i FROM InstituicaoSolicitacaoAcesso i WHERE i.id.idSolicitacaoAcesso = ?1", id).get(0);
		assertEquals(Long.valueOf(9001), instituicao.getId().getIdPessoa());
		assertEquals("100001", instituicao.getCqb());

		// The document and the photo are also written to the corporate person, not only to the SIB
		// tables.
		List<DocumentoVO> documentos = corporativo("/documento/pessoa/101").request().get(new GenericType<List<DocumentoVO>>() {});
		assertEquals("RG101", documentos.get(0).getNumero());
		assertEquals("foto-101", corporativo("/pessoa/101").request().get(PessoaVO.class).getFoto());

		// A CTNBio member request has mandatoPresidencia false, so only the base mandate is
		// stored.
		Long membro = negocio.salvarSolicitacaoSIB(solicitacaoMembroCtnbio(134, 9034, cargo(5, "Titular", null))).getId();
		assertEquals(1, consultar(MandatoSolicitacaoAcesso.class, "SELECT m FROM MandatoSolicitacaoAcesso m WHERE m.solicitacao.id = ?1", membro).size());
	}

	@Test
	void regrasDoEnvioTemCadaUmaSuaChave() {
		SolicitacaoSIBVO emailInvalido = solicitacaoPresidenteCibio(102, 9002, "100002");
		emailInvalido.setEmailAcesso("sem-arroba");
		// An e-mail without "@" is rejected with MSG36 before anything is stored.
		assertEquals("MSG36", chave(() -> negocio.salvarSolicitacaoSIB(emailInvalido)));

		// The first valid request for person 102 at institution 9002 with CQB 100002 succeeds. It
		// then sets up both conflicts: the same person again gives MSG5, and another person with
		// that institution and CQB gives MSG45.
		negocio.salvarSolicitacaoSIB(solicitacaoPresidenteCibio(102, 9002, "100002"));
		assertEquals("MSG5", chave(() -> negocio.salvarSolicitacaoSIB(solicitacaoPresidenteCibio(102, 9003, "100003"))));
		assertEquals("MSG45", chave(() -> negocio.salvarSolicitacaoSIB(solicitacaoPresidenteCibio(103, 9002, "100002"))));
		// Another request with CQB 100002, stored through cadastrarUsuario under a different
		// person and institution, still leaves the answer at MSG45.
		negocio.cadastrarUsuario(solicitacaoPresidenteCibio(131, 9031, "100002"));
		assertEquals("MSG45", chave(() -> negocio.salvarSolicitacaoSIB(solicitacaoPresidenteCibio(103, 9002, "100002"))));

		// Keeps the presidency flag but drops the publication date, which gives MSG48.
		SolicitacaoSIBVO semPublicacao = solicitacaoPresidenteCibio(103, 9003, "100003");
		semPublicacao.setDataPublicacaoDOU(null);
		assertEquals("MSG48", chave(() -> negocio.salvarSolicitacaoSIB(semPublicacao)));

		// A base mandate start far in the future gives MSG39.
		SolicitacaoSIBVO inicioFuturo = solicitacaoPresidenteCibio(103, 9003, "100003");
		inicioFuturo.setDataInicioMandato(data(2099, 1, 1));
		assertEquals("MSG39", chave(() -> negocio.salvarSolicitacaoSIB(inicioFuturo)));

		// The presidency end is set before the builder's presidency start, which gives MSG28.
		SolicitacaoSIBVO fimAntesDoInicio = solicitacaoPresidenteCibio(103, 9003, "100003");
		fimAntesDoInicio.setDataFimMandatoPresidencia(data(2024, 12, 31));
		assertEquals("MSG28", chave(() -> negocio.salvarSolicitacaoSIB(fimAntesDoInicio)));
		// None of the rejected attempts for person 103 left a row, so each rule fails before
		// persisting.
		assertTrue(consultar(SolicitacaoAcessoUsuario.class, "SELECT s FROM SolicitacaoAcessoUsuario s WHERE s.idPessoaCandidata = 103L").isEmpty());
	}

	@Test
	void carregaSolicitacaoPeloIdentificador() {
		Long id = negocio.salvarSolicitacaoSIB(solicitacaoPresidenteCibio(104, 9004, "100004")).getId();
		// The loaded VO merges SIB rows (institution, mandates, phones, profiles) with the
		// corporate document.
		SolicitacaoSIBVO carregada = negocio.buscarPorIdentificador(id);
		assertEquals(id, carregada.getId());
		assertEquals(Long.valueOf(104), carregada.getIdPessoa());
		assertEquals("RG104", carregada.getDocumento().getNumero());
		assertEquals("DF", carregada.getDocumento().getSiglaUF());
		assertEquals(Long.valueOf(9004), carregada.getInstituicao().getIdPessoa());
		assertEquals("100004", carregada.getInstituicao().getCqb());
		assertEquals(data(2024, 3, 1), carregada.getDataInicioMandato());
		assertEquals(FIM_PRESIDENCIA, carregada.getDataFimMandatoPresidencia());
		assertTrue(carregada.isMandatoPresidencia());
		assertEquals("PAR-104", carregada.getNumeroParecer());
		// The phones are sorted before comparing, since the loader's order is not asserted.
		assertEquals(Arrays.asList(33334444, 988887777),
				carregada.getTelefones().stream().map(TelefoneSolcitacaoVO::getNumeroTelefone).sorted().collect(Collectors.toList()));
		assertNotNull(carregada.getPerfis());

		// An id with no stored request gives MSG3 instead of null.
		assertEquals("MSG3", chave(() -> negocio.buscarPorIdentificador(424242L)));
	}

	/**
	 * Reads the arguments as alternating key/value pairs. For example, filtro("id", 1) gives
	 * {id=1}. An odd count makes the last key read past the array and throws
	 * ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
	 * LinkedHashMap keeps the keys in call order.
	 */
	private static Map<String, Object> filtro(Object... chavesEValores) {
		LinkedHashMap<String, Object> campos = new LinkedHashMap<>();
		for (int i = 0; i < chavesEValores.length; i += 2) {
			campos.put((String) chavesEValores[i], chavesEValores[i + 1]);
		}
		return campos;
	}

	/**
	 * The field map goes under the single key solicitacaoSIBVO of the page's filters. It is copied
	 * into a HashMap so the filter map is mutable, unlike singletonMap.
	 */
	private PaginacaoDTO<SolicitacaoSIBVO> pesquisar(Map<String, Object> campos) {
		PaginacaoDTO<SolicitacaoSIBVO> paginacao = new PaginacaoDTO<>();
		paginacao.setFiltros(new HashMap<>(Collections.singletonMap("solicitacaoSIBVO", campos)));
		return negocio.buscarSolicitacoes(paginacao);
	}

	@Test
	void pesquisaSolicitacoesPorFiltros() {
		SolicitacaoSIBVO doisPerfis = solicitacaoPresidenteCibio(105, 9005, "100005");
		doisPerfis.getPerfis().add(perfil(2, "Membro CIBio"));
		Long presidente = negocio.salvarSolicitacaoSIB(doisPerfis).getId();
		// Stored through cadastrarUsuario rather than salvarSolicitacaoSIB; the search still finds
		// it.
		Long membro = negocio.cadastrarUsuario(solicitacaoMembroCtnbio(106, 9006, cargo(5, "Titular", null))).getId();

		// The name is given in lower case and only as part of the full name, yet it matches. The
		// profile and subcommission filters are lists of id maps, and all the filters must hold
		// together.
		PaginacaoDTO<SolicitacaoSIBVO> pagina = pesquisar(filtro("nome", "pires", "perfis", Arrays.asList(filtro("id", 1)),
				"subComissoesSetoriais", Arrays.asList(filtro("id", 3)), "descricaoSituacao", "Aguardando Análise"));
		assertEquals(Arrays.asList(presidente), pagina.getList().stream().map(SolicitacaoSIBVO::getId).collect(Collectors.toList()));
		assertEquals("Aguardando Análise", pagina.getList().get(0).getDescricaoSituacao());
		assertEquals("Eduarda Pires Costa", pagina.getList().get(0).getNome());
		assertEquals(1, pagina.getTotalResults());

		// Empty strings for name and situation act as no filter, so both requests come back.
		List<Long> ambos = pesquisar(filtro("nome", "", "descricaoSituacao", "")).getList().stream().map(SolicitacaoSIBVO::getId)
				.collect(Collectors.toList());
		assertTrue(ambos.containsAll(Arrays.asList(presidente, membro)));
		assertEquals(1, Collections.frequency(ambos, presidente));
		assertEquals(Arrays.asList(membro), pesquisar(filtro("nome", "Nunes", "perfis", Arrays.asList(filtro("id", 3)))).getList()
				.stream().map(SolicitacaoSIBVO::getId).collect(Collectors.toList()));
		// Same name, but profile 1 does not belong to the member request, so the result is empty.
		assertTrue(pesquisar(filtro("nome", "Nunes", "perfis", Arrays.asList(filtro("id", 1)))).getList().isEmpty());
		// The presidency request is still awaiting analysis, so the situation filter "Aprovada"
		// excludes it.
		assertTrue(pesquisar(filtro("nome", "Pires", "descricaoSituacao", "Aprovada")).getList().isEmpty());
		// The request has subcommissions 1 and 3 only, so id 2 matches nothing.
		assertTrue(pesquisar(filtro("nome", "Pires", "subComissoesSetoriais", Arrays.asList(filtro("id", 2)))).getList().isEmpty());
	}

	@Test
	void cadastraUsuarioComMandatosTelefonesInstituicaoECargos() {
		// Two cargos: code 7 ("Outros") carries a free description, while code 5 has none.
		SolicitacaoSIBVO cadastro = solicitacaoMembroCtnbio(107, 9007, cargo(5, "Titular", null), cargo(7, "Outros", "Relator"));
		Long id = negocio.cadastrarUsuario(cadastro).getId();

		List<SolicitacaoAcessoUsuarioCargo> cargos = consultar(SolicitacaoAcessoUsuarioCargo.class,
				"SELECT c FROM SolicitacaoAcessoUsuarioCargo c WHERE c.id.idSoliciatacaoAcesso = ?1 ORDER BY c.id.codigoCargo", id);
		assertEquals(Arrays.asList(5, 7), cargos.stream().map(c -> c.getId().getCodigoCargo()).collect(Collectors.toList()));
		assertEquals("Relator", cargos.get(1).getDescricao());
		assertEquals(1, consultar(MandatoSolicitacaoAcesso.class, "SELECT m FROM MandatoSolicitacaoAcesso m WHERE m.solicitacao.id = ?1", id).size());
		assertEquals(2, consultar(TelefoneSolicitacao.class, "SELECT t FROM TelefoneSolicitacao t WHERE t.solicitacao.id = ?1", id).size());
		assertEquals(Long.valueOf(9007), negocio.buscarPorIdentificador(id).getInstituicao().getIdPessoa());

		// A second cadastrarUsuario for the same person gives MSG5, the same key as a duplicate
		// salvarSolicitacaoSIB.
		assertEquals("MSG5", chave(() -> negocio.cadastrarUsuario(solicitacaoMembroCtnbio(107, 9007, cargo(5, "Titular", null)))));
	}

	@Test
	void atualizaMandatosETelefonesDaSolicitacaoCadastrada() {
		SolicitacaoSIBVO cadastro = solicitacaoMembroCtnbio(132, 9032, cargo(5, "Titular", null));
		Long id = negocio.cadastrarUsuario(cadastro).getId();
		// The stored entity is passed to the mandate and phone beans, which work on it directly
		// rather than on an id.
		SolicitacaoAcessoUsuario salva = consultar(SolicitacaoAcessoUsuario.class, "SELECT s FROM SolicitacaoAcessoUsuario s WHERE s.id = ?1", id).get(0);
		cadastro.setMandatoPresidencia(true);
		cadastro.setDataInicioMandatoPresidencia(data(2025, 1, 10));
		cadastro.setDataFimMandatoPresidencia(FIM_PRESIDENCIA);
		MandatoSolicitacaoAcessoNegocio mandatos = bean(MandatoSolicitacaoAcessoNegocio.class);
		// Saving only the presidency mandate leaves the base mandate start as built.
		mandatos.salvarMandatoPresidencia(salva, cadastro);
		assertEquals(data(2024, 3, 1), negocio.buscarPorIdentificador(id).getDataInicioMandato());

		cadastro.setDataInicioMandato(data(2024, 6, 1));
		cadastro.setDataInicioMandatoPresidencia(data(2025, 2, 1));
		// salvarMandatos updates both the base and the presidency start dates from the VO.
		mandatos.salvarMandatos(salva, cadastro);
		SolicitacaoSIBVO carregada = negocio.buscarPorIdentificador(id);
		assertEquals(data(2024, 6, 1), carregada.getDataInicioMandato());
		assertEquals(data(2025, 2, 1), carregada.getDataInicioMandatoPresidencia());

		cadastro.setTelefones(new ArrayList<>(Arrays.asList(telefone(11, 955554444))));
		// salvarTelefones replaces the stored phones: of the two built numbers, only the new one
		// remains.
		bean(TelefoneSolicitacaoNegocio.class).salvarTelefones(salva, cadastro);
		assertEquals(Arrays.asList(955554444), consultar(Integer.class,
				"SELECT t.numeroTelefone FROM TelefoneSolicitacao t WHERE t.solicitacao.id = ?1", id));
	}

	/**
	 * The subject is fixed, and the content is what the tests later look for in the received mail
	 * body.
	 */
	private static EmailVO email(String conteudo) {
		EmailVO email = new EmailVO();
		email.setAssunto("Solicitação para análise");
		email.setConteudo(conteudo);
		return email;
	}

	/**
	 * Prepara o envio como o chamador: a solicitação com o CPF, os cargos, o e-mail e a situação.
	 */
	private static SolicitacaoSIBVO paraAnalise(Long id, SolicitacaoSIBVO dados, EmailVO email) {
		SolicitacaoSIBVO envio = new SolicitacaoSIBVO();
		envio.setId(id);
		envio.setCpf("10009999999");
		envio.setCargos(dados.getCargos());
		envio.setEmailVO(email);
		// Situation code 1 on the same request id; the send leaves the corporate situation at
		// "Aguardando Análise".
		envio.setSolicitacaoAcessoSituacaoVO(situacao(id, 1, null));
		return envio;
	}

	@Test
	void enviaParaAnaliseConformeOPerfil() throws Exception {
		// Approving person 108 with cargo 3 creates a CargoUsuario row, so this person's e-mail is
		// among emailsDosCoordenadores.
		cadastrarEAprovar(solicitacaoMembroCtnbio(108, 9008, cargo(3, "Coordenador das Subcomissões setoriais", null)));
		SolicitacaoSIBVO membro = solicitacaoMembroCtnbio(109, 9009, cargo(4, "Vice Coordenador das Subcomissões setoriais", null));
		Long idMembro = negocio.cadastrarUsuario(membro).getId();
		SolicitacaoSIBVO presidente = solicitacaoPresidenteCibio(110, 9010, "100010");
		Long idPresidente = negocio.cadastrarUsuario(presidente).getId();
		alterarSituacaoCorporativa(idMembro, 4, null);

		for (Long id : Arrays.asList(idMembro, idPresidente)) {
			// The mailboxes are emptied in each pass, so the message count covers only this send.
			SIB.getSmtp().purgeEmailFromAllMailboxes();
			negocio.enviarParaAnalise(paraAnalise(id, id.equals(idMembro) ? membro : presidente, email("Nova solicitação " + id + ".</br>")));
			assertEquals("Aguardando Análise", corporativo("/solicitacao-acesso/" + id).request().get(SolicitacaoAcessoVO.class).getDescricaoSituacao());
			MimeMessage[] recebidas = SIB.getSmtp().getReceivedMessages();
			// One message per coordinator e-mail, and the sender address begins with secretaria@.
			assertEquals(emailsDosCoordenadores().size(), recebidas.length);
			assertTrue(emailsDosCoordenadores().contains("pessoa108@sib.example"));
			assertTrue(recebidas[0].getFrom()[0].toString().startsWith("secretaria@"));
			String corpo = GreenMailUtil.getBody(recebidas[0]);
			assertTrue(corpo.contains("Nova solicita") && corpo.contains("Secret"));
		}

		SolicitacaoSIBVO semTelefones = solicitacaoMembroCtnbio(111, 9011, cargo(5, "Titular", null));
		semTelefones.setTelefones(null);
		Long idSemTelefones = negocio.cadastrarUsuario(semTelefones).getId();
		// A request stored without phones can be registered, but sending it for analysis gives
		// MSG22.
		assertEquals("MSG22", chave(() -> negocio.enviarParaAnalise(paraAnalise(idSemTelefones, semTelefones, email("x")))));
		// A null EmailVO gives MSG57.
		assertEquals("MSG57", chave(() -> negocio.enviarParaAnalise(paraAnalise(idMembro, membro, null))));

		SolicitacaoSIBVO semDocumento = solicitacaoMembroCtnbio(128, 9028, cargo(5, "Titular", null));
		semDocumento.setDocumento(null);
		SolicitacaoSIBVO semOrgaoEmissor = solicitacaoMembroCtnbio(130, 9030, cargo(5, "Titular", null));
		semOrgaoEmissor.getDocumento().setOrgaoEmissor(null);
		// A missing document and a document without issuing body both give the same MSG22 as
		// missing phones.
		for (SolicitacaoSIBVO incompleta : Arrays.asList(semDocumento, semOrgaoEmissor)) {
			Long idIncompleta = negocio.cadastrarUsuario(incompleta).getId();
			assertEquals("MSG22", chave(() -> negocio.enviarParaAnalise(paraAnalise(idIncompleta, incompleta, email("x")))));
		}

		SIB.getSmtp().purgeEmailFromAllMailboxes();
		SolicitacaoSIBVO situacaoDesconhecida = paraAnalise(idPresidente, presidente, email("y"));
		situacaoDesconhecida.setSolicitacaoAcessoSituacaoVO(situacao(idPresidente, 99, null));
		// An unknown situation code (99) fails as an EJBException, not a NegocioException, and no
		// mail has gone out by then.
		assertThrows(EJBException.class, () -> negocio.enviarParaAnalise(situacaoDesconhecida));
		assertEquals(0, SIB.getSmtp().getReceivedMessages().length);
	}

	@Test
	void aprovacaoMigraParaAsTabelasDoUsuarioEResultadoDaAnalise() {
		// cadastrarEAprovar uses situation code 2, which the corporate service then reports as
		// "Aprovada".
		Long id = cadastrarEAprovar(solicitacaoMembroCtnbio(112, 9012, cargo(2, "Vice Presidente CTNBio", null), cargo(7, "Outros", "Relator")));
		assertEquals("Aprovada", corporativo("/solicitacao-acesso/" + id).request().get(SolicitacaoAcessoVO.class).getDescricaoSituacao());

		// Approval copies the request into the user tables: user, profile 3, the two
		// subcommissions, the phones, the mandate, cargos 2 and 7 and the institution link.
		Usuario usuario = consultar(Usuario.class, "SELECT u FROM Usuario u WHERE u.id = 112L").get(0);
		assertEquals("pessoa112@sib.example", usuario.getEmail());
		assertEquals(3, usuario.getPerfis().iterator().next().getId());
		assertEquals(2, usuario.getSubComissoesSetoriais().size());
		assertEquals(2, consultar(TelefonePessoaBiosseguranca.class, "SELECT t FROM TelefonePessoaBiosseguranca t WHERE t.pessoa.id = 112L").size());
		assertEquals(Arrays.asList(data(2024, 3, 1)), consultar(Date.class, "SELECT m.dataInicio FROM Mandato m WHERE m.pessoa.id = 112L"));
		assertEquals(Arrays.asList(2, 7), consultar(Integer.class, "SELECT c.id.codigoTipoCargo FROM CargoUsuario c WHERE c.id.idPessoa = 112L ORDER BY 1"));
		assertEquals(Long.valueOf(9012), consultar(UsuarioInstituicao.class, "SELECT u FROM UsuarioInstituicao u WHERE u.id.idPessoaFisica = 112L")
				.get(0).getId().getIdPessoaJuridica());

		// After approval, the analysis result can still be read together with the justification
		// given in cadastrarEAprovar.
		SolicitacaoSIBVO resultado = negocio.recuperarSolicitacaoResultadoAnalise(id);
		assertEquals("Aprovada", resultado.getDescricaoSituacao());
		assertEquals("Documentação conferida", resultado.getSolicitacaoAcessoSituacaoVO().getJustificativa());
	}

	@Test
	void aprovacaoDePresidenteCibioLevaOMandatoDePresidencia() {
		cadastrarEAprovar(solicitacaoPresidenteCibio(113, 9013, "100013"));
		// Ordered by start date, so index 1 is the later presidency mandate. Its id must equal the
		// MandatoPresidencia id.
		List<Mandato> mandatos = consultar(Mandato.class, "SELECT m FROM Mandato m WHERE m.pessoa.id = 113L ORDER BY m.dataInicio");
		assertEquals(2, mandatos.size());
		MandatoPresidencia presidencia = consultar(MandatoPresidencia.class, "SELECT p FROM MandatoPresidencia p WHERE p.mandato.pessoa.id = 113L").get(0);
		assertEquals(mandatos.get(1).getId().longValue(), presidencia.getId().longValue());
		assertEquals("PAR-113", presidencia.getNumeroParecer());
		// The CQB moves to the user-institution link on approval.
		assertEquals("100013", consultar(UsuarioInstituicao.class, "SELECT u FROM UsuarioInstituicao u WHERE u.id.idPessoaFisica = 113L").get(0).getNrCqb());
	}

	@Test
	void aprovaERecusaSolicitacaoSemInstituicao() {
		SolicitacaoSIBVO aprovada = solicitacaoMembroCtnbio(135, 9035, cargo(5, "Titular", null));
		aprovada.setInstituicao(null);
		// With no institution, approval still creates the user but no UsuarioInstituicao row.
		cadastrarEAprovar(aprovada);
		assertEquals("pessoa135@sib.example", consultar(Usuario.class, "SELECT u FROM Usuario u WHERE u.id = 135L").get(0).getEmail());
		assertTrue(consultar(UsuarioInstituicao.class, "SELECT u FROM UsuarioInstituicao u WHERE u.id.idPessoaFisica = 135L").isEmpty());

		SolicitacaoSIBVO recusada = solicitacaoMembroCtnbio(136, 9036, cargo(5, "Titular", null));
		recusada.setInstituicao(null);
		Long id = negocio.cadastrarUsuario(recusada).getId();
		SolicitacaoSIBVO analise = negocio.buscarPorIdentificador(id);
		analise.setSolicitacaoAcessoSituacaoVO(situacao(id, 3, "Sem vínculo"));
		// Refusal with code 3 removes the SIB request, so loading it again gives MSG3.
		negocio.analisarCadastroUsuario(analise);
		assertEquals("MSG3", chave(() -> negocio.buscarPorIdentificador(id)));
	}

	@Test
	void recusaRegistraJustificativaERemoveOsDadosDoSib() {
		// The request is only saved, not registered, and code 3 is enough to refuse it.
		Long id = negocio.salvarSolicitacaoSIB(solicitacaoPresidenteCibio(114, 9014, "100014")).getId();
		SolicitacaoSIBVO analise = negocio.buscarPorIdentificador(id);
		analise.setSolicitacaoAcessoSituacaoVO(situacao(id, 3, "Faltam documentos"));
		negocio.analisarCadastroUsuario(analise);

		SolicitacaoAcessoVO corporativa = corporativo("/solicitacao-acesso/" + id).request().get(SolicitacaoAcessoVO.class);
		// The corporate service keeps the refused situation and the justification, while the
		// mandate and phone rows in SIB are deleted.
		assertEquals("Não Aprovada", corporativa.getDescricaoSituacao());
		assertEquals("Faltam documentos", corporativa.getJustificativa());
		assertEquals("MSG3", chave(() -> negocio.buscarPorIdentificador(id)));
		assertTrue(consultar(MandatoSolicitacaoAcesso.class, "SELECT m FROM MandatoSolicitacaoAcesso m WHERE m.solicitacao.id = ?1", id).isEmpty());
		assertTrue(consultar(TelefoneSolicitacao.class, "SELECT t FROM TelefoneSolicitacao t WHERE t.solicitacao.id = ?1", id).isEmpty());
	}
}
