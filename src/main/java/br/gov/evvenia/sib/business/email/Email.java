/*
 * Holds the fields of one outgoing message, filled by EmailBuilder through its setters and read
 * directly by EmailEnvio through package access, since it has no getters. Lists and Properties are
 * stored by reference as given, so a later change to the caller's list shows in the message.
 */
package br.gov.evvenia.sib.business.email;

import java.util.List;
import java.util.Properties;

public class Email {
	
	protected List<String> para;
	protected String de;
	protected String deAlias;
	protected String assunto;
	protected String conteudo;
	protected List<String> anexos;
	protected TipoEmailEnum tipoEmail;
	protected Properties properties;
	
	/**
	 * Only the HTML constant's valor is read, as the MIME type when sending.
	 */
	protected enum TipoEmailEnum {
		SIMPLES("text"),
		HTML("text/html");
		
		protected String valor;
		private TipoEmailEnum(String valor) {
			this.valor = valor;
		}
	}

	public void setPara(List<String> para) {
		this.para = para;
	}

	public void setDe(String de) {
		this.de = de;
	}
	
	public void setDeAlias(String deAlias) {
		this.deAlias = deAlias;
	}

	public void setAssunto(String assunto) {
		this.assunto = assunto;
	}

	public void setConteudo(String conteudo) {
		this.conteudo = conteudo;
	}
	
	public void setAnexos(List<String> anexos) {
		this.anexos = anexos;
	}

	public void setTipoEmail(TipoEmailEnum tipoEmail) {
		this.tipoEmail = tipoEmail;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
	}
}
