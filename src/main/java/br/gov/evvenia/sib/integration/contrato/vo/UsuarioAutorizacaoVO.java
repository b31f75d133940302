/*
 * Holds an administrator returned by the authorization service: a name and a secondary e-mail.
 * Unknown JSON properties are ignored during deserialization.
 */
package br.gov.evvenia.sib.integration.contrato.vo;

import br.gov.evvenia.jee.vo.BaseVO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Administrador de um sistema no serviço de autorização.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UsuarioAutorizacaoVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private String nome;
	/**
	 * Only the secondary e-mail is mapped; other addresses in the JSON are dropped.
	 */
	private String emailSecundario;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getEmailSecundario() {
		return emailSecundario;
	}

	public void setEmailSecundario(String emailSecundario) {
		this.emailSecundario = emailSecundario;
	}
}
