/*
 * Keeps the mandate rows of an access request: one row for the member mandate and, when the
 * request says so, a second row for the presidency mandate with a linked presidency record. Saving
 * goes through salvarMandatos. It saves nothing unless both member dates are present. It validates
 * those dates, then either updates every stored row in place or creates new rows when none exist.
 * Reading copies the stored rows back into the request VO. Deleting removes each linked presidency
 * record before its mandate row.
 */
package br.gov.evvenia.sib.business.impl;

import br.gov.evvenia.jee.exception.MensagemErro;
import br.gov.evvenia.jee.exception.NegocioException;
import br.gov.evvenia.sib.business.MandatoSolicitacaoAcessoNegocio;
import br.gov.evvenia.sib.business.MandatoSolicitacaoPresidenciaNegocio;
import br.gov.evvenia.sib.model.temp.MandatoSolicitacaoAcesso;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuario;
import br.gov.evvenia.sib.persistence.MandatoSolicitacaoAcessoPersistencia;
import br.gov.evvenia.sib.util.ValidarDadosUtils;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.apache.commons.collections.CollectionUtils;

@Stateless
public class MandatoSolicitacaoAcessoNegocioImpl extends BackendNegocioBase implements MandatoSolicitacaoAcessoNegocio {

	@EJB
	private MandatoSolicitacaoAcessoPersistencia persistencia;
	
	@EJB
	private MandatoSolicitacaoPresidenciaNegocio mandatoPresidenciaNegocio;

	@Override
	public void salvarMandatoPresidencia(SolicitacaoAcessoUsuario solicitacaoUsuario, SolicitacaoSIBVO solicitacao) {
		// Nothing is written when the request does not ask for a presidency mandate.
		if(solicitacao.isMandatoPresidencia()){
			MandatoSolicitacaoAcesso mandato = new MandatoSolicitacaoAcesso();
			mandato.setSolicitacao(solicitacaoUsuario);
			mandato.setIsMandatoPresidencia(solicitacao.isMandatoPresidencia());
			mandato.setDataInicio(solicitacao.getDataInicioMandatoPresidencia());
			mandato.setDataFim(solicitacao.getDataFimMandatoPresidencia());
			// The saved row is kept because its generated id is what the presidency record is
			// keyed by in the next call.
			mandato = persistencia.gravar(mandato);
			// The presidency record stores the DOU date and parecer and raises MSG48 if the DOU
			// date is missing or invalid.
			mandatoPresidenciaNegocio.salvar(mandato,  solicitacao);
		}
	}

	@Override
	public void salvarMandatoMembro(SolicitacaoAcessoUsuario solicitacaoUsuario, SolicitacaoSIBVO solicitacao) {
		// The member row carries no presidency flag and gets no linked presidency record.
		MandatoSolicitacaoAcesso mandato = new MandatoSolicitacaoAcesso();
		mandato.setSolicitacao(solicitacaoUsuario);
		mandato.setDataInicio(solicitacao.getDataInicioMandato());
		mandato.setDataFim(solicitacao.getDataFimMandato());
		persistencia.gravar(mandato);
	}

	@Override
	public List<MandatoSolicitacaoAcesso> recuperarPorIdSolicitacaoAcesso(Long idSolicitacaoAcessoSistema) {
		return persistencia.obterMandatoPorIdentificadorSolicitacao(idSolicitacaoAcessoSistema);
	}

	/**
	 * Copies every stored mandate of the request into the VO: the presidency mandate fills the
	 * presidency fields and the member mandate the member dates.
	 */
	@Override
	public SolicitacaoSIBVO recuperarDadosMandato(SolicitacaoSIBVO solicitacao) {
		List<MandatoSolicitacaoAcesso> mandatos = persistencia.obterMandatoPorIdentificadorSolicitacao(solicitacao.getId());
		for (MandatoSolicitacaoAcesso mandato : mandatos) {
			if(mandato.getIsMandatoPresidencia()){
				solicitacao.setDataInicioMandatoPresidencia(mandato.getDataInicio());
				solicitacao.setDataFimMandatoPresidencia(mandato.getDataFim());
				solicitacao.setDataPublicacaoDOU(mandato.getMandatoPresidencia().getDataPublicacaoDOU());
				solicitacao.setNumeroParecer(mandato.getMandatoPresidencia().getNumeroParecer());
				solicitacao.setMandatoPresidencia(true);
			}else{
				solicitacao.setDataInicioMandato(mandato.getDataInicio());
				solicitacao.setDataFimMandato(mandato.getDataFim());
			}
		}
		return solicitacao;
	}
	
	@Override
	public void validarDatasMandato(Date dataInicio, Date dataFim) {
		// Checks run in order: MSG48 for a missing or unreadable date, then MSG39 for a start
		// after now, then MSG28 for an end before the start. Equal start and end dates pass, since
		// before is strict; for example, a start of 01/03/2020 and an end of 28/02/2020 give
		// MSG28.
		verificarDatasValidas(dataInicio, dataFim);
		if(dataInicio.after(new Date())){
			throw new NegocioException(new MensagemErro("MSG39"));
		}
		
		if(dataFim.before(dataInicio)){
			throw new NegocioException(new MensagemErro("MSG28"));
		}
	}

	@Override
	public void salvarMandatos(SolicitacaoAcessoUsuario solicitacaoSIB, SolicitacaoSIBVO solicitacao){
		// Only the member dates decide whether anything is saved. A request with presidency dates
		// but no member dates writes nothing.
		if(verificaPossuiDadosMandato(solicitacao)){
			validarDatasMandato(solicitacao.getDataInicioMandato(), solicitacao.getDataFimMandato());
			List<MandatoSolicitacaoAcesso> mandatos = persistencia.obterMandatoPorIdentificadorSolicitacao(solicitacao.getId());
			// An empty result sends the request down the creation path instead of the update path.
			atualizarPersistirMandatos(mandatos, solicitacao, solicitacaoSIB);
		}
	}

	@Override
	public void excluir(SolicitacaoSIBVO solicitacao) {
		List<MandatoSolicitacaoAcesso> mandatosSolicAcesso = recuperarPorIdSolicitacaoAcesso(solicitacao.getId());
		for (MandatoSolicitacaoAcesso mandatoSolicitacaoAcesso : mandatosSolicAcesso) {
			// The presidency record is removed first because it is looked up through the mandate
			// row's id.
			seMandatoPresidenciaExcluir(mandatoSolicitacaoAcesso);
			persistencia.excluir(mandatoSolicitacaoAcesso);
		}
	}

	private void seMandatoPresidenciaExcluir(MandatoSolicitacaoAcesso mandatoSolicitacaoAcesso) {
		if(mandatoSolicitacaoAcesso.getIsMandatoPresidencia()){
			mandatoPresidenciaNegocio.excluir(mandatoSolicitacaoAcesso);
		}
	}

	private void verificarDatasValidas(Date dataInicio, Date dataFim) {
		verificarDataValida(dataInicio);
		verificarDataValida(dataFim);
	}

	/**
	 * The date is formatted as dd/MM/yyyy and the text is checked again. A null date gives MSG48.
	 */
	private void verificarDataValida(Date data) {
		// A new formatter is made on each call, since SimpleDateFormat keeps internal state.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		if(data == null || !ValidarDadosUtils.verificaDataValida(sdf.format(data))){
			throw new NegocioException(new MensagemErro("MSG48"));
		}
	}
	
	/**
	 * Changes a copy of the stored mandate: a presidency mandate takes the presidency dates, DOU
	 * date and parecer (through its linked presidency record), any other the member dates.
	 */
	private MandatoSolicitacaoAcesso atualizarDadosMandato(MandatoSolicitacaoAcesso mandato, SolicitacaoSIBVO solicitacao){
		MandatoSolicitacaoAcesso mandatoSolicitacao = new MandatoSolicitacaoAcesso(mandato);		
		if(mandato.getIsMandatoPresidencia()){
			// Presidency dates are validated here, when a stored presidency row is updated, and
			// not in salvarMandatos.
			validarDatasMandato(solicitacao.getDataInicioMandatoPresidencia(), solicitacao.getDataFimMandatoPresidencia());
			mandatoSolicitacao.setDataFim(solicitacao.getDataFimMandatoPresidencia());
			mandatoSolicitacao.setDataInicio(solicitacao.getDataInicioMandatoPresidencia());
			mandatoSolicitacao.getMandatoPresidencia().setDataPublicacaoDOU(solicitacao.getDataPublicacaoDOU());
			mandatoSolicitacao.getMandatoPresidencia().setNumeroParecer(solicitacao.getNumeroParecer());
		}else{			
			mandatoSolicitacao.setDataFim(solicitacao.getDataFimMandato());
			mandatoSolicitacao.setDataInicio(solicitacao.getDataInicioMandato());
		}
		return mandatoSolicitacao;
	}
	
	private void atualizarPersistirMandatos(final List<MandatoSolicitacaoAcesso> mandatos, final SolicitacaoSIBVO solicitacao, final SolicitacaoAcessoUsuario solicitacaoSIB){
		// When rows are stored, each one is updated and written again. When none are stored, the
		// presidency row (only if requested) and the member row are created.
		if(CollectionUtils.isNotEmpty(mandatos)){
			for (MandatoSolicitacaoAcesso mandato : mandatos) {
				persistencia.gravar(atualizarDadosMandato(mandato, solicitacao));
			}
		}else{
			salvarMandatoPresidencia(solicitacaoSIB, solicitacao);
			salvarMandatoMembro(solicitacaoSIB, solicitacao);
		}
	}

	private boolean verificaPossuiDadosMandato(SolicitacaoSIBVO solicitacao) {
		// The end date is tested before the start date, but both must be non-null for mandate data
		// to count as present.
		return solicitacao.getDataFimMandato() != null && solicitacao.getDataInicioMandato() != null;
	}

}
