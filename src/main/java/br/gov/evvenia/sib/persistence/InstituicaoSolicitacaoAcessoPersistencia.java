package br.gov.evvenia.sib.persistence;

import br.gov.evvenia.sib.model.temp.InstituicaoSolicitacaoAcesso;
import br.gov.evvenia.sib.model.temp.InstituicaoSolicitacaoAcessoID;
import br.gov.evvenia.sib.vo.temp.InstituicaoSolicitacaoAcessoVO;

import javax.ejb.Local;

@Local
public interface InstituicaoSolicitacaoAcessoPersistencia extends PersistenciaBackend<InstituicaoSolicitacaoAcesso, InstituicaoSolicitacaoAcessoID> {

	/**
	 * Gives only a yes or no; the matching record is not returned.
	 */
	boolean verificarCQBCadastrado(String cqb);

	/**
	 * Returns a VO, while obterInstituicaoSolicitacaoPor returns the entity for a request id.
	 */
	InstituicaoSolicitacaoAcessoVO obterInstituicaoPorIdSolicitacao(Long idSolicitacao);

	InstituicaoSolicitacaoAcesso obterInstituicaoSolicitacaoPor(Long idSolicitacaoAcesso);

	/**
	 * Conta as solicitações de acesso ligadas à instituição que têm o perfil informado.
	 * @param idInstituicao Long
	 * @param idPerfil Integer
	 * @return Long, 0 quando não há nenhuma
	 */
	Long contarSolicitacoesComPerfil(Long idInstituicao, Integer idPerfil);

}
