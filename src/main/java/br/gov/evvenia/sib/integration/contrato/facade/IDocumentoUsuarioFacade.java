package br.gov.evvenia.sib.integration.contrato.facade;

import br.gov.evvenia.sib.integration.contrato.vo.DocumentoVO;

/**
 * Contract for saving a person's documents and for looking up that person's single document of
 * type RG.
 */
public interface IDocumentoUsuarioFacade {
    
    
    /**
     * Método responsável por Salvar um Docuemnto para uma pessoa
     * @param documentoVO {@link DocumentoVO}
     */
    void salvarDocumento(DocumentoVO documentoVO);
        
    /**
     * Método responsável por Recuperar um Docuemnto para uma pessoa pelo tipo de documento RG
     * @param idPessoa Long
     * @return documentoVO {@link DocumentoVO}
     */
    DocumentoVO recuperarRGPorIdentificadorPessoa(Long idPessoa);
    
}
