/**
 * Stand-ins e inicialização, fora do CDI do módulo.
 */
@Vetoed
package br.gov.evvenia.sib.stub;

import javax.enterprise.inject.Vetoed;
