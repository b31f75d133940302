/*
 * Assembles an Email in steps: a factory picks plain or HTML, the constructor loads the mail host
 * and port, each setter changes this builder and returns a fresh copy, and build() fills
 * placeholders and copies the fields into a new Email. Copies share the recipient and attachment
 * lists but get their own placeholder map and a Properties that falls back to the source's.
 */
package br.gov.evvenia.sib.business.email;

import br.gov.evvenia.sib.util.Constante;
import br.gov.evvenia.sib.util.PropertiesSib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class EmailBuilder {
	
	private List<String> para;
	private String de;
	private String assunto;
	private String conteudo;
	private List<String> anexos;
	/**
	 * Placeholder name to replacement; buildConteudo swaps each "<name>" in the content for its
	 * value.
	 */
	private Map<String, String> parametrosConteudo = new HashMap<>();
	private Email.TipoEmailEnum tipoEmailEnum = Email.TipoEmailEnum.SIMPLES;
	private String deAlias;
	private Properties properties;
	private PropertiesSib propertiesMail;
	
	private EmailBuilder(Email.TipoEmailEnum tipoEmailEnum) {
		this.para = new ArrayList<>();
		this.properties = new Properties();
		this.tipoEmailEnum = tipoEmailEnum;
		setPropertiesServer();
	}
	
	/**
	 * Copy constructor: it does not reload server settings; new Properties(source) keeps the
	 * source as defaults, so getProperty still finds host and port. propertiesMail stays null in
	 * copies.
	 */
	private EmailBuilder( EmailBuilder emailBuilder ) {
		this.para = emailBuilder.para;
		this.de = emailBuilder.de;
		this.assunto = emailBuilder.assunto;
		this.conteudo = emailBuilder.conteudo;
		this.parametrosConteudo = new HashMap<>(emailBuilder.parametrosConteudo);
		this.tipoEmailEnum = emailBuilder.tipoEmailEnum;
		this.properties = new Properties(emailBuilder.properties);
		this.deAlias = emailBuilder.deAlias;
		this.anexos = emailBuilder.anexos;
	}
	
	public Email build() {
		return construir(buildConteudo());
	}

	private Email construir(String conteudoFinal) {
		Email email = new Email();
		email.setPara(para);
		email.setDe(de);
		email.setAssunto(assunto);
		email.setConteudo(conteudoFinal);
		email.setTipoEmail(tipoEmailEnum);
		email.setProperties(properties);
		email.setDeAlias(deAlias);
		email.setAnexos(anexos);
		return email;
	}
	
	public static EmailBuilder buildEmailTipoHTML() {
		return new EmailBuilder(Email.TipoEmailEnum.HTML);
	}
	
	public static EmailBuilder buildEmailTipoSimples() {
		return new EmailBuilder(Email.TipoEmailEnum.SIMPLES);
	}
	
	public static EmailBuilder buildEmailBuilder(EmailBuilder emailBuilder) {
		return new EmailBuilder(emailBuilder);
	}
	
	/**
	 * Like every setter below, this changes the current builder first and then returns a copy of
	 * it, so later calls on the copy no longer reach this one except through the shared lists.
	 */
	public EmailBuilder setRemetente(String remetente) {
		this.de = remetente;
		return new EmailBuilder(this);
	}
	
	/**
	 * The list is shared with every copy, so the added address appears in all builders holding it.
	 */
	public EmailBuilder addDestinatario(String destinatario) {
		this.para.add(destinatario);
		return new EmailBuilder(this);
	}
	
	public EmailBuilder setDestinatario(List<String> destinatarios) {
		this.para = destinatarios;
		return new EmailBuilder(this);
	}
	
	public EmailBuilder setAssunto(String assunto) {
		this.assunto = assunto;
		return new EmailBuilder(this);
	}
	
	public EmailBuilder setConteudo(String conteudo) {
		this.conteudo = conteudo;
		return new EmailBuilder(this);
	}
	
	public EmailBuilder setAlias(String deAlias) {
		this.deAlias = deAlias;
		return new EmailBuilder(this);
	}
	
	public EmailBuilder setAnexos(List<String> anexos) {
		this.anexos = anexos;
		return new EmailBuilder(this);
	}
	
	public EmailBuilder addParametroConteudo(String parametro, String valor) {
		this.parametrosConteudo.put(parametro, valor);
		return new EmailBuilder(this);
	}
	
	public EmailBuilder setTipoEmailSimples() {
		this.tipoEmailEnum = Email.TipoEmailEnum.SIMPLES;
		return new EmailBuilder(this);
	}
	
	public EmailBuilder setTipoEmailHTML() {
		this.tipoEmailEnum = Email.TipoEmailEnum.HTML;
		return new EmailBuilder(this);
	}

	/**
	 * Replaces each "<name>" token with its value, e.g. content "Olá <nome>" with nome mapped to
	 * "Ana" gives "Olá Ana". Map order is unspecified, so a value containing another token may or
	 * may not be replaced in turn. With no parameters the content is returned as is, even when
	 * null.
	 */
	private String buildConteudo() {
		String retorno = conteudo;
		for (String parametro : parametrosConteudo.keySet()) {
			retorno = retorno.replace( "<" + parametro + ">", parametrosConteudo.get(parametro)); 
		}
		return retorno;
	}

	/**
	 * The same key constants serve both to read the configuration and to name the Session
	 * properties, so host and port reach JavaMail under those keys.
	 */
	private void setPropertiesServer() {
		propertiesMail = new PropertiesSib();
		this.properties.setProperty(Constante.CONFIG_MAIL_KEY_HOST, propertiesMail.recuperarContetudo(Constante.CONFIG_MAIL_KEY_HOST));
		this.properties.setProperty(Constante.CONFIG_MAIL_KEY_PORT, propertiesMail.recuperarContetudo(Constante.CONFIG_MAIL_KEY_PORT));
	}
}
