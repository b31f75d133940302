/*
 * Local Integer-keyed persistence for Mandato, adding a parameterless query that returns MandatoVO
 * rows and a query that lists a given user's mandates.
 */
package br.gov.evvenia.sib.persistence;

import br.gov.evvenia.sib.model.Mandato;
import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.vo.MandatoVO;

import java.util.List;

import javax.ejb.Local;

@Local
public interface MandatoPersistencia  extends PersistenciaBackend<Mandato, Integer> {
	
	List<MandatoVO> obterMandatoMenorSessentaDias();
	
	List<Mandato> obterMandatoPorPessoa(Usuario pessoa);
	
}
