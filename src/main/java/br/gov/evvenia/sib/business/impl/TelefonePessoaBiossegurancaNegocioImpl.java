/*
 * Stores phone numbers for a person. Each phone VO is converted to an entity, the owning user is
 * attached, and the entity is written through the single-phone salvar. The owner is built either
 * from the request VO and its profiles or from just a candidate id. manterDadosTelefoneCadastro
 * replaces a user's stored phones with the registration's list. It deletes every stored phone
 * first and then saves the new ones under the user's id.
 */
package br.gov.evvenia.sib.business.impl;

import br.gov.evvenia.sib.business.TelefonePessoaBiossegurancaNegocio;
import br.gov.evvenia.sib.model.Perfil;
import br.gov.evvenia.sib.model.TelefonePessoaBiosseguranca;
import br.gov.evvenia.sib.model.Usuario;
import br.gov.evvenia.sib.persistence.TelefonePessoaBiossegurancaPersistence;
import br.gov.evvenia.sib.util.UsuarioUtil;
import br.gov.evvenia.sib.vo.temp.SolicitacaoSIBVO;
import br.gov.evvenia.sib.vo.temp.TelefoneSolcitacaoVO;

import java.util.HashSet;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.commons.collections.CollectionUtils;

@Stateless
public class TelefonePessoaBiossegurancaNegocioImpl extends BackendNegocioBase implements TelefonePessoaBiossegurancaNegocio {

	@EJB
	private TelefonePessoaBiossegurancaPersistence persistencia;

	@Override
	public void salvar(final SolicitacaoSIBVO solicitacao, final List<TelefoneSolcitacaoVO> telefones) {
		final Usuario usuario = UsuarioUtil.montarObjetoUsuario(solicitacao, 
				new HashSet<>(converter(solicitacao.getPerfis(), Perfil.class)));
		final List<TelefonePessoaBiosseguranca> telefonesPessoaBiosseguranca = converter(telefones, TelefonePessoaBiosseguranca.class);
		// The owner must be set on every phone before the second pass writes them.
		telefonesPessoaBiosseguranca.forEach(telefone -> telefone.setPessoa(usuario));
		telefonesPessoaBiosseguranca.forEach(this :: salvar);
	}
	
	@Override
	public void salvar(Long idPessoaCandidata, final List<TelefoneSolcitacaoVO> telefones) {
		// The user holds only the id, which is enough to reference the owner when the phones are
		// written.
		Usuario usuario = montarObjetoUsuario(idPessoaCandidata);
		final List<TelefonePessoaBiosseguranca> telefonesPessoaBiosseguranca = converter(telefones, TelefonePessoaBiosseguranca.class);
		telefonesPessoaBiosseguranca.forEach(telefone -> telefone.setPessoa(usuario));
		telefonesPessoaBiosseguranca.forEach(this :: salvar);
	}
	
	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public TelefonePessoaBiosseguranca salvar(TelefonePessoaBiosseguranca telefonePessoaBiosseguranca) {
		return persistencia.gravar(telefonePessoaBiosseguranca);
	}
	
	private Usuario montarObjetoUsuario(final Long idPessoaCandidata) {
		Usuario usuario = new Usuario();
		usuario.setId(idPessoaCandidata);
		return usuario;
	}
	
	@Override
	public void manterDadosTelefoneCadastro(Usuario usuario, final SolicitacaoSIBVO cadastro) {
		// An empty or null phone list leaves the stored phones untouched instead of clearing them.
		if ( CollectionUtils.isNotEmpty(cadastro.getTelefones())) {
			// substitui os telefones gravados pelos informados no cadastro
			List<TelefonePessoaBiosseguranca> telefones = persistencia.obterTelefonesPorUsuario(usuario);
			if ( CollectionUtils.isNotEmpty(telefones)) {
				// Stored phones are deleted before the new ones are saved, so the result is a full
				// replacement, not a merge.
				telefones.forEach(persistencia::excluir);
			}
			salvar(usuario.getId(), cadastro.getTelefones());
		}
	}

}
