/*
 * Reads the links between people and cargos held as CargoUsuario rows, through JPQL on the
 * inherited entity manager. Two lookups key on the person: one by the id inside the composite key,
 * and one through the pessoa relation that returns the Cargo itself. Another selects holders of
 * the coordinator cargo code, and one finds who holds a given cargo, giving null instead of
 * throwing.
 */
package br.gov.evvenia.sib.persistence.impl;

import br.gov.evvenia.sib.enumeracao.TipoCargoEnum;
import br.gov.evvenia.sib.model.Cargo;
import br.gov.evvenia.sib.model.CargoUsuario;
import br.gov.evvenia.sib.model.CargoUsuarioID;
import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.persistence.CargoUsuarioPersistencia;
import br.gov.evvenia.sib.vo.CargoVO;
import br.gov.evvenia.sib.vo.UsuarioCargoValidacaoVO;

import java.util.List;

import javax.ejb.Stateless;

import org.apache.log4j.Logger;

/**
 * @see Cargo
 */
@Stateless
public class CargoUsuarioPersistenciaImpl extends PersistenciaBackendImpl<CargoUsuario, CargoUsuarioID> implements CargoUsuarioPersistencia {
	
	private static final Logger LOGGER = Logger.getLogger(CargoUsuarioPersistenciaImpl.class);

	/**
	 * @see CargoUsuarioPersistencia#obterPorUsuario(Usuario)
	 */
	@Override
	public List<CargoUsuario> obterPorUsuario(final Usuario usuario) {
		// usuario must not be null, since its id is read while the query is built; a person with
		// no cargo gives an empty list.
		return getEntityManager()
				.createQuery("SELECT c FROM CargoUsuario c WHERE c.id.idPessoa = :idUsuario", CargoUsuario.class)
					.setParameter("idUsuario", usuario.getId())
					.getResultList();
	}

	/**
	 * @see CargoUsuarioPersistencia#buscarUsuarioCadastradoParaCargo(UsuarioCargoValidacaoVO)
	 */
	@Override
	public UsuarioCargoValidacaoVO buscarUsuarioCadastradoParaCargo(
			final UsuarioCargoValidacaoVO cargoValidar) {
		CargoUsuario cargoUsuario = new CargoUsuario();
		UsuarioCargoValidacaoVO usuario;
		try{
			// Expects at most one holder per cargo. No holder or several make getSingleResult
			// throw, and so does a null cargo; the catch below logs each case and returns null.
			cargoUsuario = getEntityManager()
					.createQuery("SELECT c FROM CargoUsuario c WHERE c.cargo.id = :idCargo", CargoUsuario.class)
					.setParameter("idCargo", cargoValidar.getCargo().getId())
					.getSingleResult();    
		usuario = new UsuarioCargoValidacaoVO();
		usuario.setCargo(converter(cargoUsuario.getCargo(), CargoVO.class));
		usuario.setIdPessoa(cargoUsuario.getId().getIdPessoa());
		}catch (Exception e) {
			LOGGER.error(e);
			usuario = null;
		}
		return usuario;
	}

	@Override
	public List<CargoUsuario> obterCoordenadores() {
		// Matches the cargo id against the COORDENADOR code, so that code must equal the
		// coordinator cargo's key.
		return getEntityManager().createQuery("SELECT c FROM CargoUsuario c WHERE c.cargo.id = :tipoCargo", CargoUsuario.class)
						.setParameter("tipoCargo", TipoCargoEnum.COORDENADOR.getCodigo())
						.getResultList();
	}

	/**
	 * @see CargoUsuarioPersistencia#buscarCargoPorIdUsuario(Long)
	 */
	@Override
	public List<Cargo> buscarCargoPorIdUsuario(final Long id) {
		return getEntityManager()
				.createQuery("SELECT c.cargo FROM CargoUsuario c WHERE c.pessoa.id = :idUsuario ", Cargo.class)
					.setParameter("idUsuario", id)
					.getResultList();
	}
}
