/*
 * Root of an access request: scalar identity fields plus a nested user request, institution, phone
 * list and address. SolicitacaoAcessoUsuarioVO points back to this object through its own
 * solicitacao field, and each side of that link is set separately. The object graph is therefore
 * cyclic.
 */
package br.gov.evvenia.sib.vo.temp;

import br.gov.evvenia.jee.vo.BaseVO;

import java.util.Date;
import java.util.List;

public class SolicitacaoAcessoSIBVO extends BaseVO {
	
	private static final long serialVersionUID = 5011643626885902921L;
	
	private Long id;
	private Long idPessoaCandidata;
	private Integer codigoTipoPessoa;
	private Date dataSolicitacao;
	private SolicitacaoAcessoUsuarioVO solicitacaoUsuario;
	private InstituicaoSolicitacaoAcessoVO instituicao;
	/**
	 * The list is stored by reference, so changes the caller makes to it after setTelefones show
	 * up through getTelefones.
	 */
	private List<TelefoneSolcitacaoVO> telefones;
	private EnderecoSolicitacaoVO endereco;
	
	/**
	 * Makes a shallow, partial copy. Only id, idPessoaCandidata, codigoTipoPessoa and
	 * dataSolicitacao are taken, and the Date is shared rather than cloned. solicitacaoUsuario,
	 * instituicao, telefones and endereco stay null, so they must be set again on the copy before
	 * it is used. A null argument throws NullPointerException at the first getter call.
	 */
	public SolicitacaoAcessoSIBVO(SolicitacaoAcessoSIBVO solicitacaoAcessoSIB){
		this.id = solicitacaoAcessoSIB.getId();
		this.idPessoaCandidata = solicitacaoAcessoSIB.getIdPessoaCandidata();
		this.codigoTipoPessoa = solicitacaoAcessoSIB.getCodigoTipoPessoa();
		this.dataSolicitacao = solicitacaoAcessoSIB.getDataSolicitacao();
	}

	/**
	 * Declaring the copy constructor removes the implicit no-argument constructor, so this one is
	 * needed for plain new SolicitacaoAcessoSIBVO() calls to compile.
	 */
	public SolicitacaoAcessoSIBVO(){}
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getIdPessoaCandidata() {
		return idPessoaCandidata;
	}
	public void setIdPessoaCandidata(Long idPessoaCandidata) {
		this.idPessoaCandidata = idPessoaCandidata;
	}
	public Integer getCodigoTipoPessoa() {
		return codigoTipoPessoa;
	}
	public void setCodigoTipoPessoa(Integer codigoTipoPessoa) {
		this.codigoTipoPessoa = codigoTipoPessoa;
	}
	public Date getDataSolicitacao() {
		return dataSolicitacao;
	}
	public void setDataSolicitacao(Date dataSolicitacao) {
		this.dataSolicitacao = dataSolicitacao;
	}
	public SolicitacaoAcessoUsuarioVO getSolicitacaoUsuario() {
		return solicitacaoUsuario;
	}
	public void setSolicitacaoUsuario(SolicitacaoAcessoUsuarioVO solicitacaoUsuario) {
		this.solicitacaoUsuario = solicitacaoUsuario;
	}
	public InstituicaoSolicitacaoAcessoVO getInstituicao() {
		return instituicao;
	}
	public void setInstituicao(InstituicaoSolicitacaoAcessoVO instituicao) {
		this.instituicao = instituicao;
	}
	public List<TelefoneSolcitacaoVO> getTelefones() {
		return telefones;
	}
	public void setTelefones(List<TelefoneSolcitacaoVO> telefones) {
		this.telefones = telefones;
	}
	public EnderecoSolicitacaoVO getEndereco() {
		return endereco;
	}
	public void setEndereco(EnderecoSolicitacaoVO endereco) {
		this.endereco = endereco;
	}
}
