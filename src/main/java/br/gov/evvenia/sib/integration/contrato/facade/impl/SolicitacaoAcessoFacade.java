/*
 * Client for a remote access-request service at an injected base URL. It saves, reads and searches
 * requests, changes their status, finds the id of one named status, and lists and deletes refused
 * requests. Save and single read go through the inherited executarPost and executar helpers; the
 * rest build requests on the inherited web target. The refused-request ids from
 * recuperaSolicitacoesRecusadasPorDias have the same List<Long> shape that
 * deleteSolicitacoesRecusadas posts.
 */
package br.gov.evvenia.sib.integration.contrato.facade.impl;

import br.gov.evvenia.jee.cdi.annotation.SystemProperty;
import br.gov.evvenia.jee.service.facade.FacadeBase;
import br.gov.evvenia.sib.integration.contrato.facade.ISolicitacaoAcessoFacade;
import br.gov.evvenia.sib.integration.contrato.vo.SituacaoSolicitacaoAcessoSistemaVO;
import br.gov.evvenia.sib.integration.contrato.vo.SolicitacaoAcessoSituacaoVO;
import br.gov.evvenia.sib.integration.contrato.vo.SolicitacaoAcessoVO;

import java.util.List;
import java.util.Optional;

import javax.enterprise.inject.Default;
import javax.inject.Inject;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Default
public class SolicitacaoAcessoFacade extends FacadeBase implements ISolicitacaoAcessoFacade {
    
    private static final String ANALISE_DOS_AJUSTES_REALIZADOS = "Análise dos Ajustes Realizados";
    private static final String API_URL = "corp.solicitacao.acesso";

    @Inject
    @SystemProperty(API_URL)
    private String apiUrl;

    public String getApiURL() {
	return apiUrl;
    }

    @Override
    public SolicitacaoAcessoVO salvar(SolicitacaoAcessoVO solicitacao) {
	// Posts the request as JSON to /solicitacao-acesso and reads the reply as the saved
	// SolicitacaoAcessoVO.
	return executarPost("/solicitacao-acesso", SolicitacaoAcessoVO.class, Entity.entity(solicitacao, MediaType.APPLICATION_JSON));
    }

    @Override
    public SolicitacaoAcessoVO consultar(Long idSolicitacao) {
	// A null idSolicitacao becomes the text "null" in the path.
	return executar("/solicitacao-acesso/" + idSolicitacao, SolicitacaoAcessoVO.class);
    }

    /**
     * A status outside the success family is raised as WebApplicationException, like the typed
     * calls of this facade.
     */
    @Override
    public void alterarSituacao(SolicitacaoAcessoSituacaoVO solicitacao) {
	Response resposta = getWebTarget(getApiURL()).path("/solicitacao-acesso/alterar-situacao").request(MediaType.APPLICATION_JSON).put(Entity.entity(solicitacao,
		MediaType.APPLICATION_JSON));
	resposta.close();
	// A 3xx, 4xx or 5xx reply fails here, while 200 and 204 both pass.
	if (resposta.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL) {
	    throw new WebApplicationException(resposta);
	}
    }

    @Override
    public List<SolicitacaoAcessoVO> consultarPorParametros(SolicitacaoAcessoVO solicitacaoCorp) {
	// Posts the partly filled VO as search criteria and maps the JSON array back to a list of
	// requests.
	return getWebTarget(getApiURL()).path("/solicitacao-acesso/consultar/parametros").request(
		MediaType.APPLICATION_JSON_TYPE).post(Entity.entity(solicitacaoCorp, MediaType.APPLICATION_JSON_TYPE),
		new GenericType<List<SolicitacaoAcessoVO>>() {
		});
    }
    
    /**
     * Not declared by ISolicitacaoAcessoFacade, so callers need the concrete type. It returns the
     * id of the first status named as in ANALISE_DOS_AJUSTES_REALIZADOS, narrowed to int, or null
     * when no status matches.
     */
    public Integer recuperarSituacaoAnaliseDeAjustes() {        
        List<SituacaoSolicitacaoAcessoSistemaVO> situacoes = getWebTarget(getApiURL()).path("/situacao/todos").request(MediaType.APPLICATION_JSON_TYPE).get(new GenericType<List<SituacaoSolicitacaoAcessoSistemaVO>>(){});
        
        Optional<SituacaoSolicitacaoAcessoSistemaVO> optional = situacoes.stream().filter(
                solicitacao -> solicitacao.getSituacaoSolicitacaoAcessoSistema().equalsIgnoreCase(ANALISE_DOS_AJUSTES_REALIZADOS)).findFirst();
        
        if (optional.isPresent()){
            return optional.get().getId().intValue();
        }
        return null;
    }

    @Override
    public List<Long> recuperaSolicitacoesRecusadasPorDias(Integer dias, String sigla) {
        // Both arguments must be non-null, since dias is turned to text and sigla becomes a path
        // segment; dias 30 and sigla "ABC" give GET .../solicitacoes-recusadas/dias/30/sigla/ABC.
        return getWebTarget(getApiURL()).path("/solicitacao-acesso/solicitacoes-recusadas").path("/dias/").
        path(dias.toString()).path("/sigla/").path(sigla).request(MediaType.APPLICATION_JSON).get(new GenericType<List<Long>>() {
    	});
    }

    @Override
    public void deleteSolicitacoesRecusadas(List<Long> ids) {
        // The ids go out as a JSON array by POST; the reply is read as a list of requests and then
        // discarded.
        getWebTarget(getApiURL()).path("/solicitacao-acesso/delete/varios").request(MediaType.APPLICATION_JSON).post(Entity.entity(ids, 
                MediaType.APPLICATION_JSON), new GenericType<List<SolicitacaoAcessoVO>>() {});
    }

}
