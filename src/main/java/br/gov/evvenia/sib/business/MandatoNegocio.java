package br.gov.evvenia.sib.business;

import br.gov.evvenia.sib.model.Mandato;
import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.model.temp.MandatoSolicitacaoAcesso;
import br.gov.evvenia.sib.vo.MandatoVO;
import br.gov.evvenia.sib.vo.temp.MandatoSolicitacaoAcessoVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import java.util.List;

import javax.ejb.Local;

@Local
public interface MandatoNegocio {

	/**
	 * Busca todos os Mandatos cadastrados
	 * @return
	 */
	public List<Mandato> buscarTodos();
	
	/**
	 * Obtem a lista de mandatos que vencem em menos de 60 dias.
	 * 
	 * @return List<MandatoVO>
	 */
	List<MandatoVO> obterMandatoMenorSessentaDias();
	
	/**
	 * Salva o mandatos do usuário 
	 * @param idSolicitacao
	 * @param mandatos
	 */
	void salvar(final Long idSolicitacao, final List<MandatoSolicitacaoAcessoVO> mandatos);

	/**
	 * Salva um mandato do usuário
	 * @param mandato
	 * @return
	 */
	public Mandato salvar(final Mandato mandato);
	
	/**
	 * A literal null as the second argument does not compile, because it matches both two-argument
	 * salvar overloads.
	 */
	public MandatoVO salvar(final Long idUsuario, final MandatoSolicitacaoAcesso mandatoSolicitacaoAcesso);

	public void manterDadosMandatoCadastroUsuario(final Usuario usuario, SolicitacaoSIBVO vo);

	public void migrarParaMandatoBiosseguranca(final SolicitacaoSIBVO solicitacaoSIBVO);

	/**
	 * Returns nothing, so a failed date check can only be reported by an exception.
	 */
	public void validarDatasMandatoCadastro(SolicitacaoSIBVO solicitacaoSIBVO);
	
	/**
	 * Takes the user entity, where the other lookups here take a Long id.
	 */
	public List<MandatoVO> mandatoPorUsuario(final Usuario usuario);
}
