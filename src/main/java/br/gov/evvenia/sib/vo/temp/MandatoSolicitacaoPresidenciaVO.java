/*
 * Holds the data reached through a MandatoSolicitacaoAcessoVO's mandatoPresidencia field: a
 * back-reference to that mandate, a text number and a publication date. The back-reference and the
 * mandate's forward link are set independently, so both must be assigned for the pair to stay
 * consistent.
 */
package br.gov.evvenia.sib.vo.temp;

import br.gov.evvenia.jee.vo.BaseVO;

import java.util.Date;

public class MandatoSolicitacaoPresidenciaVO extends BaseVO {

	private static final long serialVersionUID = -1113359701666286401L;
	
	private MandatoSolicitacaoAcessoVO mandato;
	private String numeroParecer;
	private Date dataPublicacaoDOU;
	
	
	public MandatoSolicitacaoAcessoVO getMandato() {
		return mandato;
	}
	public void setMandato(MandatoSolicitacaoAcessoVO mandato) {
		this.mandato = mandato;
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
	
}
