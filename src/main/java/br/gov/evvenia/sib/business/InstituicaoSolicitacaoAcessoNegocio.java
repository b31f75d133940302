package br.gov.evvenia.sib.business;

import br.gov.evvenia.sib.model.temp.InstituicaoSolicitacaoAcesso;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuario;
import br.gov.evvenia.sib.model.temp.SolicitacaoSIB;
import br.gov.evvenia.sib.vo.temp.InstituicaoSolicitacaoAcessoVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import javax.ejb.Local;

@Local
public interface InstituicaoSolicitacaoAcessoNegocio { 
	
	/**
	 * Takes the request entity itself, while salvarInstituicao takes the per-user request plus the
	 * VO.
	 */
	void salvar(SolicitacaoSIB solicitacao, InstituicaoSolicitacaoAcessoVO instituicaoSolicitacao);

	/**
	 * Returns a VO, while obterInstituicaoSolicitacaoPor returns the entity for the same request
	 * id.
	 */
	InstituicaoSolicitacaoAcessoVO obterInstituicaoSolicitacao(final Long idSolicitacao);
	
	/**
    * Verificar se ja existe outro perfil com os IDs de instituicao e perfil informados.
    * @param idInstituicao Long
    * @param idPerfil Integer
    * @return Long
    */
   Long verificarPerfisCadastradosParaInstituicao(final Long idInstituicao, final Integer idPerfil);

   void salvarInstituicao(SolicitacaoAcessoUsuario solicitacaoUsuario, SolicitacaoSIBVO solicitacaoSIBVO);

   /**
    * Returns nothing, so the outcome of the check can only surface as an exception.
    */
   void verificarCQBJaCadastrado(String cqb);
   
   public void excluir(SolicitacaoSIBVO solicitacaoSIBVO);
   
   /**
    * Retorna a instituicao relacionada com a solicitacao do usuario baseado no id da solicitacao.
    * @param idSolicitacao
    * @return InstituicaoSolicitacaoAcesso
    */
   InstituicaoSolicitacaoAcesso obterInstituicaoSolicitacaoPor(final Long idSolicitacao);
}
