package br.gov.evvenia.sib.business;

import br.gov.evvenia.sib.model.temp.MandatoSolicitacaoAcesso;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuario;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;

/**
 * Local EJB view for the mandates of an access request. Arguments are passed by reference, so
 * changes to the VO reach the caller.
 */
@Local 
public interface MandatoSolicitacaoAcessoNegocio {

	/**
	 * Salva as informações referente ao mandato do Presidente da Subcomissão
	 * 
	 * @param solicitacaoUsuarioSalva
	 * @param solicitacaoSIBVO
	 */
	void salvarMandatoPresidencia(SolicitacaoAcessoUsuario solicitacaoUsuarioSalva, SolicitacaoSIBVO solicitacaoSIBVO);

	/**
	 * Salva as informações referente ao mandato do Membro da Subcomissão
	 * 
	 * @param solicitacaoUsuarioSalva
	 * @param solicitacaoSIBVO
	 */
	void salvarMandatoMembro(SolicitacaoAcessoUsuario solicitacaoUsuarioSalva, SolicitacaoSIBVO solicitacaoSIBVO);
	
	/**
	 * Keyed by the request id and returns entities, where recuperarDadosMandato fills a VO
	 * instead.
	 */
	List<MandatoSolicitacaoAcesso> recuperarPorIdSolicitacaoAcesso(Long idSolicitacaoAcesso);

	/**
	 * Preenche as informações sobre mandato para possibilidade de edição
	 * @param solicitacaoSIBVO
	 * @return
	 */
	public SolicitacaoSIBVO recuperarDadosMandato(SolicitacaoSIBVO solicitacaoSIBVO);

	/**
	 * Método que salva os dados dos mandatos (presidente/membro) para uma solicitacao.
	 * 
	 * @param solicitacaoUsuarioSalva
	 * @param solicitacaoSIBVO
	 */
	void salvarMandatos(SolicitacaoAcessoUsuario solicitacaoUsuarioSalva, SolicitacaoSIBVO solicitacaoSIBVO);

	/**
	 * Validações de datas de início e fim
	 * 
	 * @param dataInicioMandato
	 * @param dataFimMandato
	 */
	void validarDatasMandato(Date dataInicioMandato, Date dataFimMandato);
	
	/**
	 * Removes by the whole request VO, where MandatoSolicitacaoPresidenciaNegocio.excluir takes a
	 * single mandate.
	 */
	public void excluir(SolicitacaoSIBVO solicitacaoSIBVO);
}
