package br.gov.evvenia.sib.business;

import br.gov.evvenia.sib.model.Perfil;

import java.util.List;

import javax.ejb.Local;

/**
 * Interface onde define a regra de negócio para os métodos da classe PerfilNegocioImpl
 */

@Local
public interface PerfilNegocio {
    
    /**
     * Retorna todos os perfis cadastrados.
     * @return List<Perfil>
     */
    public List<Perfil> buscarTodos();
}
