package br.gov.evvenia.sib.persistence;

import br.gov.evvenia.jee.dto.PaginacaoDTO;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuario;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import java.util.List;

import javax.ejb.Local;

/**
 * Situation ids for obterDadosSolicitacoes are EnumSolicitacaoAcessoSituacao codes widened to
 * Long. SolicitacaoAcessoUsuarioPersistencia serves the same entity.
 */
@Local
public interface SolicitacaoAcessoSIBPersistencia extends PersistenciaBackend<SolicitacaoAcessoUsuario, Long> {

    /**
     * Método para verificar se um usuário já solicitou acesso anteriormente
     * 
     * @param idUsuario
     * @return - true se o usuário já solicitou acesso, do contrário retorna
     *         false.
     */
    public boolean verificarUsuarioSolicitouAcessoAnterior(Long idUsuario);

    /**
     * Método para obter as solicitações de acesso nas situações informadas.
     * 
     * @param paginacao
     * @param ids
     *            - (1, aguardando analise), (2, aprovada), (3, negada), (4,
     *            pendente)
     */
    public List<SolicitacaoAcessoUsuario> obterDadosSolicitacoes(PaginacaoDTO<SolicitacaoSIBVO> paginacao, List<Long> ids);
	

}
