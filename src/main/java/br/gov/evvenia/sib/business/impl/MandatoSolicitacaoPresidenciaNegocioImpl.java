/*
 * Writes and deletes the presidency record that hangs off a request mandate row, keyed by that
 * row's id. salvar copies the parecer number and DOU publication date from the request VO and
 * validates the date before writing. excluir looks the record up by the mandate row's id and
 * deletes it.
 */
package br.gov.evvenia.sib.business.impl;

import br.gov.evvenia.jee.exception.MensagemErro;
import br.gov.evvenia.jee.exception.NegocioException;
import br.gov.evvenia.sib.business.MandatoSolicitacaoPresidenciaNegocio;
import br.gov.evvenia.sib.model.temp.MandatoSolicitacaoAcesso;
import br.gov.evvenia.sib.model.temp.MandatoSolicitacaoPresidencia;
import br.gov.evvenia.sib.persistence.MandatoSolicitacaoPresidenciaPersistencia;
import br.gov.evvenia.sib.util.ValidarDadosUtils;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import java.text.SimpleDateFormat;

import javax.ejb.EJB;
import javax.ejb.Stateless;

@Stateless
public class MandatoSolicitacaoPresidenciaNegocioImpl extends BackendNegocioBase implements MandatoSolicitacaoPresidenciaNegocio {

	@EJB
	private MandatoSolicitacaoPresidenciaPersistencia persistencia;
	
	@Override
	public void salvar(MandatoSolicitacaoAcesso mandato, SolicitacaoSIBVO solicitacao) {
		MandatoSolicitacaoPresidencia mandatoPresidencia = new MandatoSolicitacaoPresidencia();
		
		// The record reuses the mandate row's id, so the mandate must already be saved when this
		// runs.
		mandatoPresidencia.setId(mandato.getId());
		mandatoPresidencia.setNumeroParecer(solicitacao.getNumeroParecer());
		mandatoPresidencia.setDataPublicacaoDOU(solicitacao.getDataPublicacaoDOU());
		
		// A new formatter is made per call because SimpleDateFormat keeps state between calls.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		// The DOU publication date must be filled in and validate before anything is written;
		// otherwise MSG48 is raised.
		if(mandatoPresidencia.getDataPublicacaoDOU() != null
				&& ValidarDadosUtils.verificaDataValida(sdf.format(mandatoPresidencia.getDataPublicacaoDOU()))){
			persistencia.gravar(mandatoPresidencia);
		}else{
			throw new NegocioException(new MensagemErro("MSG48"));
		}
	}

	@Override
	public void excluir(MandatoSolicitacaoAcesso mandatoSolicitacaoAcesso) {
		// The lookup goes by the mandate row's id, which is the same key salvar gave the record.
		MandatoSolicitacaoPresidencia mandatoSolicitacaoPresidencia = persistencia.obterPorIdMandatoBiossegurancaSolicitacao(mandatoSolicitacaoAcesso.getId());
		persistencia.excluir(mandatoSolicitacaoPresidencia);
	}

}
