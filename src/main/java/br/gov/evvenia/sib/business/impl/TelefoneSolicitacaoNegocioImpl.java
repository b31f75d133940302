/*
 * Stores, reads and replaces the phone numbers attached to an access request, handing every
 * database action to the injected persistence bean. Saving a list converts the view objects to
 * entities, points each one at the owning request and writes them one at a time through the
 * single-entity save. Replacing phones reads the stored ones by request id, deletes each of them,
 * then saves the request's list, and does nothing when the request carries no phones. Deleting by
 * request reads the phone entities by id and removes each.
 */
package br.gov.evvenia.sib.business.impl;

import br.gov.evvenia.sib.business.TelefoneSolicitacaoNegocio;
import br.gov.evvenia.sib.model.temp.SolicitacaoAcessoUsuario;
import br.gov.evvenia.sib.model.temp.SolicitacaoSIB;
import br.gov.evvenia.sib.model.temp.TelefoneSolicitacao;
import br.gov.evvenia.sib.persistence.TelefoneSolicitacaoPersistencia;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;
import br.gov.evvenia.sib.vo.temp.TelefoneSolcitacaoVO;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.commons.collections.CollectionUtils;

@Stateless
@SuppressWarnings("unchecked")
public class TelefoneSolicitacaoNegocioImpl extends BackendNegocioBase implements TelefoneSolicitacaoNegocio {

	/**
	 * Persistence bean that performs every read, write and delete in this class.
	 */
	@EJB
	private TelefoneSolicitacaoPersistencia persistencia;

	@Override
	public void salvar(SolicitacaoSIB solicitacaoSIB, List<TelefoneSolcitacaoVO> telefones) {

		// The inherited converter maps each phone view object to a phone entity.
		List<TelefoneSolicitacao> telefonesSolicitacao = converter(telefones, TelefoneSolicitacao.class);
		// The owning request is set before any save, so every written row is tied to it.
		telefonesSolicitacao.forEach(t -> t.setSolicitacao(solicitacaoSIB));
		// Each entity is written separately, in list order, through the single-entity save below.
		telefonesSolicitacao.forEach(this::salvar);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public TelefoneSolicitacao salvar(TelefoneSolicitacao telefone) {
		return persistencia.gravar(telefone);
	}

	@Override
	public List<TelefoneSolcitacaoVO> recuperarTelefonesSolicitacao(Long idSolicitacao) {
		// Returns view objects; recuperarTelefonesPorIdSolicitacao reads the same request's phones
		// as entities instead.
		return persistencia.obterPorSolicitacao(idSolicitacao);
	}

	@Override
	public void salvarTelefones(SolicitacaoAcessoUsuario solicitacaoSIB, SolicitacaoSIBVO solicitacao) {
		// Only a request with at least one phone changes anything, so a null or empty list leaves
		// the stored phones untouched and cannot clear them.
		if(CollectionUtils.isNotEmpty(solicitacao.getTelefones())){
			// The stored phones are read by the id of the access-request entity, not by the id of
			// the incoming view object.
			List<TelefoneSolcitacaoVO> telefonesSolicitacao = recuperarTelefonesSolicitacao(solicitacaoSIB.getId());
			
			persistirDadosTelefone(telefonesSolicitacao,solicitacaoSIB, solicitacao);
		}
	}

	@Override
	public void excluir(SolicitacaoSIBVO solicitacao) {
		// Entities are read here because the persistence delete takes entities.
		List<TelefoneSolicitacao> telefonesSolicitacao = recuperarTelefonesPorIdSolicitacao(solicitacao.getId());
		for (TelefoneSolicitacao telefoneSolicitacao : telefonesSolicitacao) {
			persistencia.excluir(telefoneSolicitacao);
		}
	}

	@Override
	public List<TelefoneSolicitacao> recuperarTelefonesPorIdSolicitacao(Long idSolicitacao) {
		return persistencia.obterPorIdSolicitacao(idSolicitacao);
	}

	private void persistirDadosTelefone(List<TelefoneSolcitacaoVO> telefonesSolicitacao, SolicitacaoAcessoUsuario solicitacaoSIB,
			SolicitacaoSIBVO solicitacao) {
		// The stored phones are replaced by those of the request.
		if(CollectionUtils.isNotEmpty(telefonesSolicitacao)){
			for (TelefoneSolcitacaoVO telefoneVO : telefonesSolicitacao) {
				// Each stored view object is converted back to an entity, since the delete works
				// on entities.
				persistencia.excluir(converter(telefoneVO,TelefoneSolicitacao.class));
			}
		}
		// The new phones are written only after all old ones are removed, linked to the same
		// request entity.
		salvar(solicitacaoSIB, solicitacao.getTelefones());
		
	}
}
