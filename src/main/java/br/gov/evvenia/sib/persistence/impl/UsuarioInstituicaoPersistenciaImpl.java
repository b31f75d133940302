/*
 * Stateless bean that finds a user's institution link by matching the given user against the
 * link's pessoaFisica field.
 */
package br.gov.evvenia.sib.persistence.impl;

import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.model.UsuarioInstituicao;
import br.gov.evvenia.sib.model.UsuarioInstituicaoID;
import br.gov.evvenia.sib.persistence.UsuarioInstituicaoPersistencia;

import javax.ejb.Stateless;

import org.apache.log4j.Logger;

@Stateless
public class UsuarioInstituicaoPersistenciaImpl extends PersistenciaBackendImpl<UsuarioInstituicao, UsuarioInstituicaoID> implements UsuarioInstituicaoPersistencia {
	private static final Logger LOGGER = Logger.getLogger(UsuarioInstituicaoPersistenciaImpl.class);

	@Override
	public UsuarioInstituicao obterPorUsuario(final Usuario usuario) {
		UsuarioInstituicao usuarioInstituicao;

		// getSingleResult throws when no row or more than one row matches. Any exception here is
		// logged and a new, empty UsuarioInstituicao is returned, so callers never receive null
		// but must recognise an unpopulated instance.
		try {
			usuarioInstituicao = getEntityManager().createQuery("SELECT u FROM UsuarioInstituicao u WHERE u.pessoaFisica = :usuario", UsuarioInstituicao.class).setParameter("usuario", usuario).getSingleResult();
		} catch (Exception e) {
			LOGGER.error(e);
			usuarioInstituicao = new UsuarioInstituicao();
		}

		return usuarioInstituicao;
	}

}
