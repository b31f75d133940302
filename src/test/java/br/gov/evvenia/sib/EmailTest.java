/*
 * Sends one HTML e-mail through EmailNegocio to the GreenMail SMTP server. The test then checks
 * what arrived: one stored copy per recipient, the sender, both TO addresses on the message, the
 * subject, and HTML content.
 */
package br.gov.evvenia.sib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.evvenia.sib.business.EmailNegocio;
import br.gov.evvenia.sib.vo.EmailVO;

import com.icegreen.greenmail.util.GreenMailUtil;

import jakarta.mail.Message;
import jakarta.mail.internet.MimeMessage;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Envio de e-mail (J10) ao SMTP do GreenMail.
 */
class EmailTest extends SuporteTeste {

	@Test
	void enviaEmailHtml() throws Exception {
		// Clears the mailboxes first so that only this test's messages are counted.
		SIB.getSmtp().purgeEmailFromAllMailboxes();
		EmailVO email = new EmailVO();
		email.setRemetente("remetente@sib.example");
		email.setDestinatarios(Arrays.asList("um@sib.example", "dois@sib.example"));
		email.setAssunto("Assunto do teste");
		email.setConteudo("<b>Conteúdo</b>");
		bean(EmailNegocio.class).enviarEmail(email);

		MimeMessage[] recebidas = SIB.getSmtp().getReceivedMessages();
		// GreenMail stores one copy for each recipient, so one message sent to two addresses gives
		// two received messages.
		assertEquals(2, recebidas.length);
		MimeMessage mensagem = recebidas[0];
		assertEquals("remetente@sib.example", mensagem.getFrom()[0].toString());
		// Both addresses appear as TO recipients on the same message.
		assertEquals(2, mensagem.getRecipients(Message.RecipientType.TO).length);
		assertEquals("Assunto do teste", mensagem.getSubject());
		// The raw body includes the text/html content type, which shows that the content was sent
		// as HTML.
		assertTrue(GreenMailUtil.getBody(mensagem).contains("text/html"));
		assertTrue(GreenMailUtil.getBody(mensagem).contains("<b>Conte"));
	}
}
