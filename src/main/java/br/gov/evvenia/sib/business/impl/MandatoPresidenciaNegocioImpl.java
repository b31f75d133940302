/*
 * Writes presidency-mandate records through the injected persistence bean. A record is built in
 * one of two ways: by converting the presidency part of a request mandate, or by filling a new
 * record from a saved mandate plus the DOU publication date and parecer number of the registration
 * VO. In both save paths the record's id is copied from another object, so it shares its key with
 * that mandate. The lookup by candidate person goes straight to persistence.
 */
package br.gov.evvenia.sib.business.impl;

import br.gov.evvenia.sib.business.MandatoPresidenciaNegocio;
import br.gov.evvenia.sib.model.Mandato;
import br.gov.evvenia.sib.model.MandatoPresidencia;
import br.gov.evvenia.sib.model.temp.MandatoSolicitacaoAcesso;
import br.gov.evvenia.sib.persistence.MandatoPresidenciaPersistencia;
import br.gov.evvenia.sib.vo.MandatoVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import javax.ejb.EJB;
import javax.ejb.Stateless;

@Stateless
public class MandatoPresidenciaNegocioImpl extends BackendNegocioBase implements MandatoPresidenciaNegocio {

	@EJB
	private MandatoPresidenciaPersistencia persistencia;
	
	@Override
	public void salvar(MandatoSolicitacaoAcesso mandatoSolicitacaoAcesso, MandatoVO mandatoVO) {
		MandatoPresidencia mandatoPresidencia = converter(mandatoSolicitacaoAcesso.getMandatoPresidencia(), MandatoPresidencia.class);
		// The converted record takes the id of the given mandate VO, not the id it carried in the
		// request data.
		mandatoPresidencia.setId(mandatoVO.getId());
		persistencia.gravar(mandatoPresidencia);
	}
	
	@Override
	public void manterMandatoCadastro(Mandato mandato, final SolicitacaoSIBVO cadastro) {
		persistencia.gravar(preencherDadosMandatoPresidencia(mandato, cadastro));
	}
	
	private MandatoPresidencia preencherDadosMandatoPresidencia(Mandato mandato, final SolicitacaoSIBVO cadastro)  {
		MandatoPresidencia mandatoPresidencia = new MandatoPresidencia();
		mandatoPresidencia.setMandato(mandato);
		// The id is the mandate's own id, unboxed to long, so a mandate without an id cannot be
		// filled here.
		mandatoPresidencia.setId(mandato.getId().longValue());
		mandatoPresidencia.setDataPublicacaoDOU(cadastro.getDataPublicacaoDOU());
		mandatoPresidencia.setNumeroParecer(cadastro.getNumeroParecer());
		return mandatoPresidencia;
	}

	@Override
	public MandatoPresidencia buscarMandatoPorUsuario(final Long idPessoaCandidata) {
		return persistencia.obterMandatoPorUsuario(idPessoaCandidata);
	}
	
}
