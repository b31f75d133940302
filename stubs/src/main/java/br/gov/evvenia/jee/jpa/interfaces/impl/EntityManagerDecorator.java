/*
 * Stand-in do framework br.gov.evvenia.jee (não disponível): decorador de EntityManager.
 */
package br.gov.evvenia.jee.jpa.interfaces.impl;

import java.util.List;
import java.util.Map;

import javax.persistence.EntityGraph;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.FlushModeType;
import javax.persistence.LockModeType;
import javax.persistence.Query;
import javax.persistence.StoredProcedureQuery;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaDelete;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.CriteriaUpdate;
import javax.persistence.metamodel.Metamodel;

/**
 * EntityManager que repassa cada chamada ao EntityManager que envolve.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class EntityManagerDecorator implements EntityManager {

	private final EntityManager entityManager;

	public EntityManagerDecorator(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	@Override
	public void persist(Object objeto) {
		entityManager.persist(objeto);
	}

	@Override
	public <T> T merge(T objeto) {
		return entityManager.merge(objeto);
	}

	@Override
	public void remove(Object objeto) {
		entityManager.remove(objeto);
	}

	@Override
	public <T> T find(Class<T> classe, Object objeto) {
		return entityManager.find(classe, objeto);
	}

	@Override
	public <T> T find(Class<T> classe, Object objeto, Map<String, Object> propriedades) {
		return entityManager.find(classe, objeto, propriedades);
	}

	@Override
	public <T> T find(Class<T> classe, Object objeto, LockModeType modoBloqueio) {
		return entityManager.find(classe, objeto, modoBloqueio);
	}

	@Override
	public <T> T find(Class<T> classe, Object objeto, LockModeType modoBloqueio, Map<String, Object> propriedades) {
		return entityManager.find(classe, objeto, modoBloqueio, propriedades);
	}

	@Override
	public <T> T getReference(Class<T> classe, Object objeto) {
		return entityManager.getReference(classe, objeto);
	}

	@Override
	public void flush() {
		entityManager.flush();
	}

	@Override
	public void setFlushMode(FlushModeType modo) {
		entityManager.setFlushMode(modo);
	}

	@Override
	public FlushModeType getFlushMode() {
		return entityManager.getFlushMode();
	}

	@Override
	public void lock(Object objeto, LockModeType modoBloqueio) {
		entityManager.lock(objeto, modoBloqueio);
	}

	@Override
	public void lock(Object objeto, LockModeType modoBloqueio, Map<String, Object> propriedades) {
		entityManager.lock(objeto, modoBloqueio, propriedades);
	}

	@Override
	public void refresh(Object objeto) {
		entityManager.refresh(objeto);
	}

	@Override
	public void refresh(Object objeto, Map<String, Object> propriedades) {
		entityManager.refresh(objeto, propriedades);
	}

	@Override
	public void refresh(Object objeto, LockModeType modoBloqueio) {
		entityManager.refresh(objeto, modoBloqueio);
	}

	@Override
	public void refresh(Object objeto, LockModeType modoBloqueio, Map<String, Object> propriedades) {
		entityManager.refresh(objeto, modoBloqueio, propriedades);
	}

	@Override
	public void clear() {
		entityManager.clear();
	}

	@Override
	public void detach(Object objeto) {
		entityManager.detach(objeto);
	}

	@Override
	public boolean contains(Object objeto) {
		return entityManager.contains(objeto);
	}

	@Override
	public LockModeType getLockMode(Object objeto) {
		return entityManager.getLockMode(objeto);
	}

	@Override
	public void setProperty(String nome, Object objeto) {
		entityManager.setProperty(nome, objeto);
	}

	@Override
	public Map<String, Object> getProperties() {
		return entityManager.getProperties();
	}

	@Override
	public Query createQuery(String nome) {
		return entityManager.createQuery(nome);
	}

	@Override
	public <T> TypedQuery<T> createQuery(CriteriaQuery<T> consulta) {
		return entityManager.createQuery(consulta);
	}

	@Override
	public Query createQuery(CriteriaUpdate consulta) {
		return entityManager.createQuery(consulta);
	}

	@Override
	public Query createQuery(CriteriaDelete consulta) {
		return entityManager.createQuery(consulta);
	}

	@Override
	public <T> TypedQuery<T> createQuery(String nome, Class<T> classe) {
		return entityManager.createQuery(nome, classe);
	}

	@Override
	public Query createNamedQuery(String nome) {
		return entityManager.createNamedQuery(nome);
	}

	@Override
	public <T> TypedQuery<T> createNamedQuery(String nome, Class<T> classe) {
		return entityManager.createNamedQuery(nome, classe);
	}

	@Override
	public Query createNativeQuery(String nome) {
		return entityManager.createNativeQuery(nome);
	}

	@Override
	public Query createNativeQuery(String nome, Class classe) {
		return entityManager.createNativeQuery(nome, classe);
	}

	@Override
	public Query createNativeQuery(String nome, String mapeamento) {
		return entityManager.createNativeQuery(nome, mapeamento);
	}

	@Override
	public StoredProcedureQuery createNamedStoredProcedureQuery(String nome) {
		return entityManager.createNamedStoredProcedureQuery(nome);
	}

	@Override
	public StoredProcedureQuery createStoredProcedureQuery(String nome) {
		return entityManager.createStoredProcedureQuery(nome);
	}

	@Override
	public StoredProcedureQuery createStoredProcedureQuery(String nome, Class... classe) {
		return entityManager.createStoredProcedureQuery(nome, classe);
	}

	@Override
	public StoredProcedureQuery createStoredProcedureQuery(String nome, String... mapeamentos) {
		return entityManager.createStoredProcedureQuery(nome, mapeamentos);
	}

	@Override
	public void joinTransaction() {
		entityManager.joinTransaction();
	}

	@Override
	public boolean isJoinedToTransaction() {
		return entityManager.isJoinedToTransaction();
	}

	@Override
	public <T> T unwrap(Class<T> classe) {
		return entityManager.unwrap(classe);
	}

	@Override
	public Object getDelegate() {
		return entityManager.getDelegate();
	}

	@Override
	public void close() {
		entityManager.close();
	}

	@Override
	public boolean isOpen() {
		return entityManager.isOpen();
	}

	@Override
	public EntityTransaction getTransaction() {
		return entityManager.getTransaction();
	}

	@Override
	public EntityManagerFactory getEntityManagerFactory() {
		return entityManager.getEntityManagerFactory();
	}

	@Override
	public CriteriaBuilder getCriteriaBuilder() {
		return entityManager.getCriteriaBuilder();
	}

	@Override
	public Metamodel getMetamodel() {
		return entityManager.getMetamodel();
	}

	@Override
	public <T> EntityGraph<T> createEntityGraph(Class<T> classe) {
		return entityManager.createEntityGraph(classe);
	}

	@Override
	public EntityGraph<?> createEntityGraph(String nome) {
		return entityManager.createEntityGraph(nome);
	}

	@Override
	public EntityGraph<?> getEntityGraph(String nome) {
		return entityManager.getEntityGraph(nome);
	}

	@Override
	public <T> List<EntityGraph<? super T>> getEntityGraphs(Class<T> classe) {
		return entityManager.getEntityGraphs(classe);
	}
}
