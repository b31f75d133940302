/*
 * Transfers a registered user: an id, an e-mail and the user's sectoral subcommittees.
 */
package br.gov.evvenia.sib.vo;

import br.gov.evvenia.jee.vo.BaseVO;

import java.util.List;

/**
 * Usuário cadastrado no SIB.
 */
public class UsuarioVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String email;
	/**
	 * Kept as a List, while the Usuario entity keeps these in a Set.
	 */
	private List<SubComissaoSetorialVO> subComissoesSetoriais;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public List<SubComissaoSetorialVO> getSubComissoesSetoriais() {
		return subComissoesSetoriais;
	}

	public void setSubComissoesSetoriais(List<SubComissaoSetorialVO> subComissoesSetoriais) {
		this.subComissoesSetoriais = subComissoesSetoriais;
	}
}
