package br.gov.evvenia.sib.business;

import br.gov.evvenia.sib.vo.CargoVO;
import br.gov.evvenia.sib.vo.UsuarioCargoValidacaoVO;

import java.util.List;

import javax.ejb.Local;

/**
 * Interface onde define a regra de negócio para os métodos da classe CargoNegocioImpl
 */
@Local
public interface CargoNegocio {
    
    /**
     * Busca todos os cargos cadastrados.
     * @return List<CargoVO>
     */
    public List<CargoVO> buscarTodos();
    
    /**
     * Valida o cargo informado.
     * @param validacao UsuarioCargoValidacaoVO
     * @return UsuarioCargoValidacaoVO
     */
    public UsuarioCargoValidacaoVO validarCargoExistente(final UsuarioCargoValidacaoVO validacao);
}
