package br.gov.evvenia.sib.persistence.impl;

import br.gov.evvenia.sib.model.Cargo;
import br.gov.evvenia.sib.persistence.CargoPesistencia;

import javax.ejb.Stateless;

/**
 * @see CargoPesistencia
 */
@Stateless
public class CargoPersistenciaImpl extends PersistenciaBackendImpl<Cargo, Integer> implements CargoPesistencia {

}
