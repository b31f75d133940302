/*
 * Fetches a project's administrators from a remote JSON service whose base URL comes from
 * configuration. It goes through SSLUtil rather than the inherited web target that the other
 * facades use.
 */
package br.gov.evvenia.sib.integration.contrato.facade.impl;

import br.gov.evvenia.jee.cdi.annotation.SystemProperty;
import br.gov.evvenia.jee.service.facade.FacadeBase;
import br.gov.evvenia.sib.integration.contrato.facade.IAutorizacaoFacade;
import br.gov.evvenia.sib.integration.contrato.util.SSLUtil;
import br.gov.evvenia.sib.integration.contrato.vo.UsuarioAutorizacaoVO;

import java.util.List;

import javax.enterprise.inject.Default;
import javax.inject.Inject;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;

@Default
public class AutorizacaoFacade extends FacadeBase implements IAutorizacaoFacade {
	private static final String API_URL = "uno.autorizacao.backend.publico";

    @Inject
    @SystemProperty(API_URL)
    private String apiUrl;
    
	@Override
    public List<UsuarioAutorizacaoVO> recuperarAdministradorPorSiglaProjeto(String sigla) {
	    
	    // For sigla "ABC" this is a GET on /adm/sistema/ABC under the base URL; the anonymous
	    // GenericType keeps the List element type so the JSON array maps to UsuarioAutorizacaoVO
	    // objects.
	    return SSLUtil.executar(getApiURL())
        .path("/adm/sistema/")
        .path(sigla)
        .request(MediaType.APPLICATION_JSON_TYPE)
        .get(new GenericType<List<UsuarioAutorizacaoVO>>(){});
	}

	public String getApiURL() {
		return this.apiUrl;
	}
}
