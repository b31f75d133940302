/*
 * Stand-in dos quatro serviços corporativos REST (pessoa física, documento, solicitação de acesso
 * e autorização), que não podem ser obtidos aqui: um servidor HTTP nesta máquina que guarda em
 * memória o que recebe e responde a partir disso. Pessoas, administradores e situações vêm de
 * servicos-corporativos.json.
 */
package br.gov.evvenia.sib.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.StreamSupport;

public class ServicosCorporativos {

	private static final ObjectMapper JSON = new ObjectMapper();
	private static final long SITUACAO_NAO_APROVADA = 3L;
	private static final Pattern ID = Pattern.compile("^/(pessoa|solicitacao-acesso|documento/pessoa|adm/sistema)/([^/]+)$");
	private static final Pattern RECUSADAS = Pattern.compile("^/solicitacao-acesso/solicitacoes-recusadas/dias/(\\d+)/sigla/([^/]+)$");

	private final HttpServer servidor;
	private final Map<Long, ObjectNode> pessoas = new ConcurrentHashMap<>();
	private final Map<Long, ArrayNode> documentos = new ConcurrentHashMap<>();
	private final Map<Long, ObjectNode> solicitacoes = new ConcurrentHashMap<>();
	private final AtomicLong sequencia = new AtomicLong(1000);
	private final JsonNode administradores;
	private final ArrayNode situacoes;

	/**
	 * Carrega os dados e atende em localhost na porta informada (0 escolhe uma porta livre).
	 */
	public ServicosCorporativos(int porta) throws IOException {
		try (InputStream in = getClass().getResourceAsStream("/servicos-corporativos.json")) {
			JsonNode dados = JSON.readTree(in);
			dados.get("pessoas").forEach(p -> pessoas.put(p.get("id").asLong(), (ObjectNode) p));
			administradores = dados.get("administradores");
			situacoes = (ArrayNode) dados.get("situacoes");
		}
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
		servidor.createContext("/", this::atender);
		servidor.start();
	}

	public String getEndereco() {
		return "http://localhost:" + servidor.getAddress().getPort();
	}

	public void parar() {
		servidor.stop(0);
	}

	/**
	 * Data a última mudança de situação da solicitação tantos dias atrás.
	 */
	public void retroagirSituacao(Long idSolicitacao, int dias) {
		solicitacoes.get(idSolicitacao).put("dataSituacao", Instant.now().minus(dias, ChronoUnit.DAYS).toEpochMilli());
	}

	private void atender(HttpExchange troca) throws IOException {
		String caminho = troca.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("(.)/$", "$1");
		String metodo = troca.getRequestMethod();
		int status = 200;
		Object resposta;
		try (InputStream in = troca.getRequestBody()) {
			byte[] bytes = in.readAllBytes();
			resposta = responder(metodo + " " + caminho, bytes.length == 0 ? null : JSON.readTree(bytes));
		} catch (NoSuchElementException e) {
			status = 404;
			resposta = null;
		}
		byte[] saida = resposta == null ? new byte[0] : JSON.writeValueAsBytes(resposta);
		troca.getResponseHeaders().set("Content-Type", "application/json");
		troca.sendResponseHeaders(status, saida.length == 0 ? -1 : saida.length);
		try (OutputStream out = troca.getResponseBody()) {
			out.write(saida);
		}
	}

	private Object responder(String rota, JsonNode corpo) {
		switch (rota) {
		case "PUT /pessoa/alterar":
			return alterarPessoa(corpo);
		case "POST /pessoa/consultar":
			return consultarPessoas(corpo);
		case "POST /documento":
			return salvarDocumento(corpo);
		case "POST /solicitacao-acesso":
			return salvarSolicitacao(corpo);
		case "PUT /solicitacao-acesso/alterar-situacao":
			return alterarSituacao(corpo);
		case "POST /solicitacao-acesso/consultar/parametros":
			return consultarSolicitacoes(corpo);
		case "POST /solicitacao-acesso/delete/varios":
			return excluirSolicitacoes(corpo);
		case "GET /situacao/todos":
			return situacoes;
		default:
			return responderPorCaminho(rota);
		}
	}

	private Object responderPorCaminho(String rota) {
		Matcher recusadas = RECUSADAS.matcher(rota.substring(rota.indexOf(' ') + 1));
		if (rota.startsWith("GET ") && recusadas.matches()) {
			return recusadas(Integer.parseInt(recusadas.group(1)), recusadas.group(2));
		}
		Matcher id = ID.matcher(rota.substring(rota.indexOf(' ') + 1));
		if (!rota.startsWith("GET ") || !id.matches()) {
			throw new NoSuchElementException(rota);
		}
		switch (id.group(1)) {
		case "pessoa":
			return existente(pessoas.get(Long.valueOf(id.group(2))));
		case "solicitacao-acesso":
			return existente(solicitacoes.get(Long.valueOf(id.group(2))));
		case "documento/pessoa":
			return documentos.getOrDefault(Long.valueOf(id.group(2)), JSON.createArrayNode());
		default:
			return administradores.path(id.group(2)).isMissingNode() ? JSON.createArrayNode() : administradores.get(id.group(2));
		}
	}

	private static <T> T existente(T valor) {
		if (valor == null) {
			throw new NoSuchElementException();
		}
		return valor;
	}

	private ObjectNode alterarPessoa(JsonNode pessoa) {
		ObjectNode gravada = existente(pessoas.get(pessoa.path("id").asLong()));
		pessoa.fields().forEachRemaining(campo -> {
			if (!campo.getValue().isNull()) {
				gravada.set(campo.getKey(), campo.getValue());
			}
		});
		return gravada;
	}

	/**
	 * Pessoas cujo nome contém o informado e cadastradas no mesmo dia informado, quando informados.
	 */
	private ArrayNode consultarPessoas(JsonNode filtro) {
		String nome = filtro.path("nome").asText("").toLowerCase();
		ArrayNode encontradas = JSON.createArrayNode();
		pessoas.values().stream()
				.filter(p -> p.path("nome").asText().toLowerCase().contains(nome))
				.filter(p -> !filtro.hasNonNull("dataCadastro") || dia(filtro.get("dataCadastro")).equals(dia(p.get("dataCadastro"))))
				.forEach(encontradas::add);
		return encontradas;
	}

	private static Object dia(JsonNode data) {
		return JSON.convertValue(data, Date.class).toInstant().atZone(ZoneOffset.UTC).toLocalDate();
	}

	private ObjectNode salvarDocumento(JsonNode documento) {
		ObjectNode gravado = ((ObjectNode) documento).deepCopy();
		gravado.put("id", sequencia.incrementAndGet());
		gravado.putObject("tipo").put("nome", documento.path("descricaoTipo").asText(documento.path("tipo").path("nome").asText()));
		gravado.putObject("uf").put("sigla", documento.path("siglaUF").asText(documento.path("uf").path("sigla").asText()));
		documentos.computeIfAbsent(documento.path("idPessoa").asLong(), id -> JSON.createArrayNode()).add(gravado);
		return gravado;
	}

	private ObjectNode salvarSolicitacao(JsonNode solicitacao) {
		ObjectNode gravada = ((ObjectNode) solicitacao).deepCopy();
		gravada.put("id", sequencia.incrementAndGet());
		JsonNode situacao = StreamSupport.stream(situacoes.spliterator(), false)
				.filter(s -> s.get("situacaoSolicitacaoAcessoSistema").asText().equalsIgnoreCase(solicitacao.path("descricaoSituacao").asText()))
				.findFirst().orElse(situacoes.get(0));
		registrarSituacao(gravada, situacao, null);
		solicitacoes.put(gravada.get("id").asLong(), gravada);
		return gravada;
	}

	private ObjectNode alterarSituacao(JsonNode alteracao) {
		ObjectNode solicitacao = existente(solicitacoes.get(alteracao.path("idSolicitacaoAcesso").asLong()));
		JsonNode situacao = existente(StreamSupport.stream(situacoes.spliterator(), false)
				.filter(s -> s.get("id").asLong() == alteracao.path("situacao").asLong()).findFirst().orElse(null));
		registrarSituacao(solicitacao, situacao, alteracao.path("justificativa").textValue());
		return solicitacao;
	}

	private static void registrarSituacao(ObjectNode solicitacao, JsonNode situacao, String justificativa) {
		solicitacao.put("situacao", situacao.get("id").asLong());
		solicitacao.put("descricaoSituacao", situacao.get("situacaoSolicitacaoAcessoSistema").asText());
		solicitacao.put("justificativa", justificativa);
		solicitacao.put("dataSituacao", System.currentTimeMillis());
	}

	/**
	 * Solicitações do sistema, da situação e dos identificadores informados, quando informados.
	 */
	private ArrayNode consultarSolicitacoes(JsonNode filtro) {
		ArrayNode encontradas = JSON.createArrayNode();
		solicitacoes.values().stream()
				.filter(s -> !filtro.hasNonNull("siglaSistema") || s.path("siglaSistema").asText().equalsIgnoreCase(filtro.get("siglaSistema").asText()))
				.filter(s -> !filtro.hasNonNull("descricaoSituacao") || s.path("descricaoSituacao").asText().equalsIgnoreCase(filtro.get("descricaoSituacao").asText()))
				.filter(s -> contem(filtro.path("identificadoresSolicitacoes"), s.get("id")))
				.filter(s -> contem(filtro.path("identificadoresPessoas"), s.path("idPessoa")))
				.sorted((a, b) -> Long.compare(a.get("id").asLong(), b.get("id").asLong()))
				.forEach(encontradas::add);
		return encontradas;
	}

	private static boolean contem(JsonNode identificadores, JsonNode id) {
		return !identificadores.isArray() || StreamSupport.stream(identificadores.spliterator(), false).anyMatch(i -> i.asLong() == id.asLong());
	}

	private ArrayNode recusadas(int dias, String sigla) {
		long limite = Instant.now().minus(dias, ChronoUnit.DAYS).toEpochMilli();
		ArrayNode ids = JSON.createArrayNode();
		solicitacoes.values().stream()
				.filter(s -> s.path("siglaSistema").asText().equalsIgnoreCase(sigla) && s.get("situacao").asLong() == SITUACAO_NAO_APROVADA
						&& s.get("dataSituacao").asLong() <= limite)
				.forEach(s -> ids.add(s.get("id").asLong()));
		return ids;
	}

	private ArrayNode excluirSolicitacoes(JsonNode ids) {
		ArrayNode excluidas = JSON.createArrayNode();
		ids.forEach(id -> {
			ObjectNode excluida = solicitacoes.remove(id.asLong());
			if (excluida != null) {
				excluidas.add(excluida);
			}
		});
		return excluidas;
	}
}
