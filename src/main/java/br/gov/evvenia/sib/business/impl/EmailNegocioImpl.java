/*
 * Sends HTML e-mails: notices about mandates that end soon, and notices of requests awaiting
 * analysis. For each mandate the repository returns, the notice job mails every system
 * administrator, then every coordinator, then every technical adviser, and finally the mandate
 * holder, each with a body filled by positional placeholders. Each term notice is built by
 * montaEmail with a fixed subject, one recipient and a fixed sender. Every message in this class
 * goes out through enviarEmail. Each name is read from the person facade, so every message costs
 * one lookup there.
 */
package br.gov.evvenia.sib.business.impl;

import br.gov.evvenia.sib.business.EmailNegocio;
import br.gov.evvenia.sib.business.email.EmailBuilder;
import br.gov.evvenia.sib.business.email.EmailEnvio;
import br.gov.evvenia.sib.integration.contrato.facade.impl.AutorizacaoFacade;
import br.gov.evvenia.sib.integration.contrato.facade.impl.PessoaFisicaFacade;
import br.gov.evvenia.sib.integration.contrato.vo.UsuarioAutorizacaoVO;
import br.gov.evvenia.sib.model.CargoUsuario;
import br.gov.evvenia.sib.persistence.CargoUsuarioPersistencia;
import br.gov.evvenia.sib.persistence.MandatoPersistencia;
import br.gov.evvenia.sib.persistence.UsuarioPersistencia;
import br.gov.evvenia.sib.util.Constante;
import br.gov.evvenia.sib.util.StringUtil;
import br.gov.evvenia.sib.vo.EmailVO;
import br.gov.evvenia.sib.vo.MandatoVO;
import br.gov.evvenia.sib.vo.UsuarioVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.inject.Inject;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

@Stateless
public class EmailNegocioImpl extends BackendNegocioBase implements EmailNegocio {

    /**
     * Turns person ids into names; every name placed in a term notice comes from here.
     */
    @Inject
    private PessoaFisicaFacade pessoaFacade;

    /**
     * Queried for the administrators of the project identified by the system acronym constant.
     */
    @Inject
    private AutorizacaoFacade autorizacaoFacade;

    @EJB
    private CargoUsuarioPersistencia cargoUsuarioPersistencia;

    @EJB
    private UsuarioPersistencia usuarioPersistencia;

    @EJB
    private MandatoPersistencia mandatoPersistencia;

    @Override
    public void enviarEmail(EmailVO emailVO) {
        // Copies sender, recipients, body and subject into one HTML message and sends it in a
        // single call, with no checks of its own, so callers filter out recipients without an
        // address first.
        EmailEnvio.enviar(
                EmailBuilder
                        .buildEmailTipoHTML()
                        .setRemetente(emailVO.getRemetente())
                        .setDestinatario(emailVO.getDestinatarios())
                        .setConteudo(emailVO.getConteudo())
                        .setAssunto(emailVO.getAssunto())
                        .build());
    }

    @Override
    public void enviaEmailMandataVencido() {
        // Each returned mandate is handled on its own; an empty list sends nothing at all.
        List<MandatoVO> listMandatosVencendo = mandatoPersistencia.obterMandatoMenorSessentaDias();

        for (MandatoVO mandatoVO : listMandatosVencendo) {
            // The holder's name is looked up once and reused in the notices to administrators,
            // coordinators and advisers below.
            String nome = getNomeUsuario(mandatoVO.getPessoa().getId());
            // A new formatter is made on each pass; it yields zero-padded day/month/year text,
            // used as the end-date placeholder.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            String dataFimMandato = dateFormat.format(mandatoVO.getDataFim());

            // Staff are notified before the holder, and once per expiring mandate, so with three
            // mandates each administrator receives three separate messages.
            montaEmailAdministrador(nome);
            montaEmailCoordenadores(nome, dataFimMandato);
            montaEmailAcessoresTecnicos(nome, dataFimMandato);

            // Placeholder {0} takes the holder's name and {1} the end date.
            EmailVO emailVO = montaEmail(StringUtil
                    .formatarStringParametrizada(
                            "Prezado(a) {0}, </br></br> Seu mandato será expirado em {1}. A partir dessa data seu acesso ao SIB – Sistema de Informações em Biossegurança será removido.</br></br>Atenciosamente,</br></br>CTNBio – Comissão Técnica de Biossegurança</br>Secretária Executiva</br>Fone: (00) 0000-0000</br>E-mail: secretaria@orgao.example.",
                            nome, dataFimMandato), mandatoVO.getPessoa().getEmail());

            // The message is built even when the holder has no address, but it is only sent when
            // the address is not null.
            if (mandatoVO.getPessoa().getEmail() != null) {
                enviarEmail(emailVO);
            }
        }

    }

    /**
     * Coordinators are reloaded for every expiring mandate; each message names the coordinator
     * ({0}), the holder ({1}) and the end date ({2}).
     */
    private void montaEmailCoordenadores(String nomeUsuario, String dataFimMandato) {
        List<CargoUsuario> coordenadores = cargoUsuarioPersistencia.obterCoordenadores();

        for (CargoUsuario cargoUsuario : coordenadores) {
            EmailVO emailVO = montaEmail(StringUtil
                    .formatarStringParametrizada(
                            "Prezado(a) {0}, </br></br> O usuário {1} terá seu término de mandato expirado em {2}.</br></br>Atenciosamente,</br></br>CTNBio – Comissão Técnica de Biossegurança</br>Secretária Executiva</br>Fone: (00) 0000-0000</br>E-mail: secretaria@orgao.example.",
                            getNomeUsuario(cargoUsuario.getPessoa().getId()), nomeUsuario, dataFimMandato),
                    cargoUsuario.getPessoa().getEmail());

            // Coordinators with a null address are skipped.
            if (cargoUsuario.getPessoa().getEmail() != null) {
                enviarEmail(emailVO);
            }
        }
    }

    /**
     * Advisers come as user records, and their own id is passed to the person facade to get the
     * name shown as {0}.
     */
    private void montaEmailAcessoresTecnicos(String nomeUsuario, String dataFimMandato) {
        List<UsuarioVO> acessores = usuarioPersistencia.obterAcessoresTecnicos();

        for (UsuarioVO usuarioVO : acessores) {
            EmailVO emailVO = montaEmail(StringUtil
                            .formatarStringParametrizada(
                                    "Prezado(a) {0}, </br></br> O usuário {1} terá seu término de mandato expirado em {2}.</br></br>Atenciosamente,</br></br>CTNBio – Comissão Técnica de Biossegurança</br>Secretária Executiva</br>Fone: (00) 0000-0000</br>E-mail: secretaria@orgao.example.",
                                    getNomeUsuario(usuarioVO.getId()), nomeUsuario, dataFimMandato),
                    usuarioVO.getEmail());

            if (usuarioVO.getEmail() != null) {
                enviarEmail(emailVO);
            }
        }
    }

    /**
     * The administrator's name is taken straight from the authorization record, and the message
     * goes to the secondary address; this body carries no end date.
     */
    private void montaEmailAdministrador(String nomeUsuario) {
        List<UsuarioAutorizacaoVO> administradores = getAdministradoresSistema();

        for (UsuarioAutorizacaoVO usuarioVO : administradores) {
            EmailVO emailVO = montaEmail(StringUtil
                    .formatarStringParametrizada(
                            "Prezado(a) {0},</br></br> O usuário {1} teve seu término de mandato expirado</br> Por favor, inativa-lo no Módulo de Autenticação.</br></br>Atenciosamente,</br></br>CTNBio – Comissão Técnica de Biossegurança</br>Secretária Executiva</br>Fone: (00) 0000-0000</br>E-mail: secretaria@orgao.example.",
                            usuarioVO.getNome(), nomeUsuario), usuarioVO.getEmailSecundario());
            if (usuarioVO.getEmailSecundario() != null) {
                enviarEmail(emailVO);
            }
        }
    }

    /**
     * Wraps the single recipient, possibly null, in a new list, so every term notice has exactly
     * one address, the same subject and the same sender.
     */
    private EmailVO montaEmail(String conteudo, String destinatario) {
        EmailVO emailVO = new EmailVO();
        emailVO.setAssunto(Constante.ASSUNTO_EMAIL_TERMINO_MANDATO);
        emailVO.setConteudo(conteudo);
        emailVO.setDestinatarios(new ArrayList<>());
        emailVO.getDestinatarios().add(destinatario);
        emailVO.setRemetente("secretaria@orgao.example");
        return emailVO;
    }

    private String getNomeUsuario(Long idPessoa) {
        return pessoaFacade.recuperarPessoa(idPessoa).getNome();
    }

    private List<UsuarioAutorizacaoVO> getAdministradoresSistema() {
        return autorizacaoFacade.recuperarAdministradorPorSiglaProjeto(Constante.SIGLA_SISTEMA);
    }

    /**
     * Runs only when at least one coordinator exists: it sets the sender, appends the signature to
     * the body, replaces the recipients and sends.
     */
    @Override
    public void enviarEmailNotificacaoAnalise(SolicitacaoSIBVO solicitacaoParaEnvio) {
        List<CargoUsuario> coordenadores = cargoUsuarioPersistencia.obterCoordenadores();
        if (CollectionUtils.isNotEmpty(coordenadores)) {
            solicitacaoParaEnvio.getEmailVO().setRemetente("secretaria@orgao.example");
            // Appends to the caller's own body in place, so the request object passed in keeps the
            // changed content after the call.
            solicitacaoParaEnvio.getEmailVO().setConteudo(solicitacaoParaEnvio.getEmailVO().getConteudo() + "CTNBio – Comissão Técnica de Biossegurança</br>Secretária Executiva</br>Fone: (00) 0000-0000</br>E-mail: secretaria@orgao.example.");
            inserirDestinatarios(solicitacaoParaEnvio, coordenadores);
            enviarEmail(solicitacaoParaEnvio.getEmailVO());
        }
    }

    private void inserirDestinatarios(SolicitacaoSIBVO solicitacaoParaEnvio, List<CargoUsuario> coordenadores) {
        // Overwrites any recipients already set with the coordinators' addresses that are not
        // null, empty or whitespace; if every address is blank, the list is empty and the send
        // still runs.
        solicitacaoParaEnvio.getEmailVO().setDestinatarios(coordenadores.stream()
                .filter(coordenador -> StringUtils.isNotBlank(coordenador.getPessoa().getEmail()))
                .map(coordenador -> coordenador.getPessoa().getEmail())
                .collect(Collectors.toList()));
    }

}
