package br.gov.evvenia.sib.business;

import br.gov.evvenia.sib.vo.EmailVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import javax.ejb.Local;

/**
 * Interface que define as regras de negócio para os métodos da classe EmailNegocioImpl
 */
@Local
public interface EmailNegocio {
    
    /**
     * Envia um e-mail de acordo com o modelo informado.
     * 
     * @param emailVO EmailVO
     */
    public void enviarEmail(final EmailVO emailVO);
    
    /**
     * Avisa os usuarios por email do mandato vencido.
     */
    public void enviaEmailMandataVencido();
    
    /**
     * Envia email de notificação de análise após uma solicitação de cadastro
     * @param solicitacao
     */
    public void enviarEmailNotificacaoAnalise(SolicitacaoSIBVO solicitacao);

}
