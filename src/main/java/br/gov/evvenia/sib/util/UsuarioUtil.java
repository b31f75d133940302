package br.gov.evvenia.sib.util;

import br.gov.evvenia.sib.model.Perfil;
import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import java.util.Set;

public class UsuarioUtil {

	/**
	 * Metodo para montar o objeto temporario Usuario.
	 * 
	 * @param solicitacao SolicitacaoSIBVO com os dados a serem inseridos.
	 * @param perfis seu conjunto com o perfil correspondente do usuario.
	 * @return USuario para o objeto com o usuario atualizado a inserir.
	 */
	public static Usuario montarObjetoUsuario(SolicitacaoSIBVO solicitacao, Set<Perfil> perfis) {
		Usuario usuario = new Usuario();
		usuario.setId(solicitacao.getIdPessoaCandidata());
		usuario.setEmail(solicitacao.getEmailAcesso());
		usuario.setPerfis(perfis);
		return usuario;
	}
}
