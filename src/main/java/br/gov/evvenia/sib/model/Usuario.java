/*
 * Maps a registered biosafety user to TBPessoaBiosseguranca in schema SIB. The user is keyed by
 * the person id, which is assigned and not generated. Profiles and sectoral subcommittees are
 * linked through two join tables that both use IDPessoa. The two collections are loaded eagerly,
 * so both are filled as soon as the entity is read. Neither association declares a cascade, so the
 * linked Perfil and SubComissaoSetorial rows must already exist.
 */
package br.gov.evvenia.sib.model;

import br.gov.evvenia.jee.model.EntidadeBase;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

/**
 * Classe do Model para a entidade Usuario. O id é o da pessoa candidata, atribuído, não gerado.
 */
@Entity
@Table(name = "TBPessoaBiosseguranca", schema = "SIB")
public class Usuario extends EntidadeBase<Long> {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned from the person's id, so it must be set before saving; Mandato joins on this same
	 * IDPessoa column.
	 */
	@Id
	@Column(name = "IDPessoa", nullable = false)
	private Long id;

	/**
	 * Optional, with at most 40 characters.
	 */
	@Column(name = "EEPessoa", length = 40)
	private String email;

	/**
	 * Rows of TBPessoaBiossegurancaPerfil pair IDPessoa with IDTipoPerfilBiosseguranca. The set is
	 * read together with the user because fetching is EAGER.
	 */
	@ManyToMany(fetch = FetchType.EAGER)
	@JoinTable(name = "TBPessoaBiossegurancaPerfil", schema = "SIB", joinColumns = {
			@JoinColumn(name = "IDPessoa") }, inverseJoinColumns = { @JoinColumn(name = "IDTipoPerfilBiosseguranca") })
	private Set<Perfil> perfis;

	/**
	 * Rows of TBPessoaBiossegurancaSubcomissao pair IDPessoa with CDTipoSubcomissaoSetorial. The
	 * set is read eagerly and is null on a new instance until a caller sets it.
	 */
	@ManyToMany(fetch = FetchType.EAGER)
	@JoinTable(name = "TBPessoaBiossegurancaSubcomissao", schema = "SIB", joinColumns = {
			@JoinColumn(name = "IDPessoa") }, inverseJoinColumns = { @JoinColumn(name = "CDTipoSubcomissaoSetorial") })
	private Set<SubComissaoSetorial> subComissoesSetoriais;

	@Override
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

	public Set<Perfil> getPerfis() {
		return perfis;
	}

	public void setPerfis(Set<Perfil> perfis) {
		this.perfis = perfis;
	}

	public Set<SubComissaoSetorial> getSubComissoesSetoriais() {
		return subComissoesSetoriais;
	}

	public void setSubComissoesSetoriais(Set<SubComissaoSetorial> subComissoesSetoriais) {
		this.subComissoesSetoriais = subComissoesSetoriais;
	}
}
