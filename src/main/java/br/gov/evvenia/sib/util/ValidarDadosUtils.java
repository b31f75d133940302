package br.gov.evvenia.sib.util;

import br.gov.evvenia.sib.vo.DocumentoSolicitacaoVO;
import br.gov.evvenia.sib.vo.temp.InstituicaoSolicitacaoAcessoVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Classe para validações em dados em geral
 */
public class ValidarDadosUtils {

    /**
     * Construtor padrão
     */
    private ValidarDadosUtils() {
        super();
    }
   
    /**
	 * Método para validação de um dado conforme um padrão regex.
	 * @param dado String para a validação.
	 * @param padrao Padrão regex a ser seguido.
	 * @return Verdadeiro ou Falso se a string do dado seguir o padrão do regex.
	 */
	public static Boolean verificaDadoSeguePadrao(String dado, RegexEnum padrao) {
		Pattern pattern = Pattern.compile(padrao.getRegex());
		Matcher matcher = pattern.matcher(dado);
		return matcher.find();
	}
	
	/**
	 * Método para validação de DATA.
	 * @param data é uma String para a validação.
	 * @return Verdadeiro ou Falso se a string do dado se é uma data valida.
	 */
	public static Boolean verificaDataValida(String data) {
		Pattern pattern = Pattern.compile(RegexEnum.DATA_REGEX.getRegex());
		Matcher matcher = pattern.matcher(data);
		if (matcher.find()) {
			String ano = data.substring(data.lastIndexOf('/') + 1, data.length());
			return Integer.valueOf(ano) >= 1900;
		}
		return false;
	}

	public static boolean verificarInstituicaoExistente(InstituicaoSolicitacaoAcessoVO instituicao) {
		return instituicao != null && instituicao.getIdPessoa() != null;
	}

	public static boolean verificarInstituicaoECQBExistente(InstituicaoSolicitacaoAcessoVO instituicao) {
		return instituicao != null && instituicao.getIdPessoa() != null && instituicao.getCqb() !=null;
	}

	public static boolean verificarDataMandato(Date dataInicioMandato, Date dataFimMandato) {
		return dataInicioMandato != null && dataFimMandato != null;
	}

	public static boolean verificarDadosBasicos(SolicitacaoSIBVO solicitacao) {
		boolean result = true;
		if (verificarExisteSolicitacao(solicitacao) || StringUtils.isEmpty(solicitacao.getCpf())
				|| !verificarDocumentoPreenchido(solicitacao.getDocumento()))
			result = false;
		return result;
	}

	private static boolean verificarExisteSolicitacao(SolicitacaoSIBVO solicitacao) {
		return solicitacao == null || solicitacao.getId() == null;
	}

	private static boolean verificarDocumentoPreenchido(DocumentoSolicitacaoVO documento) {
		return documento!=null && StringUtils.isNotEmpty(documento.getNumero())
				&& StringUtils.isNotEmpty(documento.getSiglaUF()) && StringUtils.isNotEmpty(documento.getOrgaoEmissor());
	}
}
