/*
 * Tests the user, position and institution business beans. Each test first creates people through
 * the SuporteTeste helpers, using a separate person id and institution id per test. It then reads
 * or changes those people through the beans. The checks cover the returned value objects, JPQL
 * queries on the local database and the corporate access-request resource. A rejected call is
 * checked with chave, which the assertions expect to give the key of the message the call fails
 * with.
 */
package br.gov.evvenia.sib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.evvenia.sib.business.CargoNegocio;
import br.gov.evvenia.sib.business.InstituicaoSolicitacaoAcessoNegocio;
import br.gov.evvenia.sib.business.MandatoNegocio;
import br.gov.evvenia.sib.business.SolicitacaoAcessoSIBNegocio;
import br.gov.evvenia.sib.business.SubcomissaoSetoriaNegocio;
import br.gov.evvenia.sib.business.UsuarioNegocio;
import br.gov.evvenia.sib.integration.contrato.vo.SolicitacaoAcessoVO;
import br.gov.evvenia.sib.model.Mandato;
import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.vo.CargoVO;
import br.gov.evvenia.sib.vo.PerfilVO;
import br.gov.evvenia.sib.vo.SubComissaoSetorialVO;
import br.gov.evvenia.sib.vo.UsuarioCargoValidacaoVO;
import br.gov.evvenia.sib.vo.UsuarioVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Usuários cadastrados (J11 a J14), o ocupante de um cargo (J16) e os perfis por instituição (J17).
 */
class UsuarioTest extends SuporteTeste {

	/**
	 * JUnit Jupiter makes a new instance for each test method by default, so this lookup runs once
	 * per test.
	 */
	private final UsuarioNegocio negocio = bean(UsuarioNegocio.class);

	/**
	 * Sorts the ids so the assertions don't depend on the order the bean returns, e.g. [3, 1]
	 * becomes [1, 3].
	 */
	private static List<Integer> ids(List<SubComissaoSetorialVO> subcomissoes) {
		return subcomissoes.stream().map(SubComissaoSetorialVO::getId).sorted().collect(Collectors.toList());
	}

	@Test
	void carregaUsuarioAprovadoComDadosCorporativos() {
		// The arguments match the later checks: person 115, institution person 9015 and CQB
		// "100015".
		SolicitacaoSIBVO solicitacao = solicitacaoPresidenteCibio(115, 9015, "100015");
		solicitacao.setCargos(new ArrayList<>(Arrays.asList(cargo(5, "Titular", null))));
		cadastrarEAprovar(solicitacao);

		SolicitacaoSIBVO usuario = negocio.recuperarPorIdentificador(115L);
		assertEquals("pessoa115@sib.example", usuario.getEmailAcesso());
		assertEquals(Arrays.asList("Presidente Cibio"), usuario.getPerfis().stream().map(PerfilVO::getNome).collect(Collectors.toList()));
		// This test never sets subcommissions, so 1 and 3 come from the helper's request or from
		// the approval.
		assertEquals(Arrays.asList(1, 3), ids(usuario.getSubComissoesSetoriais()));
		assertEquals(Arrays.asList("Titular"), usuario.getCargos().stream().map(CargoVO::getNome).collect(Collectors.toList()));
		assertEquals(Long.valueOf(9015), usuario.getInstituicao().getIdPessoa());
		assertEquals("100015", usuario.getInstituicao().getCqb());
		assertEquals(data(2024, 3, 1), usuario.getDataInicioMandato());
		assertEquals(FIM_MANDATO, usuario.getDataFimMandato());
		assertEquals(data(2025, 1, 10), usuario.getDataInicioMandatoPresidencia());
		assertEquals(data(2025, 1, 20), usuario.getDataPublicacaoDOU());
		assertEquals("PAR-115", usuario.getNumeroParecer());
		assertEquals("Olívia Martins Reis", usuario.getNome());
		assertEquals("10016666665", usuario.getCpf());
		assertEquals("foto-115", usuario.getFoto());
		assertEquals("Feminino", usuario.getGenero().getDescricao());
		// Reads the birth date in UTC, so the expected 1974-03-15 holds whatever the default time
		// zone is.
		assertEquals(LocalDate.of(1974, 3, 15), usuario.getDataNascimento().toInstant().atZone(ZoneOffset.UTC).toLocalDate());
		assertEquals("RG115", usuario.getDocumento().getNumero());

		// An unknown id gives false here, while recuperarPorIdentificador throws MSG3 for the same
		// id.
		assertTrue(negocio.verificarPessoaCadastrada(115L));
		assertFalse(negocio.verificarPessoaCadastrada(999L));
		assertEquals("MSG3", chave(() -> negocio.recuperarPorIdentificador(999L)));

		// A second person gets a separate presidency mandate starting 2025-02-01. The checks then
		// show that recovery fills the plain mandate start (2024-03-01) and the presidency start
		// from different Mandato rows.
		cadastrarEAprovar(solicitacaoMembroCtnbio(133, 9033, cargo(5, "Titular", null)));
		Mandato presidencia = new Mandato();
		// Loads the managed Usuario entity so the new mandate can point at person 133.
		presidencia.setPessoa(consultar(Usuario.class, "SELECT u FROM Usuario u WHERE u.id = 133L").get(0));
		presidencia.setIsMandatoPresidencia(true);
		presidencia.setDataInicio(data(2025, 2, 1));
		presidencia.setDataFim(FIM_PRESIDENCIA);
		bean(MandatoNegocio.class).salvar(presidencia);
		SolicitacaoSIBVO membroEPresidente = negocio.recuperarPorIdentificador(133L);
		assertEquals(data(2024, 3, 1), membroEPresidente.getDataInicioMandato());
		assertEquals(data(2025, 2, 1), membroEPresidente.getDataInicioMandatoPresidencia());
	}

	@Test
	void atualizaDadosDoCadastro() {
		Long idSolicitacao = cadastrarEAprovar(solicitacaoMembroCtnbio(116, 9016, cargo(5, "Titular", null)));
		SolicitacaoSIBVO cadastro = negocio.recuperarPorIdentificador(116L);
		// Marks the cadastro as an approved request (situation 2), the state from which it is
		// edited.
		cadastro.setDescricaoSituacao("Aprovada");
		cadastro.setSolicitacaoAcessoSituacaoVO(situacao(idSolicitacao, 2, null));

		cadastro.setEmailAcesso("invalido");
		// An e-mail without a valid form is rejected with MSG36 before anything is saved.
		assertEquals("MSG36", chave(() -> negocio.manterDadosCadastro(cadastro)));
		cadastro.setEmailAcesso("novo116@sib.example");
		cadastro.setDataInicioMandato(data(2099, 1, 1));
		// A mandate start in 2099 is rejected with MSG39.
		assertEquals("MSG39", chave(() -> negocio.manterDadosCadastro(cadastro)));
		// Both rejected calls left no trace: the stored e-mail is still the original and the
		// corporate request is still "Aprovada".
		assertEquals("pessoa116@sib.example", negocio.recuperarPorIdentificador(116L).getEmailAcesso());
		assertEquals("Aprovada", corporativo("/solicitacao-acesso/" + idSolicitacao).request().get(SolicitacaoAcessoVO.class).getDescricaoSituacao());

		cadastro.setDataInicioMandato(data(2024, 6, 1));
		cadastro.setDataFimMandato(daquiA(1200));
		cadastro.setPerfis(new ArrayList<>(Arrays.asList(perfil(2, "Membro CIBio"), perfil(11, "Assessor Técnico"))));
		cadastro.setTelefones(new ArrayList<>(Arrays.asList(telefone(11, 912345678))));
		cadastro.setCargos(new ArrayList<>(Arrays.asList(cargo(4, "Vice Coordenador das Subcomissões setoriais", null), cargo(7, "Outros", "Secretário"))));
		cadastro.getInstituicao().setCqb("200016");
		// Changes the profiles, phones, positions (one "Outros" with the free text "Secretário"),
		// CQB and mandate dates in a single call.
		negocio.manterDadosCadastro(cadastro);

		SolicitacaoSIBVO atualizado = negocio.recuperarPorIdentificador(116L);
		assertEquals("novo116@sib.example", atualizado.getEmailAcesso());
		assertEquals(Arrays.asList(2, 11), atualizado.getPerfis().stream().map(PerfilVO::getId).sorted().collect(Collectors.toList()));
		assertEquals(Arrays.asList(4, 7), atualizado.getCargos().stream().map(CargoVO::getId).sorted().collect(Collectors.toList()));
		assertEquals("200016", atualizado.getInstituicao().getCqb());
		assertEquals(data(2024, 6, 1), atualizado.getDataInicioMandato());
		assertEquals(daquiA(1200), atualizado.getDataFimMandato());
		// The phone is checked in the local table, since only the number 912345678 is stored
		// there.
		assertEquals(Arrays.asList(912345678), consultar(Integer.class,
				"SELECT t.numeroTelefone FROM TelefonePessoaBiosseguranca t WHERE t.pessoa.id = 116L"));
		// A successful save moves the corporate request from "Aprovada" to "Análise dos Ajustes
		// Realizados".
		assertEquals("Análise dos Ajustes Realizados",
				corporativo("/solicitacao-acesso/" + idSolicitacao).request().get(SolicitacaoAcessoVO.class).getDescricaoSituacao());
	}

	@Test
	void substituiAsSubcomissoesDoUsuario() {
		cadastrarEAprovar(solicitacaoMembroCtnbio(117, 9017, cargo(5, "Titular", null)));
		UsuarioVO usuario = new UsuarioVO();
		usuario.setId(117L);
		usuario.setSubComissoesSetoriais(Arrays.asList(subcomissao(2), subcomissao(4)));
		negocio.persistirSubComissoesSetoriais(usuario);
		// The stored set is exactly [2, 4], the list given to the bean.
		assertEquals(Arrays.asList(2, 4), ids(bean(SubcomissaoSetoriaNegocio.class).buscarPorIdUsuario(117L)));

		usuario.setId(999L);
		// The same subcommissions for an unknown user fail with MSG3.
		assertEquals("MSG3", chave(() -> negocio.persistirSubComissoesSetoriais(usuario)));
	}

	@Test
	void ocupanteDoCargo() {
		cadastrarEAprovar(solicitacaoMembroCtnbio(118, 9018, cargo(1, "Presidente CTNBio", null)));
		UsuarioCargoValidacaoVO validacao = new UsuarioCargoValidacaoVO();
		// Only the position id is filled; the bean finds who holds position 1.
		validacao.setCargo(cargo(1, null, null));
		UsuarioCargoValidacaoVO ocupante = bean(CargoNegocio.class).validarCargoExistente(validacao);
		assertEquals(Long.valueOf(118), ocupante.getIdPessoa());
		assertEquals("Rafael Costa Nery", ocupante.getNome());
		// Person 118 holds position 1, so the bean returns that holder with message MSG051.
		assertEquals("MSG051", ocupante.getMensagem());

		validacao.setCargo(cargo(6, null, null));
		// Position 6 has no holder among these people, so the result is null.
		assertNull(bean(CargoNegocio.class).validarCargoExistente(validacao));
	}

	@Test
	void contaSolicitacoesDaInstituicaoComOPerfil() {
		SolicitacaoAcessoSIBNegocio solicitacoes = bean(SolicitacaoAcessoSIBNegocio.class);
		// These requests are only registered, not approved, and two of them carry different CQBs
		// for the same institution 9019.
		solicitacoes.cadastrarUsuario(solicitacaoPresidenteCibio(119, 9019, "100019"));
		solicitacoes.cadastrarUsuario(solicitacaoPresidenteCibio(120, 9019, "100020"));
		solicitacoes.cadastrarUsuario(solicitacaoMembroCtnbio(121, 9019, cargo(5, "Titular", null)));
		InstituicaoSolicitacaoAcessoNegocio instituicoes = bean(InstituicaoSolicitacaoAcessoNegocio.class);
		// The expected counts follow the requests: 2 for profile 1 and 1 for profile 3, with both
		// the Presidente Cibio requests and the CTNBio member request counted. Profile 2 and the
		// unknown institution 9999 give 0, not null.
		assertEquals(Long.valueOf(2), instituicoes.verificarPerfisCadastradosParaInstituicao(9019L, 1));
		assertEquals(Long.valueOf(1), instituicoes.verificarPerfisCadastradosParaInstituicao(9019L, 3));
		assertEquals(Long.valueOf(0), instituicoes.verificarPerfisCadastradosParaInstituicao(9019L, 2));
		assertEquals(Long.valueOf(0), instituicoes.verificarPerfisCadastradosParaInstituicao(9999L, 1));
	}
}
