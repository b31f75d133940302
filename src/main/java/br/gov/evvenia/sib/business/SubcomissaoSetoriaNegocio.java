package br.gov.evvenia.sib.business;

import br.gov.evvenia.sib.vo.SubComissaoSetorialVO;

import java.util.List;

import javax.ejb.Local;

/**
 * Both lookups return VOs; buscarTodas has no filter, and buscarPorIdUsuario narrows to one user.
 */
@Local
public interface SubcomissaoSetoriaNegocio {
    
    /**
     * Busca todas as subComissoes Setoriais.
     * @return List<SubComissaoSetorialVO>
     */
    List<SubComissaoSetorialVO> buscarTodas();

    /**
     * Método para recuperar uma lista das subComissoes Setoriais de um usuário
     * @param idUsuario
     * @return
     */
    List<SubComissaoSetorialVO> buscarPorIdUsuario(final Long idUsuario);
    
}
