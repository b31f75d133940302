/*
 * Stores and validates the mandates users hold, both plain mandates and presidency mandates, the
 * latter also getting a record through the presidency business bean. Migration copies each mandate
 * of an access request into a mandate owned by the candidate person, then passes presidency ones,
 * with the saved result, to the presidency bean. For user registration, each existing mandate is
 * updated with the form's dates, or new ones are inserted; validarDatasMandatoCadastro separately
 * checks those form dates and rejects bad ones with business messages. Users are attached as a new
 * Usuario that carries only the id.
 */
package br.gov.evvenia.sib.business.impl;

import br.gov.evvenia.jee.exception.MensagemErro;
import br.gov.evvenia.jee.exception.NegocioException;
import br.gov.evvenia.sib.business.MandatoNegocio;
import br.gov.evvenia.sib.business.MandatoPresidenciaNegocio;
import br.gov.evvenia.sib.business.MandatoSolicitacaoAcessoNegocio;
import br.gov.evvenia.sib.model.Mandato;
import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.model.temp.MandatoSolicitacaoAcesso;
import br.gov.evvenia.sib.persistence.MandatoPersistencia;
import br.gov.evvenia.sib.util.ValidarDadosUtils;
import br.gov.evvenia.sib.vo.MandatoVO;
import br.gov.evvenia.sib.vo.temp.MandatoSolicitacaoAcessoVO;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.apache.commons.collections.CollectionUtils;

@Stateless
public class MandatoNegocioImpl extends BackendNegocioBase implements MandatoNegocio {

    private static final String MSG48 = "MSG48";
    /**
     * Zero-padded day/month/year pattern, used only to turn dates into text for validation; the
     * single instance is held by the bean and reused by every call.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

    @EJB
    private MandatoPersistencia mandatoPersistencia;

    @EJB
    private MandatoSolicitacaoAcessoNegocio mandatoSolicitacaoNegocio;

    @EJB
    private MandatoPresidenciaNegocio mandatoPresidenciaNegocio;

    @Override
    public List<Mandato> buscarTodos() {
        return mandatoPersistencia.obterTodos(Mandato.class);
    }

    @Override
    public List<MandatoVO> obterMandatoMenorSessentaDias() {
        return mandatoPersistencia.obterMandatoMenorSessentaDias();
    }

    @Override
    public Mandato salvar(Mandato mandato) {
        return mandatoPersistencia.gravar(mandato);
    }

    @Override
    public void salvar(Long idPessoaCandidata, List<MandatoSolicitacaoAcessoVO> mandatoSolicitacaoAcessos) {
        // Only the id is set, which is what each mandate needs to reference its owner.
        Usuario pessoa = montarObjetoUsuario(idPessoaCandidata);
        List<Mandato> mandatosBiosseguranca = converter(mandatoSolicitacaoAcessos, Mandato.class);
        // The owner is set on every entry before any is saved, then each one is saved in turn
        // through salvar(Mandato).
        mandatosBiosseguranca.forEach(mandatoBiosseguranca -> mandatoBiosseguranca.setPessoa(pessoa));
        mandatosBiosseguranca.forEach(this::salvar);
    }

    @Override
    public MandatoVO salvar(Long idPessoaCandidata, MandatoSolicitacaoAcesso mandatoSolicitacaoAcesso){
        Usuario pessoa = montarObjetoUsuario(idPessoaCandidata);
        Mandato mandato = converter(mandatoSolicitacaoAcesso, Mandato.class);
        mandato.setPessoa(pessoa);
        // The VO is converted from what gravar returned, not from the unsaved entity.
        return converter(salvar(mandato), MandatoVO.class);
    }

    @Override
    public void migrarParaMandatoBiosseguranca(SolicitacaoSIBVO solicitacao){
        // Mandates are read by request id; an empty list migrates nothing.
        List<MandatoSolicitacaoAcesso> mandatosDaSolicitacao =  mandatoSolicitacaoNegocio.recuperarPorIdSolicitacaoAcesso(solicitacao.getId());
        migrarMandatosBiosseguranca(mandatosDaSolicitacao, solicitacao);
    }

    @Override
    public void manterDadosMandatoCadastroUsuario(Usuario usuario, SolicitacaoSIBVO cadastro) {
        // Unless both plain mandate dates are present nothing is touched, even if presidency dates
        // are filled.
        if(verificarPossuiDadosMandato(cadastro)) {
            List<Mandato> mandatos = mandatoPersistencia.obterMandatoPorPessoa(usuario);
            atualizarPersistirMandatos(mandatos, cadastro, usuario);
        }
    }

    private void migrarMandatosBiosseguranca(List<MandatoSolicitacaoAcesso> mandatosDaSolicitacao, SolicitacaoSIBVO solicitacao) {
        for(MandatoSolicitacaoAcesso mandatoDaSolicitacao : mandatosDaSolicitacao){
            // Saved first, so the presidency record can be tied to the stored mandate.
            MandatoVO mandatoVO = salvar(solicitacao.getIdPessoaCandidata(), mandatoDaSolicitacao);
            migrarMandatoPresidencia(mandatoDaSolicitacao, mandatoVO);
        }
    }

    private void migrarMandatoPresidencia(MandatoSolicitacaoAcesso mandatoDaSolicitacao, MandatoVO mandatoVO) {
        // Only mandates flagged as presidency get the extra record.
        if(mandatoDaSolicitacao.getIsMandatoPresidencia()){
            mandatoPresidenciaNegocio.salvar(mandatoDaSolicitacao, mandatoVO);
        }
    }

    private Usuario montarObjetoUsuario(Long idPessoaCandidata) {
        Usuario usuario = new Usuario();
        usuario.setId(idPessoaCandidata);
        return usuario;
    }

    private void atualizarPersistirMandatos(List<Mandato> mandatos, SolicitacaoSIBVO cadastro, Usuario usuario) {
        // Existing mandates are only updated, otherwise new ones are inserted; the two paths never
        // mix, so a user who has only a plain mandate gets no presidency mandate added here.
        if(CollectionUtils.isNotEmpty(mandatos)){
            atualizarMandatos(mandatos, cadastro);
        } else {
            inserirNovosMandatos(cadastro, usuario);
        }
    }

    private void inserirNovosMandatos(SolicitacaoSIBVO cadastro, Usuario usuario) {
        // The presidency mandate is written first and handed to the presidency bean; the plain
        // mandate below is inserted in every case, so a presidency form produces two rows.
        if(cadastro.isMandatoPresidencia()) {
            Mandato mandato = preencherNovoMandato(
                    cadastro.getDataInicioMandatoPresidencia(),
                    cadastro.getDataFimMandatoPresidencia(),
                    usuario,
                    true);
            mandatoPersistencia.gravar(mandato);
            mandatoPresidenciaNegocio.manterMandatoCadastro(mandato, cadastro);
        }
        Mandato mandato = preencherNovoMandato(
                cadastro.getDataInicioMandato(),
                cadastro.getDataFimMandato(),
                usuario,
                false);
        mandatoPersistencia.gravar(mandato);
    }

    private Mandato preencherNovoMandato(Date dataInicio, Date dataFim, Usuario usuario, boolean isMandatoPresidencia) {
        Mandato mandato = new Mandato();
        mandato.setDataInicio(dataInicio);
        mandato.setDataFim(dataFim);
        mandato.setPessoa(usuario);
        mandato.setIsMandatoPresidencia(isMandatoPresidencia);
        return mandato;
    }

    private void atualizarMandatos(List<Mandato> mandatos, SolicitacaoSIBVO cadastro) {
        for (Mandato mandato : mandatos) {
            // Presidency mandates take the presidency dates and refresh the presidency record;
            // continue keeps the plain dates from overwriting them.
            if(mandato.getIsMandatoPresidencia()){
                inserirDadosMandato(mandato, cadastro.getDataInicioMandatoPresidencia(), cadastro.getDataFimMandatoPresidencia());
                mandatoPresidenciaNegocio.manterMandatoCadastro(mandato, cadastro);
                continue;
            }
            inserirDadosMandato(mandato, cadastro.getDataInicioMandato(), cadastro.getDataFimMandato());
        }
    }

    private void inserirDadosMandato(Mandato mandato, Date dataInicio, Date dataFim) {
        mandato.setDataInicio(dataInicio);
        mandato.setDataFim(dataFim);
        // Each change is saved right away, one write per mandate.
        mandatoPersistencia.gravar(mandato);
    }

    private boolean verificarPossuiDadosMandato(SolicitacaoSIBVO cadastro) {
        return cadastro.getDataInicioMandato() != null && cadastro.getDataFimMandato() != null;
    }

    @Override
    public void validarDatasMandatoCadastro(SolicitacaoSIBVO cadastro) {
        // Plain dates are checked first; presidency dates are checked only when the plain ones are
        // present.
        if (verificarPossuiDadosMandato(cadastro)) {
            validarDatasMandato(cadastro.getDataInicioMandato(), cadastro.getDataFimMandato());
            validarDatasMandatoPresidencia(cadastro);
        }
    }

    private void validarDatasMandatoPresidencia(SolicitacaoSIBVO cadastro) {
        // Presidency dates are checked only when both are present, and then the publication date
        // becomes required, a null one giving MSG48.
        if(verificarPossuiDadosMandatoPresidencia(cadastro)) {
            validarDatasMandato(cadastro.getDataInicioMandatoPresidencia(), cadastro.getDataFimMandatoPresidencia());
            validarDataPublicacao(cadastro.getDataPublicacaoDOU());
        }
    }

    private void validarDataPublicacao(Date dataPublicacaoDOU) {
        verificarDataValida(dataPublicacaoDOU);
    }

    private boolean verificarPossuiDadosMandatoPresidencia(SolicitacaoSIBVO cadastro) {
        return cadastro.getDataInicioMandatoPresidencia() != null && cadastro.getDataFimMandatoPresidencia() != null;
    }

    private void validarDatasMandato(Date dataInicio, Date dataFim) {
        // Null or invalid dates fail with MSG48 before any comparison, so the checks below never
        // receive null.
        verificarDatasValidas(dataInicio, dataFim);

        // A start later than the current moment gives MSG39.
        if (dataInicio.after(new Date())) throw new NegocioException(new MensagemErro("MSG39"));

        // Date.before is strict, so equal dates pass: a start on the 10th with an end on the 9th
        // of the same month gives MSG28, while an end on the 10th passes.
        if (dataFim.before(dataInicio)) throw new NegocioException(new MensagemErro("MSG28"));
    }

    private void verificarDatasValidas(Date dataInicio, Date dataFim) {
        verificarDataValida(dataInicio);
        verificarDataValida(dataFim);
    }

    /**
     * The date is turned into day/month/year text and that text is what gets validated. A null
     * date or a failure gives MSG48.
     */
    private void verificarDataValida(Date data) {
        if(data == null || !ValidarDadosUtils.verificaDataValida(sdf.format(data))) {
            throw new NegocioException(new MensagemErro(MSG48));
        }
    }

    @Override
    public List<MandatoVO> mandatoPorUsuario(Usuario user) {
        // Returns every mandate of the user, converted to VOs.
        return converter(mandatoPersistencia.obterMandatoPorPessoa(user), MandatoVO.class);
    }

}
