package br.gov.evvenia.sib.persistence;

import br.gov.evvenia.sib.model.Cargo;
import br.gov.evvenia.sib.model.CargoUsuario;
import br.gov.evvenia.sib.model.CargoUsuarioID;
import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.vo.UsuarioCargoValidacaoVO;

import java.util.List;

import javax.ejb.Local;

/**
 * Keyed by the composite CargoUsuarioID rather than a single number.
 */
@Local
public interface CargoUsuarioPersistencia extends PersistenciaBackend<CargoUsuario, CargoUsuarioID> {
	
	/**
	 * Obter Cargo por Usuario
	 * @param usuario
	 */
	public List<CargoUsuario> obterPorUsuario(Usuario  usuario);
	
	List<CargoUsuario> obterCoordenadores();
	
	
	/**
	 * Verifica se o usuario não tem cargo cadastrado.
	 * 
	 * @param usuarioCargoValidacao
	 */
	public UsuarioCargoValidacaoVO buscarUsuarioCadastradoParaCargo(UsuarioCargoValidacaoVO usuarioCargoValidacao);
	
	/**
	 * Returns Cargo entities for a user id, where obterPorUsuario returns CargoUsuario links for
	 * the entity.
	 */
	public List<Cargo> buscarCargoPorIdUsuario(Long idUsuario);
	
}
