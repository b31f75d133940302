/*
 * Pairs a user with the role they hold, plus the key of the message tied to that role.
 */
package br.gov.evvenia.sib.vo;

import br.gov.evvenia.jee.vo.BaseVO;

/**
 * Usuário que ocupa um cargo, com a chave da mensagem do cargo.
 */
public class UsuarioCargoValidacaoVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	/**
	 * The role held by the user.
	 */
	private CargoVO cargo;
	private Long idPessoa;
	private String nome;
	/**
	 * Holds a message key, not the finished message text.
	 */
	private String mensagem;

	public CargoVO getCargo() {
		return cargo;
	}

	public void setCargo(CargoVO cargo) {
		this.cargo = cargo;
	}

	public Long getIdPessoa() {
		return idPessoa;
	}

	public void setIdPessoa(Long idPessoa) {
		this.idPessoa = idPessoa;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}
}
