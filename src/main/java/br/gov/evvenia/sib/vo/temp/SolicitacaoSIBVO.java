/*
 * Holds one access request as a mutable bean, filled through setters or the three-argument
 * constructor and read back through getters. Mandate data comes in through inserirDadosMandato,
 * which drops null or empty lists and otherwise walks the MandatoVO list in order. Each entry's
 * presidency flag sends it to one of two private fillers, which overwrite either the ordinary or
 * the presidency start and end dates. Because the fillers overwrite, the last matching entry in
 * list order wins. The presidency flag is only raised there, never lowered. Lists, dates and
 * nested objects are stored and returned as the same references that were passed in.
 */
package br.gov.evvenia.sib.vo.temp;

import br.gov.evvenia.jee.vo.BaseVO;
import br.gov.evvenia.sib.vo.CargoVO;
import br.gov.evvenia.sib.vo.DocumentoSolicitacaoVO;
import br.gov.evvenia.sib.vo.EmailVO;
import br.gov.evvenia.sib.vo.MandatoVO;
import br.gov.evvenia.sib.vo.PerfilVO;
import br.gov.evvenia.sib.vo.SolicitacaoAcessoSituacaoVOSIB;
import br.gov.evvenia.sib.vo.SubComissaoSetorialVO;
import br.gov.evvenia.sib.vo.UsuarioCargoValidacaoVO;

import java.util.Date;
import java.util.List;

/**
 * Flattened view of an access request. Mandate data is held as plain date fields rather than
 * mandate objects, and inserirDadosMandato fills it from a MandatoVO list.
 */
public class SolicitacaoSIBVO extends BaseVO{
	
	/**
	 * This only matters for Java serialization, where changing the value makes instances
	 * serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 429260948248554353L;
	/**
	 * This is separate from idPessoaCandidata and idPessoa, and the three-argument constructor
	 * leaves it null.
	 */
	private Long id;
	private String descricaoSituacao;
	private String siglaSistema;

	private Long idPessoaCandidata;
	private Long idPessoa;
	private String nome;
	private String cpf;
	private String foto;

	private Integer codigoTipoPessoa;
	private Date dataSolicitacao;
	/**
	 * A list here, while SolicitacaoAcessoUsuarioVO holds a single PerfilVO.
	 */
	private List<PerfilVO> perfis;
	private String emailAcesso;
	/**
	 * Only preencherMandatoPresidencia ever sets this, and only to true. Loading mandates never
	 * resets it, so a true value from an earlier call stays.
	 */
	private boolean isMandatoPresidencia;
	/**
	 * Only preencherMandatoSimples and the setters write this. With several ordinary mandates in
	 * the list, the last one's dates end up here.
	 */
	private Date dataInicioMandato;
	private Date dataFimMandato;
	/**
	 * This is written by preencherMandatoPresidencia and the setters. For a list [ordinary A,
	 * presidency P, ordinary B], it holds P's start while dataInicioMandato holds B's.
	 */
	private Date dataInicioMandatoPresidencia;
	private Date dataFimMandatoPresidencia;
	private String numeroParecer;
	private Date dataPublicacaoDOU;
	private List<TelefoneSolcitacaoVO> telefones;
	private InstituicaoSolicitacaoAcessoVO instituicao;
	private DocumentoSolicitacaoVO documento;
	private List<SubComissaoSetorialVO> subComissoesSetoriais;
	private List<CargoVO> cargos;
	private Date dataCadastro;
	private SolicitacaoAcessoSituacaoVOSIB solicitacaoAcessoSituacaoVO;
	private UsuarioCargoValidacaoVO usuarioAlterarCargo;
	/**
	 * Explicit default. Like isMandatoPresidencia, it stays false until a setter changes it.
	 */
	private boolean isAlterarCargo = false;
	private EmailVO emailVO;
	private TipoGeneroVO genero;
	private Date dataNascimento;
	
	/**
	 * Declared explicitly because the three-argument constructor removes the implicit default one.
	 */
	public SolicitacaoSIBVO(){}
	
	/**
	 * Sets only these three fields. Every other reference stays null and the booleans stay false.
	 */
	public SolicitacaoSIBVO(Long idPessoaCandidata, String nome, Date dataCadastro){
		this.idPessoaCandidata = idPessoaCandidata;
		this.nome = nome;
		this.dataCadastro = dataCadastro;
	}
	
	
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
	/**
	 * This returns the stored list itself, so a caller that adds or removes profiles changes this
	 * object's list too.
	 */
	public List<PerfilVO> getPerfis() {
		return perfis;
	}
	public void setPerfis(List<PerfilVO> perfis) {
		this.perfis = perfis;
	}
	public String getEmailAcesso() {
		return emailAcesso;
	}
	public void setEmailAcesso(String emailAcesso) {
		this.emailAcesso = emailAcesso;
	}
	/**
	 * The isX/setX pair gives JavaBeans introspection the property name mandatoPresidencia, not
	 * isMandatoPresidencia.
	 */
	public boolean isMandatoPresidencia() {
		return isMandatoPresidencia;
	}
	/**
	 * Passing false here is the only way to clear the flag once mandate loading has raised it.
	 */
	public void setMandatoPresidencia(boolean isMandatoPresidencia) {
		this.isMandatoPresidencia = isMandatoPresidencia;
	}
	public Date getDataInicioMandato() {
		return dataInicioMandato;
	}
	public void setDataInicioMandato(Date dataInicioMandato) {
		this.dataInicioMandato = dataInicioMandato;
	}
	public Date getDataFimMandato() {
		return dataFimMandato;
	}
	public void setDataFimMandato(Date dataFimMandato) {
		this.dataFimMandato = dataFimMandato;
	}
	public Date getDataInicioMandatoPresidencia() {
		return dataInicioMandatoPresidencia;
	}
	public void setDataInicioMandatoPresidencia(Date dataInicioMandatoPresidencia) {
		this.dataInicioMandatoPresidencia = dataInicioMandatoPresidencia;
	}
	public Date getDataFimMandatoPresidencia() {
		return dataFimMandatoPresidencia;
	}
	public void setDataFimMandatoPresidencia(Date dataFimMandatoPresidencia) {
		this.dataFimMandatoPresidencia = dataFimMandatoPresidencia;
	}
	public String getNumeroParecer() {
		return numeroParecer;
	}
	public void setNumeroParecer(String numeroParecer) {
		this.numeroParecer = numeroParecer;
	}
	public Date getDataPublicacaoDOU() {
		return dataPublicacaoDOU;
	}
	public void setDataPublicacaoDOU(Date dataPublicacaoDOU) {
		this.dataPublicacaoDOU = dataPublicacaoDOU;
	}
	public List<TelefoneSolcitacaoVO> getTelefones() {
		return telefones;
	}
	public void setTelefones(List<TelefoneSolcitacaoVO> telefones) {
		this.telefones = telefones;
	}
	public InstituicaoSolicitacaoAcessoVO getInstituicao() {
		return instituicao;
	}
	public void setInstituicao(InstituicaoSolicitacaoAcessoVO instituicao) {
		this.instituicao = instituicao;
	}
	/** @return the subComissoesSetoriais */
	public List<SubComissaoSetorialVO> getSubComissoesSetoriais() {
		return subComissoesSetoriais;
	}
	/** @param subComissoesSetoriais the subComissoesSetoriais to set */
	public void setSubComissoesSetoriais(
			List<SubComissaoSetorialVO> subComissoesSetoriais) {
		this.subComissoesSetoriais = subComissoesSetoriais;
	}

	
	public List<CargoVO> getCargos() {
		return cargos;
	}

	public void setCargos(List<CargoVO> cargos) {
		this.cargos = cargos;
	}

	public String getDescricaoSituacao() {
		return descricaoSituacao;
	}

	public void setDescricaoSituacao(String descricaoSituacao) {
		this.descricaoSituacao = descricaoSituacao;
	}

	public String getSiglaSistema() {
		return siglaSistema;
	}

	public void setSiglaSistema(String siglaSistema) {
		this.siglaSistema = siglaSistema;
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


	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}


	public String getFoto() {
		return foto;
	}


	public void setFoto(String foto) {
		this.foto = foto;
	}

	public DocumentoSolicitacaoVO getDocumento() {
		return documento;
	}

	public void setDocumento(DocumentoSolicitacaoVO documento) {
		this.documento = documento;
	}

	public SolicitacaoAcessoSituacaoVOSIB getSolicitacaoAcessoSituacaoVO() {
		return solicitacaoAcessoSituacaoVO;
	}

	public void setSolicitacaoAcessoSituacaoVO(
			SolicitacaoAcessoSituacaoVOSIB solicitacaoAcessoSituacaoVO) {
		this.solicitacaoAcessoSituacaoVO = solicitacaoAcessoSituacaoVO;
	}



	public Date getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}


	/**
	 * Nothing in this class ties this reference to isAlterarCargo, so the two can disagree unless
	 * callers set both.
	 */
	public UsuarioCargoValidacaoVO getUsuarioAlterarCargo() {
		return usuarioAlterarCargo;
	}

	public EmailVO getEmailVO() {
		return emailVO;
	}

	public void setEmailVO(EmailVO emailVO) {
		this.emailVO = emailVO;
	}

	public void setUsuarioAlterarCargo(UsuarioCargoValidacaoVO usuarioAlterarCargo) {
		this.usuarioAlterarCargo = usuarioAlterarCargo;
	}

	/**
	 * This reads only the boolean field and does not look at whether usuarioAlterarCargo is set.
	 * The bean property name is alterarCargo.
	 */
	public boolean isAlterarCargo() {
		return isAlterarCargo;
	}

	public void setAlterarCargo(boolean isAlterarCargo) {
		this.isAlterarCargo = isAlterarCargo;
	}
	
	/**
	 * A null or empty list is ignored, leaving any mandate fields already set untouched.
	 */
	public void inserirDadosMandato(List<MandatoVO> mandatosPorUsuario) {
		// The null check comes first and short-circuits, so isEmpty is never called on a null
		// list.
		if (mandatosPorUsuario != null && !mandatosPorUsuario.isEmpty()) {
			this.preencherDadosMandato(mandatosPorUsuario);
		}
	}

	/**
	 * This may assume a non-null, non-empty list because its only caller, inserirDadosMandato,
	 * checks for that first.
	 */
	private void preencherDadosMandato(List<MandatoVO> mandatosPorUsuario) {
		// A presidency mandate fills the presidency fields and an ordinary one the plain mandate
		// dates, whatever their order. A null element throws NullPointerException.
		for (MandatoVO mandato : mandatosPorUsuario) {
			// If getIsMandatoPresidencia returns a null Boolean, unboxing here throws
			// NullPointerException.
			if (mandato.getIsMandatoPresidencia()) {
				this.preencherMandatoPresidencia(mandato);
			} else {
				this.preencherMandatoSimples(mandato);
			}
		}
	}

	/**
	 * Both dates are overwritten with whatever the mandate returns, null included, so a later
	 * ordinary mandate with no end date clears an earlier end date. The presidency flag is left
	 * alone.
	 */
	private void preencherMandatoSimples(MandatoVO mandato) {

		this.dataInicioMandato = mandato.getDataInicio();
		this.dataFimMandato = mandato.getDataFim();
		
	}

	private void preencherMandatoPresidencia(MandatoVO mandato) {
		// Like the ordinary filler, this overwrites the presidency dates, so with two presidency
		// mandates the second one's dates replace the first's.
		this.dataInicioMandatoPresidencia = mandato.getDataInicio();
		this.dataFimMandatoPresidencia = mandato.getDataFim();
		// Raising the flag here makes isMandatoPresidencia true as soon as any presidency entry is
		// processed, even if a later entry is ordinary.
		this.isMandatoPresidencia = true;
	}

	public TipoGeneroVO getGenero() {
		return genero;
	}

	public void setGenero(TipoGeneroVO genero) {
		this.genero = genero;
	}

	public Date getDataNascimento() {
		return dataNascimento;
	}

	/**
	 * The Date is stored by reference, and java.util.Date is mutable, so a caller that later
	 * changes the same Date object changes this birth date too.
	 */
	public void setDataNascimento(Date dataNascimento) {
		this.dataNascimento = dataNascimento;
	}
	
	
}
