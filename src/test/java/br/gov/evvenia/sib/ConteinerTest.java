/*
 * Container tests for the deployed module. One test checks that all 36 beans deploy and that both
 * jobs start on load. Another reads the role, profile and subcommittee reference lists through the
 * business beans. A third builds a query with QueryBuilder, runs it against the Cargo table and
 * checks both the rows and their order.
 */
package br.gov.evvenia.sib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.evvenia.sib.business.CargoNegocio;
import br.gov.evvenia.sib.business.PerfilNegocio;
import br.gov.evvenia.sib.business.SubcomissaoSetoriaNegocio;
import br.gov.evvenia.sib.business.impl.job.CadastroRecusado;
import br.gov.evvenia.sib.business.impl.job.VerificaTerminoMandatoJob;
import br.gov.evvenia.sib.enumeration.CargoEnum;
import br.gov.evvenia.sib.model.Cargo;
import br.gov.evvenia.sib.model.Perfil;
import br.gov.evvenia.sib.util.QueryBuilder;
import br.gov.evvenia.sib.util.QueryBuilder.ConditionOperator;
import br.gov.evvenia.sib.util.QueryBuilder.ConditionType;
import br.gov.evvenia.sib.util.QueryBuilder.OrderType;
import br.gov.evvenia.sib.vo.CargoVO;
import br.gov.evvenia.sib.vo.SubComissaoSetorialVO;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.persistence.EntityManager;

import org.apache.openejb.BeanContext;
import org.junit.jupiter.api.Test;

/**
 * O módulo sobe no contêiner, com os dados de referência e o QueryBuilder (J15, J18).
 */
class ConteinerTest extends SuporteTeste {

	@Test
	void implantaTodosOsBeansECriaOsJobsNaSubida() {
		// Copies the container's bean iterable into a list so it can be counted and searched more
		// than once.
		List<BeanContext> beans = StreamSupport.stream(SIB.getBeans().spliterator(), false).collect(Collectors.toList());
		// Exact count of deployed beans; adding or removing an EJB changes this number.
		assertEquals(36, beans.size());
		// Both jobs must be registered for load on startup, and bean() must resolve each of them.
		for (Class<?> job : Arrays.asList(CadastroRecusado.class, VerificaTerminoMandatoJob.class)) {
			assertTrue(beans.stream().anyMatch(bean -> bean.getBeanClass() == job && bean.isLoadOnStartup()));
			bean(job);
		}
	}

	@Test
	void listasDeReferencia() {
		List<CargoVO> cargos = bean(CargoNegocio.class).buscarTodos();
		// The role list must match CargoEnum's descriptions in declaration order, not only as a
		// set.
		assertEquals(Arrays.stream(CargoEnum.values()).map(CargoEnum::getDescricao).collect(Collectors.toList()),
				cargos.stream().map(CargoVO::getNome).collect(Collectors.toList()));
		assertEquals(CargoEnum.COORDENADORA_SUBCOMISSOES.getDescricao(), cargos.get(2).getNome());
		// The third entry (index 2) is the subcommittee coordinator role, with id 3.
		assertEquals(Integer.valueOf(3), cargos.get(2).getId());

		List<Perfil> perfis = bean(PerfilNegocio.class).buscarTodos();
		// Ten profiles exist in the reference data.
		assertEquals(10, perfis.size());
		assertTrue(perfis.stream().anyMatch(p -> p.getId() == 11 && "Assessor Técnico".equals(p.getNome())));

		List<SubComissaoSetorialVO> subcomissoes = bean(SubcomissaoSetoriaNegocio.class).buscarTodas();
		// Four sectoral subcommittees exist in the reference data.
		assertEquals(4, subcomissoes.size());
	}

	@Test
	void queryBuilderComCondicoesEOrdem() {
		EntityManager em = entityManager();
		// The query keeps names containing "Subcomiss" and ids below 6. The two conditions with
		// null values, including the one inside the nested group, must not narrow the result.
		// Ordering by id descending then gives [4, 3].
		List<Cargo> cargos = QueryBuilder.create("SELECT c FROM Cargo c")
				.addLikeCondition("Subcomiss", "c.nome->nome", ConditionType.AND)
				.addCondition(6, "c.id->maximo", ConditionType.AND, ConditionOperator.MENOR)
				.addCondition((Integer) null, "c.id->id", ConditionType.AND, ConditionOperator.IGUAL)
				.initNestle(ConditionType.AND)
				.addCondition((String) null, "c.nome->outroNome", ConditionType.OR, ConditionOperator.IGUAL)
				.endNestle()
				.addOrder("c.id", OrderType.DESC)
				.build(em, Cargo.class).getResultList();
		assertEquals(Arrays.asList(4, 3), cargos.stream().map(Cargo::getId).collect(Collectors.toList()));
		// The test closes the EntityManager it obtained itself.
		em.close();
	}
}
