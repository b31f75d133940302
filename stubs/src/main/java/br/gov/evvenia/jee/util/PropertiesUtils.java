/*
 * Stand-in do framework br.gov.evvenia.jee (não disponível): leitura de arquivos .properties.
 */
package br.gov.evvenia.jee.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Lê o arquivo "nome.properties" do classpath.
 */
public class PropertiesUtils {

	private final Properties properties = new Properties();

	public PropertiesUtils(String nome) {
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(nome + ".properties")) {
			properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String recuperarContetudo(String chave) {
		return properties.getProperty(chave);
	}
}
