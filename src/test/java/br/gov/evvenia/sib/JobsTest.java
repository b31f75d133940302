/*
 * Tests the two daily jobs and the term-of-office queries. The deletion job must remove a request
 * that was refused in the corporate service more than thirty days ago. That removal covers its
 * rows in five local tables and its corporate record, while a request refused one day ago stays.
 * The term-ending job must send e-mail only when some term ends within sixty days. The last test
 * checks the term queries and the order of the date validations.
 */
package br.gov.evvenia.sib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.evvenia.sib.business.MandatoNegocio;
import br.gov.evvenia.sib.business.SolicitacaoAcessoSIBNegocio;
import br.gov.evvenia.sib.business.impl.job.CadastroRecusado;
import br.gov.evvenia.sib.business.impl.job.VerificaTerminoMandatoJob;
import br.gov.evvenia.sib.integration.contrato.vo.SolicitacaoAcessoVO;
import br.gov.evvenia.sib.model.Mandato;
import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.model.temp.MandatoSolicitacaoPresidencia;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuarioCargo;
import br.gov.evvenia.sib.model.temp.TelefoneSolicitacao;
import br.gov.evvenia.sib.model.temp.InstituicaoSolicitacaoAcesso;
import br.gov.evvenia.sib.model.temp.MandatoSolicitacaoAcesso;
import br.gov.evvenia.sib.vo.MandatoVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import jakarta.mail.Message;
import jakarta.mail.internet.MimeMessage;

import com.icegreen.greenmail.util.GreenMailUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.ws.rs.NotFoundException;

import org.junit.jupiter.api.Test;

/**
 * Os dois jobs diários (J8, J9) e as consultas de mandatos (J15). Só o aviso de término cria
 * mandatos que vencem em até 60 dias.
 */
class JobsTest extends SuporteTeste {

	/**
	 * Request business bean shared by the helper and the tests.
	 */
	private final SolicitacaoAcessoSIBNegocio solicitacoes = bean(SolicitacaoAcessoSIBNegocio.class);

	/**
	 * Registers a presidency request with one "Titular" role (id 5), marks it as refused
	 * (situation 3) in the corporate service, and backdates that situation by the given number of
	 * days. For idPessoa 125 the second id is 9125.
	 */
	private Long recusadaNoCorporativoHa(long idPessoa, int dias) {
		SolicitacaoSIBVO solicitacao = solicitacaoPresidenteCibio(idPessoa, 9000 + idPessoa, null);
		solicitacao.setCargos(new ArrayList<>(Arrays.asList(cargo(5, "Titular", null))));
		Long id = solicitacoes.cadastrarUsuario(solicitacao).getId();
		alterarSituacaoCorporativa(id, 3, "Recusada");
		SIB.getServicos().retroagirSituacao(id, dias);
		return id;
	}

	/**
	 * Counts the rows tied to one request across five local tables: terms, presidency terms,
	 * roles, phones and institutions.
	 */
	private static int linhasDaSolicitacao(Long id) {
		return consultar(MandatoSolicitacaoAcesso.class, "SELECT m FROM MandatoSolicitacaoAcesso m WHERE m.solicitacao.id = ?1", id).size()
				+ consultar(MandatoSolicitacaoPresidencia.class, "SELECT p FROM MandatoSolicitacaoPresidencia p WHERE p.mandato.solicitacao.id = ?1", id).size()
				+ consultar(SolicitacaoAcessoUsuarioCargo.class, "SELECT c FROM SolicitacaoAcessoUsuarioCargo c WHERE c.id.idSoliciatacaoAcesso = ?1", id).size()
				+ consultar(TelefoneSolicitacao.class, "SELECT t FROM TelefoneSolicitacao t WHERE t.solicitacao.id = ?1", id).size()
				+ consultar(InstituicaoSolicitacaoAcesso.class, "SELECT i FROM InstituicaoSolicitacaoAcesso i WHERE i.id.idSolicitacaoAcesso = ?1", id).size();
	}

	@Test
	void excluiAsRecusadasHaTrintaDias() {
		Long antiga = recusadaNoCorporativoHa(125, 31);
		Long recente = recusadaNoCorporativoHa(126, 1);
		// A new refused request has seven rows across those five tables.
		assertEquals(7, linhasDaSolicitacao(antiga));

		bean(CadastroRecusado.class).excluir();

		// The old request is gone from all five tables, and looking it up now fails with key MSG3.
		assertEquals(0, linhasDaSolicitacao(antiga));
		assertEquals("MSG3", chave(() -> solicitacoes.buscarPorIdentificador(antiga)));
		// The corporate service also no longer has the old request and answers 404.
		assertThrows(NotFoundException.class, () -> corporativo("/solicitacao-acesso/" + antiga).request().get(SolicitacaoAcessoVO.class));
		// The request refused one day ago keeps all seven rows and its corporate record, which the
		// service now reports as "Não Aprovada".
		assertEquals(7, linhasDaSolicitacao(recente));
		assertEquals(recente, solicitacoes.buscarPorIdentificador(recente).getId());
		assertEquals("Não Aprovada", corporativo("/solicitacao-acesso/" + recente).request().get(SolicitacaoAcessoVO.class).getDescricaoSituacao());
	}

	/**
	 * Builds a member request with role 5 whose term ends the given number of days from today.
	 */
	private static SolicitacaoSIBVO mandatoAte(long idPessoa, int diasParaOFim) {
		SolicitacaoSIBVO solicitacao = solicitacaoMembroCtnbio(idPessoa, 9000 + idPessoa, cargo(5, "Titular", null));
		solicitacao.setDataFimMandato(daquiA(diasParaOFim));
		return solicitacao;
	}

	/**
	 * Checks that every message has the term-ending subject and collects the first TO address of
	 * each message.
	 */
	private static Set<String> destinatarios(MimeMessage[] mensagens) throws Exception {
		Set<String> enderecos = new HashSet<>();
		for (MimeMessage mensagem : mensagens) {
			assertEquals("Término de Mandato.", mensagem.getSubject());
			enderecos.add(mensagem.getRecipients(Message.RecipientType.TO)[0].toString());
		}
		return enderecos;
	}

	@Test
	void avisaOTerminoDeMandatoEmAteSessentaDias() throws Exception {
		// Sets up a subcommittee coordinator (role 3), a technical advisor (profile 11) and a term
		// that ends in 90 days. With these, no term ends within 60 days, so the job must send
		// nothing.
		cadastrarEAprovar(solicitacaoMembroCtnbio(123, 9123, cargo(3, "Coordenador das Subcomissões setoriais", null)));
		SolicitacaoSIBVO assessor = solicitacaoMembroCtnbio(124, 9124, cargo(5, "Titular", null));
		assessor.setPerfis(new ArrayList<>(Arrays.asList(perfil(11, "Assessor Técnico"))));
		cadastrarEAprovar(assessor);
		cadastrarEAprovar(mandatoAte(122, 90));
		SIB.getSmtp().purgeEmailFromAllMailboxes();
		bean(VerificaTerminoMandatoJob.class).enviaEmail();
		assertEquals(0, SIB.getSmtp().getReceivedMessages().length);

		// A term that ends in 30 days is the only one the sixty-day query returns.
		cadastrarEAprovar(mandatoAte(127, 30));
		List<MandatoVO> vencendo = bean(MandatoNegocio.class).obterMandatoMenorSessentaDias();
		assertEquals(Arrays.asList(127L), vencendo.stream().map(m -> m.getPessoa().getId()).collect(Collectors.toList()));
		bean(VerificaTerminoMandatoJob.class).enviaEmail();

		List<String> coordenadores = emailsDosCoordenadores();
		List<String> assessores = consultar(String.class, "SELECT u.email FROM Usuario u JOIN u.perfis p WHERE p.id = 11 AND u.email IS NOT NULL");
		MimeMessage[] recebidas = SIB.getSmtp().getReceivedMessages();
		// The job sends two messages, plus one for each coordinator e-mail, one for each advisor
		// e-mail, and one to the term's holder. With one coordinator and one advisor that is 2 + 1
		// + 1 + 1 = 5.
		assertEquals(2 + coordenadores.size() + assessores.size() + 1, recebidas.length);
		Set<String> enderecos = destinatarios(recebidas);
		assertTrue(enderecos.containsAll(Arrays.asList("rita.adm@corp.example", "sergio.adm@corp.example", "pessoa123@sib.example",
				"pessoa124@sib.example", "pessoa127@sib.example")));
		// The holder's notice is the last message, and it shows the term's end date in dd/MM/yyyy
		// form.
		String avisoAoTitular = GreenMailUtil.getBody(recebidas[recebidas.length - 1]);
		assertTrue(avisoAoTitular.contains(new SimpleDateFormat("dd/MM/yyyy").format(daquiA(30))));
	}

	@Test
	void consultasEValidacaoDeMandatos() {
		// Person 129 gets a presidency request, which is then approved and so creates the person's
		// terms.
		cadastrarEAprovar(solicitacaoPresidenteCibio(129, 9129, "100029"));
		MandatoNegocio negocio = bean(MandatoNegocio.class);

		// buscarTodos returns every term in the table, compared by sorted id.
		List<Integer> todos = negocio.buscarTodos().stream().map(Mandato::getId).sorted().collect(Collectors.toList());
		assertEquals(consultar(Integer.class, "SELECT m.id FROM Mandato m ORDER BY m.id"), todos);
		assertTrue(todos.containsAll(consultar(Integer.class, "SELECT m.id FROM Mandato m WHERE m.pessoa.id = 129L")));
		Usuario usuario = new Usuario();
		usuario.setId(129L);
		// mandatoPorUsuario needs only the user's id set.
		List<MandatoVO> doUsuario = negocio.mandatoPorUsuario(usuario);
		// Person 129 has two terms, and exactly one of them is a presidency term.
		assertEquals(2, doUsuario.size());
		assertEquals(1, doUsuario.stream().filter(MandatoVO::getIsMandatoPresidencia).count());

		SolicitacaoSIBVO cadastro = solicitacaoPresidenteCibio(129, 9129, "100029");
		// From here on the DOU publication date stays null. Each following call changes one date
		// and expects the key shown: MSG48, then MSG48 for the year 1899, MSG39 for a start date
		// five days ahead, and MSG28 when the end date is before the start date.
		cadastro.setDataPublicacaoDOU(null);
		assertEquals("MSG48", chave(() -> negocio.validarDatasMandatoCadastro(cadastro)));
		cadastro.setDataInicioMandato(data(1899, 12, 31));
		assertEquals("MSG48", chave(() -> negocio.validarDatasMandatoCadastro(cadastro)));
		cadastro.setDataInicioMandato(daquiA(5));
		assertEquals("MSG39", chave(() -> negocio.validarDatasMandatoCadastro(cadastro)));
		cadastro.setDataInicioMandato(data(2024, 3, 1));
		cadastro.setDataFimMandato(data(2024, 2, 1));
		assertEquals("MSG28", chave(() -> negocio.validarDatasMandatoCadastro(cadastro)));
	}
}
