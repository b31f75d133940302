/*
 * Stateless bean that lists the users holding the technical-advisor profile, converted to value
 * objects.
 */
package br.gov.evvenia.sib.persistence.impl;

import br.gov.evvenia.sib.enumeracao.TipoPerfilEnum;
import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.persistence.UsuarioPersistencia;
import br.gov.evvenia.sib.vo.UsuarioVO;

import java.util.List;

import javax.ejb.Stateless;

@Stateless
public class UsuarioPersistenciaImpl extends PersistenciaBackendImpl<Usuario, Long> implements UsuarioPersistencia {

	@Override
	public List<UsuarioVO> obterAcessoresTecnicos() {

		// JOIN FETCH loads each user's perfis in the same query. The filter compares the profile
		// id with the enum's code, so only users linked to that profile are returned.
		return converter(getEntityManager().createQuery("SELECT u FROM Usuario u JOIN FETCH u.perfis p WHERE p.id = :idPerfil", Usuario.class)
				.setParameter("idPerfil", TipoPerfilEnum.ACESSOR_TECNICO.getCodigo())
				.getResultList()
				, UsuarioVO.class);
	}

}
