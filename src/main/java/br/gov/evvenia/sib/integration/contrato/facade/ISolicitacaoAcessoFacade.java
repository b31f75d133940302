package br.gov.evvenia.sib.integration.contrato.facade;

import br.gov.evvenia.sib.integration.contrato.vo.SolicitacaoAcessoSituacaoVO;
import br.gov.evvenia.sib.integration.contrato.vo.SolicitacaoAcessoVO;

import java.util.List;

/**
 * Contract for creating, querying and changing the situation of access requests, and for removing
 * refused ones by id.
 */
public interface ISolicitacaoAcessoFacade {
    /**
     * Salva a Solicitação para Concessão de Acesso
     * 
     * @param solicitacao {@link SolicitacaoAcessoVO}
     * @return {@link SolicitacaoAcessoVO}
     */
    SolicitacaoAcessoVO salvar(SolicitacaoAcessoVO solicitacao);

    /**
     * Recupera uma solicitação pelo ID

     * @param idSolicitacao Long
     * @return solicitacaoAcessoVO {@link SolicitacaoAcessoVO}
     */
    SolicitacaoAcessoVO consultar(Long idSolicitacao);

    /**
     * Altera a Situação de uma Solicitação
     * 
     * @param solicitacao {@link SolicitacaoAcessoSituacaoVO}
     */
    void alterarSituacao(SolicitacaoAcessoSituacaoVO solicitacao);

    /**
     * Consulta uma ou mais solicitações por parâmetro
     * @param solicitacao {@link SolicitacaoAcessoVO}
     * @return {@link SolicitacaoAcessoVO}
     */
    List<SolicitacaoAcessoVO> consultarPorParametros(SolicitacaoAcessoVO solicitacao);


    /**
     * Método responsável por recuperar uma lista de ids de solicitações recusadas pelo número de dias informado
     * @param dias Integer
     * @param siglaProjeto String
     * @return List<Long>
     */
    List<Long> recuperaSolicitacoesRecusadasPorDias(Integer dias, String siglaProjeto);


    /**
     * Método responsável por deletar um lista de ids.
     * @param ids List<Long>
     */
    void deleteSolicitacoesRecusadas(List<Long> ids);

}
