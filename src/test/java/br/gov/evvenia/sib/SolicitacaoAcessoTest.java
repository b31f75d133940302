package br.gov.evvenia.sib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.evvenia.sib.business.SolicitacaoAcessoSIBNegocio;
import br.gov.evvenia.sib.integration.contrato.vo.DocumentoVO;
import br.gov.evvenia.sib.integration.contrato.vo.PessoaVO;
import br.gov.evvenia.sib.integration.contrato.vo.SolicitacaoAcessoVO;
import br.gov.evvenia.sib.model.temp.InstituicaoSolicitacaoAcesso;
import br.gov.evvenia.sib.model.temp.MandatoSolicitacaoAcesso;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuario;
import br.gov.evvenia.sib.model.temp.TelefoneSolicitacao;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;
import br.gov.evvenia.sib.vo.temp.TelefoneSolcitacaoVO;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.ws.rs.core.GenericType;

import org.junit.jupiter.api.Test;

/**
 * Solicitação de acesso: envio (J1) e carga (J3), com as regras que o envio confere.
 */
class SolicitacaoAcessoTest extends SuporteTeste {

	private final SolicitacaoAcessoSIBNegocio negocio = bean(SolicitacaoAcessoSIBNegocio.class);

	@Test
	void salvaSolicitacaoNoSibENoCorporativo() {
		SolicitacaoSIBVO salva = negocio.salvarSolicitacaoSIB(solicitacaoPresidenteCibio(101, 9001, "100001"));
		Long id = salva.getId();
		SolicitacaoAcessoVO corporativa = corporativo("/solicitacao-acesso/" + id).request().get(SolicitacaoAcessoVO.class);
		assertEquals(Long.valueOf(101), corporativa.getIdPessoa());
		assertEquals("Aguardando Análise", corporativa.getDescricaoSituacao());

		EntityManager em = entityManager();
		SolicitacaoAcessoUsuario solicitacao = em.find(SolicitacaoAcessoUsuario.class, id);
		assertEquals(Long.valueOf(101), solicitacao.getIdPessoaCandidata());
		assertEquals("Presidente Cibio", solicitacao.getPerfis().get(0).getNome());
		assertEquals(2, solicitacao.getSubComissoesSetoriais().size());
		List<MandatoSolicitacaoAcesso> mandatos = solicitacao.getMandatos();
		assertEquals(2, mandatos.size());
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

		List<DocumentoVO> documentos = corporativo("/documento/pessoa/101").request().get(new GenericType<List<DocumentoVO>>() {});
		assertEquals("RG101", documentos.get(0).getNumero());
		assertEquals("foto-101", corporativo("/pessoa/101").request().get(PessoaVO.class).getFoto());
	}

	@Test
	void regrasDoEnvioTemCadaUmaSuaChave() {
		SolicitacaoSIBVO emailInvalido = solicitacaoPresidenteCibio(102, 9002, "100002");
		emailInvalido.setEmailAcesso("sem-arroba");
		assertEquals("MSG36", chave(() -> negocio.salvarSolicitacaoSIB(emailInvalido)));

		negocio.salvarSolicitacaoSIB(solicitacaoPresidenteCibio(102, 9002, "100002"));
		assertEquals("MSG5", chave(() -> negocio.salvarSolicitacaoSIB(solicitacaoPresidenteCibio(102, 9003, "100003"))));
		assertEquals("MSG45", chave(() -> negocio.salvarSolicitacaoSIB(solicitacaoPresidenteCibio(103, 9002, "100002"))));

		SolicitacaoSIBVO inicioFuturo = solicitacaoPresidenteCibio(103, 9003, "100003");
		inicioFuturo.setDataInicioMandato(data(2099, 1, 1));
		assertEquals("MSG39", chave(() -> negocio.salvarSolicitacaoSIB(inicioFuturo)));

		SolicitacaoSIBVO fimAntesDoInicio = solicitacaoPresidenteCibio(103, 9003, "100003");
		fimAntesDoInicio.setDataFimMandatoPresidencia(data(2024, 12, 31));
		assertEquals("MSG28", chave(() -> negocio.salvarSolicitacaoSIB(fimAntesDoInicio)));
		assertTrue(consultar(SolicitacaoAcessoUsuario.class, "SELECT s FROM SolicitacaoAcessoUsuario s WHERE s.idPessoaCandidata = 103L").isEmpty());
	}

	@Test
	void carregaSolicitacaoPeloIdentificador() {
		Long id = negocio.salvarSolicitacaoSIB(solicitacaoPresidenteCibio(104, 9004, "100004")).getId();
		SolicitacaoSIBVO carregada = negocio.buscarPorIdentificador(id);
		assertEquals(id, carregada.getId());
		assertEquals(Long.valueOf(104), carregada.getIdPessoa());
		assertEquals("RG104", carregada.getDocumento().getNumero());
		assertEquals("DF", carregada.getDocumento().getSiglaUF());
		assertEquals(Long.valueOf(9004), carregada.getInstituicao().getIdPessoa());
		assertEquals("100004", carregada.getInstituicao().getCqb());
		assertEquals(data(2024, 3, 1), carregada.getDataInicioMandato());
		assertEquals(data(2027, 1, 9), carregada.getDataFimMandatoPresidencia());
		assertTrue(carregada.isMandatoPresidencia());
		assertEquals("PAR-104", carregada.getNumeroParecer());
		assertEquals(Arrays.asList(33334444, 988887777),
				carregada.getTelefones().stream().map(TelefoneSolcitacaoVO::getNumeroTelefone).sorted().collect(Collectors.toList()));
		assertNotNull(carregada.getPerfis());

		assertEquals("MSG3", chave(() -> negocio.buscarPorIdentificador(424242L)));
	}
}
