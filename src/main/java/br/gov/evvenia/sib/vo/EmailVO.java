/*
 * Carries an e-mail to send: sender, recipients, subject and content. EmailTest passes it to
 * EmailNegocio.enviarEmail.
 */
package br.gov.evvenia.sib.vo;

import br.gov.evvenia.jee.vo.BaseVO;

import java.util.List;

/**
 * Mensagem de e-mail a enviar.
 */
public class EmailVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private String remetente;
	/**
	 * In EmailTest, two addresses here give one message that names both addresses as TO
	 * recipients.
	 */
	private List<String> destinatarios;
	private String assunto;
	/**
	 * Sent as HTML: EmailTest checks that the received body includes "text/html".
	 */
	private String conteudo;

	public String getRemetente() {
		return remetente;
	}

	public void setRemetente(String remetente) {
		this.remetente = remetente;
	}

	public List<String> getDestinatarios() {
		return destinatarios;
	}

	public void setDestinatarios(List<String> destinatarios) {
		this.destinatarios = destinatarios;
	}

	public String getAssunto() {
		return assunto;
	}

	public void setAssunto(String assunto) {
		this.assunto = assunto;
	}

	public String getConteudo() {
		return conteudo;
	}

	public void setConteudo(String conteudo) {
		this.conteudo = conteudo;
	}
}
