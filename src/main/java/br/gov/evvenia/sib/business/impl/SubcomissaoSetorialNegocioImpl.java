/*
 * Returns sectoral subcommittees as VOs, either all of them or those found for a user id. Each
 * method loads entities through the persistence bean and converts the list to
 * SubComissaoSetorialVO with the base class's converter.
 */
package br.gov.evvenia.sib.business.impl;

import br.gov.evvenia.sib.business.SubcomissaoSetoriaNegocio;
import br.gov.evvenia.sib.model.SubComissaoSetorial;
import br.gov.evvenia.sib.persistence.SubcomissaoSetorialPersistencia;
import br.gov.evvenia.sib.vo.SubComissaoSetorialVO;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

@Stateless
public class SubcomissaoSetorialNegocioImpl extends BackendNegocioBase implements SubcomissaoSetoriaNegocio {

	@EJB
	private SubcomissaoSetorialPersistencia persistencia;

	@Override
	public List<SubComissaoSetorialVO> buscarTodas() {
		return converter(persistencia.obterTodos(SubComissaoSetorial.class), SubComissaoSetorialVO.class);
	}

	@Override
	public List<SubComissaoSetorialVO> buscarPorIdUsuario(Long id) {
		// The given id is passed to the user-based persistence query unchanged.
		return converter(persistencia.obterPorIdUsuario(id), SubComissaoSetorialVO.class);
	}

}
