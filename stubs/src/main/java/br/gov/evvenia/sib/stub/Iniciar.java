/*
 * Inicialização (cola com o host, não é código do SIB): sobe os stand-ins (serviços corporativos e
 * o SMTP do GreenMail), aponta as propriedades dos facades para eles e sobe o contêiner EJB
 * embutido (OpenEJB) com o módulo, que cria os dois jobs @Startup.
 */
package br.gov.evvenia.sib.stub;

import br.gov.evvenia.sib.util.PropertiesSib;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;

import javax.ejb.embeddable.EJBContainer;

import org.apache.openejb.BeanContext;
import org.apache.openejb.BeanType;
import org.apache.openejb.loader.SystemInstance;
import org.apache.openejb.spi.ContainerSystem;

public class Iniciar {

	private static final String[] PROPRIEDADES_URL = { "corp.pessoa.fisica", "corp.documento.servico", "corp.solicitacao.acesso",
			"uno.autorizacao.backend.publico" };

	private final ServicosCorporativos servicos;
	private final GreenMail smtp;
	private final EJBContainer conteiner;

	public Iniciar(int portaServicos) throws IOException {
		servicos = new ServicosCorporativos(portaServicos);
		PropertiesSib sib = new PropertiesSib();
		smtp = new GreenMail(new ServerSetup(Integer.parseInt(sib.recuperarContetudo("mail.smtp.port")),
				sib.recuperarContetudo("mail.smtp.host"), ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		for (String propriedade : PROPRIEDADES_URL) {
			System.setProperty(propriedade, servicos.getEndereco());
		}
		System.setProperty("tomee.jpa.cdi", "false");
		conteiner = EJBContainer.createEJBContainer(Collections.singletonMap(EJBContainer.APP_NAME, "sib"));
	}

	public ServicosCorporativos getServicos() {
		return servicos;
	}

	public GreenMail getSmtp() {
		return smtp;
	}

	public EJBContainer getConteiner() {
		return conteiner;
	}

	/**
	 * Beans sem estado e singletons implantados no contêiner.
	 */
	public Iterable<BeanContext> getBeans() {
		return () -> Arrays.stream(SystemInstance.get().getComponent(ContainerSystem.class).deployments())
				.filter(bean -> EnumSet.of(BeanType.STATELESS, BeanType.SINGLETON).contains(bean.getComponentType())).iterator();
	}

	public void parar() {
		conteiner.close();
		smtp.stop();
		servicos.parar();
	}

	public static void main(String[] args) throws Exception {
		Iniciar sib = new Iniciar(0);
		Runtime.getRuntime().addShutdownHook(new Thread(sib::parar));
		System.out.println("Serviços corporativos em " + sib.servicos.getEndereco() + ", SMTP na porta " + sib.smtp.getSmtp().getPort());
		for (BeanContext bean : sib.getBeans()) {
			System.out.println("Implantado: " + bean.getEjbName() + " (" + bean.getComponentType() + ")");
		}
		System.out.println("SIB no ar; Ctrl+C para parar.");
		Thread.currentThread().join();
	}
}
