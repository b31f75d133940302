package br.gov.evvenia.sib.business;

import br.gov.evvenia.sib.model.TelefonePessoaBiosseguranca;
import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;
import br.gov.evvenia.sib.vo.temp.TelefoneSolcitacaoVO;

import java.util.List;

import javax.ejb.Local;

@Local
public interface TelefonePessoaBiossegurancaNegocio {

	/**
	 * Salva a lista com os telefones de uma solicitação
	 * 
	 * @param idPessoaCandidata
	 * @param telefones
	 */
	void salvar(Long idPessoaCandidata, List<TelefoneSolcitacaoVO> telefones);

	/**
	 * Unlike the list overloads, saves a single entity and returns it.
	 */
	TelefonePessoaBiosseguranca salvar(final TelefonePessoaBiosseguranca telefonePessoaBiosseguranca);

	/**
	 * Mantem os dados de telefone do usuario, vindos do biosseguranca.
	 * 
	 * @param usuario
	 * @param solicitacaoVO
	 */
	public void manterDadosTelefoneCadastro(Usuario usuario, SolicitacaoSIBVO solicitacaoVO);
	
	/**
	 * A literal null as the first argument does not compile, because it matches both two-argument
	 * salvar overloads.
	 */
	public void salvar(SolicitacaoSIBVO solicitacaoSIBVO, List<TelefoneSolcitacaoVO> telefones);
}
