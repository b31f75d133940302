/*
 * Saves and reads a person's documents through a remote JSON service at a base URL injected from
 * configuration. Saving posts the document and turns a non-200 reply into a business error.
 * Reading fetches all of the person's documents and keeps the single one typed RG, filling in its
 * display fields.
 */
package br.gov.evvenia.sib.integration.contrato.facade.impl;

import br.gov.evvenia.jee.cdi.annotation.SystemProperty;
import br.gov.evvenia.jee.exception.NegocioException;
import br.gov.evvenia.jee.service.facade.FacadeBase;
import br.gov.evvenia.sib.integration.contrato.facade.IDocumentoUsuarioFacade;
import br.gov.evvenia.sib.integration.contrato.vo.DocumentoVO;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.enterprise.inject.Default;
import javax.inject.Inject;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Default
public class DocumentoUsuarioFacade extends FacadeBase implements IDocumentoUsuarioFacade {
    private static final String RG = "RG";
    private static final String API_URL = "corp.documento.servico";

    @Inject
    @SystemProperty(API_URL)
    private String apiUrl;

    @Override
    public void salvarDocumento(DocumentoVO documentoVO) {
	Response resposta = getWebTarget(getApiURL()).path("/documento").request(MediaType.APPLICATION_JSON)
		.post(Entity.entity(documentoVO, MediaType.APPLICATION_JSON));
	// The status is captured before close so it can still be checked afterwards; only exactly 200
	// counts as success, so 201 or 204 also raise the error.
	Response.StatusType status = resposta.getStatusInfo();
	resposta.close();
	
	if (status.getStatusCode() != HttpURLConnection.HTTP_OK) {
	    NegocioException.throwExceptionErro("MSG56");
	}
    }

    public String getApiURL() {
	return apiUrl;
    }
    
    @Override
    public DocumentoVO recuperarRGPorIdentificadorPessoa(Long idPessoaCandidata) {
        List<DocumentoVO> documentoVOs = getWebTarget(getApiURL()).path("/documento/pessoa/" + idPessoaCandidata).request(MediaType.APPLICATION_JSON).get(new GenericType<List<DocumentoVO>>(){});
        
        // Only a single RG is accepted: more than one match yields an empty result
        Optional<DocumentoVO> optional = documentoVOs.stream().filter(
                documento -> documento.getTipo().getNome().equalsIgnoreCase(RG)).collect(Collectors.reducing((a , b) -> null));
        
        // With three RG documents the reduction goes a, null, null and ends empty, so the method
        // returns null just as when none match.
        if (optional.isPresent()) {
            DocumentoVO doc = optional.get();
            // Copies the type name and the state acronym into flat fields, so the chosen document
            // must carry both a tipo and a uf.
            doc.setDescricaoTipo(doc.getTipo().getNome());
            doc.setSiglaUF(doc.getUf().getSigla());
            return doc;
        }
        
        return null;
    }
}
