/*
 * Central string constants for the system: its acronym, request status labels, a key named for a
 * request VO, SMTP property keys and HTML e-mail texts for end-of-mandate notices. The three
 * templates use MessageFormat placeholders such as {0}, so a caller like
 * formatarStringParametrizada fills them with its arguments in order. The private constructor
 * keeps the class from being instantiated.
 */
package br.gov.evvenia.sib.util;

public class Constante {
	

    public static final String SIGLA_SISTEMA = "SIB";
    
    public static final String SITUACAO_AGUARDANDO_ANALISE = "Aguardando Análise";
    
    public static final String SITUACAO_PENDENTE = "Pendente";
    
	public static final String SITUACAO_APROVADO = "Aprovada";
	
	public static final String SITUACAO_ANALISE_AJUSTE = "Análise dos Ajustes Realizados"; 

    public static final String SOLICITACAO_SIB_VO = "solicitacaoSIBVO";
    
    public static final String CONFIG_MAIL_KEY_HOST = "mail.smtp.host";
    
    /**
     * Both SMTP keys match the standard JavaMail property names.
     */
    public static final String CONFIG_MAIL_KEY_PORT = "mail.smtp.port";

    public static final String EMAIL_SUSTENTACAO_MCTI = "secretaria@sib.example";
    
    public static final String ASSUNTO_EMAIL_TERMINO_MANDATO = "Término de Mandato.";
    
    /**
     * Lines are joined with </br> tags, and this footer is concatenated into each mandate template
     * below, so editing it changes all three messages.
     */
    public static final String RODAPE_EMAIL = "CTNBio – Comissão Técnica de Biossegurança</br>"+
    		"Secretária Executiva</br>"+ 
    		"Fone: (00) 0000-0000</br>"+
    		"E-mail: secretaria@sib.example.";
    
    public static final String EMAIL_TERMINO_MANDATO_ADMIN = "Prezado(a) {0},</br></br>"+ 
    		 " O usuário {1} teve seu término de mandato expirado</br> Por favor, inativa-lo no Módulo de Autenticação.</br></br>Atenciosamente,</br></br>"+
    		 RODAPE_EMAIL;

    public static final String EMAIL_TERMINO_MANDATO_COORD = "Prezado(a) {0}, </br></br>"+
    		 " O usuário {1} terá seu término de mandato expirado em {2}.</br></br>Atenciosamente,</br></br>"+
    		 RODAPE_EMAIL;
        
    public static final String EMAIL_TERMINO_MANDATO_MEMBRO = "Prezado(a) {0}, </br></br>"+
    		 " Seu mandato será expirado em {1}. A partir dessa data seu acesso ao SIB – Sistema de Informações em Biossegurança será removido.</br></br>Atenciosamente,</br></br>"+
    		 RODAPE_EMAIL;      
    

    /**
     * Construtor privado
     */
	private Constante() {
		super();
	}
	
	
}
