/*
 * Stateless service for cargos: it lists all of them as CargoVO and checks whether a cargo already
 * has a registered user, returning that user with a cargo-specific message and the person's name
 * looked up through PessoaFisicaFacade.
 */
package br.gov.evvenia.sib.business.impl;

import br.gov.evvenia.sib.business.CargoNegocio;
import br.gov.evvenia.sib.enumeration.CargoEnum;
import br.gov.evvenia.sib.integration.contrato.facade.impl.PessoaFisicaFacade;
import br.gov.evvenia.sib.integration.contrato.vo.PessoaVO;
import br.gov.evvenia.sib.model.Cargo;
import br.gov.evvenia.sib.persistence.CargoPesistencia;
import br.gov.evvenia.sib.persistence.CargoUsuarioPersistencia;
import br.gov.evvenia.sib.vo.CargoVO;
import br.gov.evvenia.sib.vo.UsuarioCargoValidacaoVO;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class CargoNegocioImpl extends BackendNegocioBase implements CargoNegocio {
	
	@Inject
	private PessoaFisicaFacade pessoaFacade;
	@EJB
	private CargoPesistencia persistencia;
	@EJB
	private CargoUsuarioPersistencia cargoUsuarioPersistencia;
	
	/**
	 * Consultar todos os cargos
	 */
	@Override
	public List<CargoVO> buscarTodos() {
		// converter, inherited from the base class, maps each Cargo entity to a CargoVO.
		return converter(persistencia.obterTodos(Cargo.class), CargoVO.class);
	}
	
	/**
	 * Valida se já existe usuário cadastrado para o cargo
	 * @param cargoValidar
	 */
	@Override
	public UsuarioCargoValidacaoVO validarCargoExistente(UsuarioCargoValidacaoVO cargoValidar) {
		
		// A null request or one without cargo yields null without any query; past this point null
		// also means no user holds the cargo.
		if(cargoValidar != null && cargoValidar.getCargo()!= null) {
			return buscarUsuarioCadastradoParaCargo(cargoValidar);
		} 
		return null;
			
	}
	
	private UsuarioCargoValidacaoVO buscarUsuarioCadastradoParaCargo(UsuarioCargoValidacaoVO cargoValidar) {
		
		// The message is set first, then the name; the name lookup runs only when a user was found
		// and carries an idPessoa.
		UsuarioCargoValidacaoVO usuario = recuperarDadosUsuario(cargoValidar);
		recuperarNomeUsuario(usuario);
		
		return usuario;
	}
	
	private void recuperarNomeUsuario(UsuarioCargoValidacaoVO usuario) {
		
		if(usuario !=null && usuario.getIdPessoa() != null  ) {
			
			// Without idPessoa this step is skipped and the name stays as the query returned it.
			PessoaVO pessoa = pessoaFacade.recuperarPessoa(usuario.getIdPessoa());
			usuario.setNome(pessoa.getNome());
		}
	}
	
	/**
	 * A free cargo gives null. Otherwise the message comes from the cargo's name and is set before
	 * the name lookup.
	 */
	private UsuarioCargoValidacaoVO recuperarDadosUsuario(UsuarioCargoValidacaoVO cargoValidar) {
		
		UsuarioCargoValidacaoVO usuario = cargoUsuarioPersistencia.buscarUsuarioCadastradoParaCargo(cargoValidar);
		
		if (usuario != null) {
			usuario.setMensagem(CargoEnum.mensagemPorCargo(usuario.getCargo().getNome()));
		}
		return usuario;
	}

}
