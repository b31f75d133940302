/*
 * Contract for looking up the administrator users of a project, given the project's acronym.
 */
package br.gov.evvenia.sib.integration.contrato.facade;

import br.gov.evvenia.sib.integration.contrato.vo.UsuarioAutorizacaoVO;

import java.util.List;

public interface IAutorizacaoFacade {
    List<UsuarioAutorizacaoVO> recuperarAdministradorPorSiglaProjeto(String siglaProjeto);
}
