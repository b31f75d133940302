package br.gov.evvenia.sib.persistence.impl;

import br.gov.evvenia.sib.model.Instituicao;
import br.gov.evvenia.sib.persistence.InstituicaoPersistencia;

import javax.ejb.Stateless;

/**
 * @see InstituicaoPersistencia
 */
@Stateless
public class InstituicaoPersistenciaImpl extends PersistenciaBackendImpl<Instituicao, Long> implements InstituicaoPersistencia {

}
