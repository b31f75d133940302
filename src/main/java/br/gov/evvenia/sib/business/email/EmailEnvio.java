/*
 * Sends an Email with JavaMail: the three public entry points differ only in how failures are
 * handled and all call envia, which builds a MIME message with sender, To recipients, a UTF-8
 * subject, one body part and then the attachments, and hands it to Transport. Fields are read
 * straight from Email, so it should come fully built from EmailBuilder.
 */
package br.gov.evvenia.sib.business.email;

import br.gov.evvenia.jee.exception.NegocioException;

import java.io.UnsupportedEncodingException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public abstract class EmailEnvio {

	private static final Logger LOGGER = Logger.getLogger(EmailEnvio.class.getName());
	private static final String CHARSET_DEFAULT = "UTF-8";
	
	/**
	 * Método de envio de email com tratamento genérico de exceção.
	 * 
	 * @param email
	 */
	public static void enviar(Email email) {

		try {
			envia(email);
		} catch (Exception mex) {
			LOGGER.log(Level.WARNING, mex.getMessage(), mex);
			NegocioException.throwExceptionErro(mex.getMessage());
		}
	}
	
	/**
	 * Método de envio de email que faz o tratamento específico de exceção.
	 * 
	 * @param email
	 * @throws javax.mail.internet.AddressException
	 * @throws java.io.UnsupportedEncodingException
	 * @throws javax.mail.MessagingException
	 */
	public static void enviarComTratamentoEspecifico(Email email) throws UnsupportedEncodingException, MessagingException  {
		
		envia(email);
	}
	
	public static void enviarSemRollback(Email email) {
		
		try {
			envia(email);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, e.getMessage(), e);
		}
	}
	
	private static void envia(Email email) throws UnsupportedEncodingException, MessagingException {

		// getDefaultInstance returns a session shared across the JVM; the properties count only
		// when it is first created, so host and port of later emails do not replace the first
		// ones.
		Session session = Session.getDefaultInstance(email.properties);

		MimeMessage message = new MimeMessage(session);
		messageSetFrom(email, message);
		for (String destinatario : email.para) {
			// InternetAddress parses each address and throws AddressException on a malformed one,
			// which stops the send before anything is transmitted.
			message.addRecipient(Message.RecipientType.TO, new InternetAddress(destinatario));
		}

		message.setSubject(email.assunto, CHARSET_DEFAULT);

		MimeBodyPart mimeBodyPartPrincipal = new MimeBodyPart();
		tratarTipoEnvio(email, mimeBodyPartPrincipal);

		// The main body is added first so it is the first part; attachments follow in list order.
		Multipart multipart = new MimeMultipart();
		multipart.addBodyPart(mimeBodyPartPrincipal);
		
		gerenciarAnexos(email, multipart);
		
		message.setContent(multipart);

		Transport.send(message);
	}
	
	private static void gerenciarAnexos(Email email, Multipart multipart) throws MessagingException {

		if(!CollectionUtils.isEmpty(email.anexos)) {
			
			for (String path : email.anexos) {
				FileDataSource fileDataSource = new FileDataSource(path);
				multipart.addBodyPart(getAnexo(fileDataSource));
			}
		}
	}
	
	/**
	 * The attachment name is the file-name part of the path; the file is read only when the
	 * message is written out, so a missing file fails during Transport.send.
	 */
	private static MimeBodyPart getAnexo(FileDataSource fileDataSource) throws MessagingException {
		
		MimeBodyPart anexo = new MimeBodyPart();
		anexo.setDataHandler(new DataHandler(fileDataSource));
		anexo.setFileName(fileDataSource.getName());
		
		return anexo;
	}
	
	private static void messageSetFrom(Email email, MimeMessage message) throws MessagingException, UnsupportedEncodingException {
		
		InternetAddress address = new InternetAddress(email.de);
		// A blank alias leaves the bare address; setPersonal can throw
		// UnsupportedEncodingException, which is why this method declares it.
		if(StringUtils.isNotBlank(email.deAlias)) {
			address.setPersonal(email.deAlias);
		}
		
		message.setFrom(address);
	}

	private static void tratarTipoEnvio(Email email, MimeBodyPart mimeBodyPartPrincipal) throws MessagingException {

		// SIMPLES goes through setText as plain text; HTML builds "text/html; charset=UTF-8" from
		// valor. A null type matches neither branch and leaves the body part without content.
		if (Email.TipoEmailEnum.SIMPLES.equals(email.tipoEmail)) {
			mimeBodyPartPrincipal.setText(email.conteudo, CHARSET_DEFAULT);
		} else if (Email.TipoEmailEnum.HTML.equals(email.tipoEmail)) {
			String type = new StringBuilder().append(email.tipoEmail.valor ).append("; charset=" ).append( CHARSET_DEFAULT).toString();
			mimeBodyPartPrincipal.setContent(email.conteudo, type); 
		}
	}
}
