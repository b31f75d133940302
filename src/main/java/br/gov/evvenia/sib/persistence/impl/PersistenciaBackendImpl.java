package br.gov.evvenia.sib.persistence.impl;

import br.gov.evvenia.jee.model.EntidadeBase;
import br.gov.evvenia.sib.business.impl.BackendNegocioBase;
import br.gov.evvenia.sib.persistence.PersistenciaBackend;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaQuery;

import org.hibernate.engine.spi.CascadeStyles;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.persister.entity.EntityPersister;

/**
 * Base de toda persistência: operações básicas sobre o EntityManager de "sibPU".
 */
public abstract class PersistenciaBackendImpl<T extends EntidadeBase<K>, K extends Serializable> extends BackendNegocioBase
		implements PersistenciaBackend<T, K> {

	/**
	 * Uma entidade sem id, ou de id atribuído que ainda não está no banco e não propaga operações
	 * às associações, é inserida e fica gerenciada. As demais são mescladas (a que não está no banco
	 * é inserida como cópia) e a instância gerenciada é devolvida.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public <E extends EntidadeBase> E gravar(E entidade) {
		EntityManager em = getEntityManager();
		E gravada = entidade;
		if (entidade.getId() == null || inserirComIdAtribuido(em, entidade)) {
			em.persist(entidade);
		} else {
			gravada = em.merge(entidade);
		}
		em.flush();
		return gravada;
	}

	private static boolean inserirComIdAtribuido(EntityManager em, EntidadeBase<?> entidade) {
		EntityPersister persister = em.unwrap(SessionImplementor.class).getFactory().getMetamodel().entityPersister(entidade.getClass());
		return !persister.getEntityMetamodel().getIdentifierProperty().isIdentifierAssignedByInsert()
				&& Arrays.stream(persister.getPropertyCascadeStyles()).allMatch(cascata -> cascata == CascadeStyles.NONE)
				&& em.find(entidade.getClass(), entidade.getId()) == null;
	}

	@Override
	public void excluir(T entidade) {
		EntityManager em = getEntityManager();
		em.remove(em.contains(entidade) ? entidade : em.merge(entidade));
		em.flush();
	}

	@Override
	public T obter(Class<T> clazz, K id) {
		return getEntityManager().find(clazz, id);
	}

	@Override
	public List<T> obterTodos(Class<T> clazz) {
		EntityManager em = getEntityManager();
		CriteriaQuery<T> consulta = em.getCriteriaBuilder().createQuery(clazz);
		return em.createQuery(consulta.select(consulta.from(clazz))).getResultList();
	}
}
