/*
 * Reads, updates and searches natural persons on a remote JSON service at an injected base URL. A
 * search turns a loose filter map into a PessoaVO example, posts it, and returns the matching
 * persons; reads and updates pass VOs straight through.
 */
package br.gov.evvenia.sib.integration.contrato.facade.impl;

import br.gov.evvenia.jee.cdi.annotation.SystemProperty;
import br.gov.evvenia.jee.service.facade.FacadeBase;
import br.gov.evvenia.sib.integration.contrato.facade.IPessoaFisicaFacade;
import br.gov.evvenia.sib.integration.contrato.vo.PessoaVO;
import br.gov.evvenia.sib.util.Constante;
import br.gov.evvenia.sib.util.SIBUtil;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.Default;
import javax.inject.Inject;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;

@Default
public class PessoaFisicaFacade extends FacadeBase implements IPessoaFisicaFacade {
    private static final String API_URL = "corp.pessoa.fisica";

    @Inject
    @SystemProperty(API_URL)
    private String apiUrl;

    @Override
    public PessoaVO recuperarPessoa(Long idPessoa) {
        // idPessoa must not be null because toString is called on it; for 7 the request is GET
        // /pessoa/7.
        return getWebTarget(getApiURL()).path("/pessoa/").path(idPessoa.toString()).request(MediaType.APPLICATION_JSON)
                .get(new GenericType<PessoaVO>() {
                });
    }

    @Override
    public PessoaVO salvarPessoa(PessoaVO pessoaVO) {
        // Updates go out as a PUT to /pessoa/alterar, and the reply body is read back as a
        // PessoaVO.
        return getWebTarget(getApiURL()).path("/pessoa/alterar").request(MediaType.APPLICATION_JSON_TYPE)
                .put(Entity.entity(pessoaVO, MediaType.APPLICATION_JSON_TYPE), new GenericType<PessoaVO>() {
                });
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public List<PessoaVO> consultar(Map<String, Object> filtros) {
	    return getWebTarget(getApiURL()).path("/pessoa/consultar").request(MediaType.APPLICATION_JSON_TYPE).post(Entity
            .entity(preencherDadosConsultaPessoa(filtros), MediaType.APPLICATION_JSON_TYPE), new GenericType<List<PessoaVO>>() {});
    }
    
    /**
     * Only nome and dataCadastro are carried into the example. The values must be a String and a
     * Date or the casts fail, and a key absent from the sub-map leaves that field null.
     */
    private PessoaVO preencherDadosConsultaPessoa(Map<String, Object> filtros) {
        PessoaVO pessoaVO = new PessoaVO();
        pessoaVO.setNome((String) getFiltroSolicitacaoSIBVO(filtros).get("nome"));
        pessoaVO.setDataCadastro((Date) getFiltroSolicitacaoSIBVO(filtros).get("dataCadastro"));
        
        return pessoaVO;
    }
    
    private LinkedHashMap<String, Object> getFiltroSolicitacaoSIBVO(Map<String, Object> filtros){
        // Each call goes back to SIBUtil.getFiltros with the SOLICITACAO_SIB_VO key, and the
        // builder above calls it once per field.
        return SIBUtil.getFiltros(filtros, Constante.SOLICITACAO_SIB_VO);
    }

    public String getApiURL() {
        return apiUrl;
    }
}
