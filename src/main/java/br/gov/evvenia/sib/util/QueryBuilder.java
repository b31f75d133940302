package br.gov.evvenia.sib.util;

import br.gov.evvenia.jee.model.EntidadeBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Classe utilitaria para a criação de query
 */
public class QueryBuilder {
	
	public enum OrderType{ASC, DESC};
	public enum ConditionType{AND, OR};
	public enum ConditionOperator{
		IGUAL(" = "), 
		DIFERENTE(" != "), 
		BETWEEN(" between "), 
		MAIOR(" > "), 
		MENOR(" < "), 
		IN(" IN ");
		
		private String val;
		
		private ConditionOperator(String val) {
			this.val = val;
		}
		
		public String getVal() {
			return val;
		}
	};
	
	private static final String PORCENTO = "%";
	private static final Object IS_NULL = " IS NULL ";
	private static final Object IS_NOT_NULL = " IS NOT NULL ";

	private StringBuilder queryBase;
	private StringBuilder sbConditions;
	
	private Map<String, Object> mapConditions;
	private List<OrderItem> ordersList;
	private StringBuilder sbNestedCondition;
	private ConditionType currentNestedType;
	
	private StringBuilder groupBy;
	
	private Long maxPriorityUsed = 0L;

	/**
	 * Construtor padrão
	 */
	private QueryBuilder(String queryBase) {
		this.queryBase = new StringBuilder(queryBase);
		this.sbConditions = new StringBuilder();
		this.mapConditions = new HashMap<String, Object>();
		this.groupBy = new StringBuilder();
		this.ordersList = new ArrayList<QueryBuilder.OrderItem>();
	}
	
	/**
	 * Cria uma instância do {@link QueryBuilder} 
	 * @param queryBase Trecho inicial da query
	 * @return QueryBuilder
	 */
	public static QueryBuilder create(String queryBase){
		return new QueryBuilder(queryBase);
	}
	
	public QueryBuilder initNestle(ConditionType tipo){
		this.currentNestedType = tipo;
		this.sbNestedCondition = new StringBuilder();
		return this;
	}
	
	public QueryBuilder endNestle(){
		if(sbNestedCondition != null){
			boolean nestleVazio = sbNestedCondition.length() == 0;
			String nestleStr = sbNestedCondition.insert(0, " ( ").append(" ) ").toString();
			this.sbNestedCondition = null;
			if(!nestleVazio){
				appendQuery(nestleStr, this.currentNestedType);
			}
			this.currentNestedType = null;
		}
		return this;
	}

	/**
	 * Adiciona par de parametro e valor a condição
	 * Se o parametro for passado como "obj->cmp", o "cmp" será considerado como o nome do parametro na
	 * declaração da query
	 * ex.: addCondition(teste, "teste", ConditionType.AND, ConditionOperator.IGUAL); //padrão
	 * ex.: addCondition(teste, "elemento->teste", ConditionType.AND, ConditionOperator.IGUAL); //usando "->"
	 * @param source Valor a ser inserido na condição
	 * @param propertyName Nome do parametro
	 * @return QueryBuilder
	 */
	public QueryBuilder addCondition(Integer source, String propertyName, ConditionType tipo, ConditionOperator operator){
		if(source != null) {
			String parameterName = defineParameterName(propertyName);
			parameterName = defineUniqueParameterName(parameterName);
			appendQuery(" "+definePropertyName(propertyName) + operator.getVal() + " (:" + parameterName + ")", tipo);
			mapConditions.put(parameterName, source);
		}
		return this;
	}
	
	/**
	 * Adiciona par de parametro e valor a condição
	 * Se o parametro for passado como "obj->cmp", o "cmp" será considerado como o nome do parametro na
	 * declaração da query
	 * ex.: addConditionEnum(people, "people", ConditionType.AND, ConditionOperator.IGUAL); //padrão
	 * ex.: addConditionEnum(people, "person->people", ConditionType.AND, ConditionOperator.IGUAL); //usando "->"
	 * @param source Valor a ser inserido na condição
	 * @param propertyName Nome do parametro
	 * @return QueryBuilder
	 */
	public QueryBuilder addConditionEnum(Enum<?> source, String propertyName, ConditionType tipo, ConditionOperator operator){
		if(source != null) {
			String parameterName = defineParameterName(propertyName);
			parameterName = defineUniqueParameterName(parameterName);
			appendQuery(" "+definePropertyName(propertyName) + operator.getVal() + " (:" + parameterName + ")", tipo);
			mapConditions.put(parameterName, source);
		}
		return this;
	}
	
	/**
	 * Adiciona par de parametro e valor a condição
	 * Se o parametro for passado como "obj->cmp", o "cmp" será considerado como o nome do parametro na
	 * declaração da query
	 * ex.: addCondition(teste, "teste", ConditionType.AND, ConditionOperator.IGUAL); //padrão
	 * ex.: addCondition(teste, "elemento->teste", ConditionType.AND, ConditionOperator.IGUAL); //usando "->"
	 * @param source Valor a ser inserido na condição
	 * @param propertyName Nome do parametro
	 * @return QueryBuilder
	 */
	public QueryBuilder addCondition(String source, String propertyName, ConditionType tipo, ConditionOperator operator){
		if(StringUtils.isNotEmpty(source)) {
			String parameterName = defineParameterName(propertyName);
			parameterName = defineUniqueParameterName(parameterName);
			appendQuery(" "+definePropertyName(propertyName) + operator.getVal() + " (:" + parameterName + ")", tipo);
			mapConditions.put(parameterName, source);
		}
		return this;
	}
	
	/**
	 * Adiciona par de parametro e valor a condição
	 * Se o parametro for passado como "obj->cmp", o "cmp" será considerado como o nome do parametro na
	 * declaração da query
	 * ex.: addCondition(teste, "teste", ConditionType.AND, ConditionOperator.IGUAL); //padrão
	 * ex.: addCondition(teste, "elemento->teste", ConditionType.AND, ConditionOperator.IGUAL); //usando "->"
	 * @param date Valor a ser inserido na condição
	 * @param propertyName Nome do parametro
	 * @return QueryBuilder
	 */
	public QueryBuilder addCondition(Date date, String propertyName, ConditionType tipo, ConditionOperator operator){
		if(date != null) {
			String parameterName = defineParameterName(propertyName);
			parameterName = defineUniqueParameterName(parameterName);
			appendQuery(" "+definePropertyName(propertyName) + operator.getVal() + " (:" + parameterName + ")", tipo);
			mapConditions.put(parameterName, date);
		}
		return this;
	}
	
	/**
	 * Adiciona par de parametro e valor a condição
	 * Se o parametro for passado como "obj->cmp", o "cmp" será considerado como o nome do parametro na
	 * declaração da query
	 * ex.: addCondition(entidadeBase, "entidadeBase", ConditionType.AND, ConditionOperator.IGUAL); //padrão
	 * ex.: addCondition(entidadeBase, "elemento->entidadeBase", ConditionType.AND, ConditionOperator.IGUAL); //usando "->"
	 * @param entity Valor a ser inserido na condição
	 * @param propertyName Nome do parametro
	 * @return QueryBuilder
	 */
	public QueryBuilder addCondition(EntidadeBase entity, String propertyName, ConditionType tipo, ConditionOperator operator){
		if(entity != null) {
			String parameterName = defineParameterName(propertyName);
			parameterName = defineUniqueParameterName(parameterName);
			appendQuery(" "+definePropertyName(propertyName) + operator.getVal() + " (:" + parameterName + ")", tipo);
			mapConditions.put(parameterName, entity);
		}
		return this;
	}
	
	/**
	 * Adiciona condição LIKE a query
	 * ex.: addLikeCondition(descricao, "descricao", ConditionType.AND) //padrão
	 * ex.: addLikeCondition(teste, "elemento->descricao", ConditionType.AND) //usando "->"
	 * @param source Valor a ser pesquisado
	 * @param propertyName Nome do parametro, "->" define o nome do artibuto
	 * @return QueryBuilder
	 */
	public QueryBuilder addLikeCondition(String source, String propertyName, ConditionType tipo){
		if(StringUtils.isNotEmpty(source)) {
			String parameterName = defineParameterName(propertyName);
			parameterName = defineUniqueParameterName(parameterName);
			appendQuery(new StringBuilder(" ").append(definePropertyName(propertyName))
					.append(" like :").append(parameterName).toString(), tipo);
			mapConditions.put(parameterName, PORCENTO.concat(source).concat(PORCENTO));
		}
		return this;
	}
	
	private String defineUniqueParameterName(String parameterName) {
		String nome = parameterName;
		while (this.mapConditions.containsKey(nome)) {
			nome = nome.concat("_");
		}
		return nome;
	}
	
	public QueryBuilder addInCondition(String source, String propertyName, ConditionType tipo){
		if(StringUtils.isNotEmpty(source)) {
			appendQuery(new StringBuilder(" ").append(propertyName).append(" in ").append("(").append(source).append(")").toString(), tipo);
		}
		return this;
	}

	public QueryBuilder addExists(){
		appendQuery(" EXISTS ", ConditionType.AND);
		return this;
	}
	
	/**
	 * Adiciona condição de verificação de valor nulo a query, a mesma não necessita parametro de valor
	 * @param propertyName Nome do campo
	 * @return QueryBuilder
	 */
	public QueryBuilder addIsNull(String propertyName, ConditionType tipo){
		if(StringUtils.isNotEmpty(propertyName)) {
			appendQuery(new StringBuilder(" ").append(propertyName).append(IS_NULL).toString(), tipo);
		}
		return this;
	}
	
	/**
	 * Adiciona condição de verificação de valor não nulo a query, a mesma não necessita parametro de valor
	 * @param propertyName Nome do campo
	 * @return QueryBuilder
	 */
	public QueryBuilder addIsNotNull(String propertyName, ConditionType tipo){
		if(StringUtils.isNotEmpty(propertyName)) {
			appendQuery(new StringBuilder(" ").append(propertyName).append(IS_NOT_NULL).toString(), tipo);
		}
		return this;
	}
	
	/**
	 * Adiciona condição de verificação de valor nulo e não nulo a query, a mesma não necessita parametro de valor
	 * @param propertyName Nome do campo
	 * @return QueryBuilder
	 */
	public QueryBuilder addConditionStatus(String source, String propertyName, ConditionType tipo){
		if(StringUtils.isNotEmpty(source)) {
			StringBuilder concatenaCampos = new StringBuilder(propertyName);
			if("1".equals(source)) {
				concatenaCampos.append(IS_NULL);
			} else if("2".equals(source)) {
				concatenaCampos.append(IS_NOT_NULL);
			}
			appendQuery(concatenaCampos.toString(), tipo);
		}
		return this;
	}
	
	/**
	 * Adiciona condição de verificação de valor nulo e não nulo a query, a mesma não necessita parametro de valor
	 * @param propertyName Nome do campo
	 * @return QueryBuilder
	 */
	public QueryBuilder addConditionStatusWithCurrentDate(String source, String propertyName, ConditionType tipo) {
		if(StringUtils.isNotEmpty(source)) {
			StringBuilder concatenaCampos = new StringBuilder();
			concatenaCampos.append(" ( ");
			concatenaCampos.append(propertyName);
			if("1".equals(source)) {
				concatenaCampos.append(IS_NULL);
				concatenaCampos.append(" or ");
				concatenaCampos.append(propertyName);
				concatenaCampos.append(" > getDate()) ");
			}else if("2".equals(source)) {
				concatenaCampos.append(IS_NOT_NULL);
				concatenaCampos.append(" and ");
				concatenaCampos.append(propertyName);
				concatenaCampos.append(" <= getDate()) ");
			}
			appendQuery(concatenaCampos.toString(), tipo);
		}
		return this;
	}
	
	
	/**
	 * Adiciona condição BETWEEN a query
	 * Se o parametro for passado como "obj->cmp", o "cmp" será considerado como o nome base dos parametros na
	 * declaração da query, acrescido de "From" e "To"
	 * ex.: addBetweenCondition(inicio, fim, "teste", ConditionType.AND); //padrão
	 * ex.: addBetweenCondition(inicio, fim, "elemento->teste", ConditionType.AND); //usando "->"
	 * @param sourceFrom Valor inicial
	 * @param sourceTo Valor final
	 * @param propertyName Nome do parametro
	 * @return QueryBuilder
	 */
	public QueryBuilder addBetweenCondition(Object sourceFrom, Object sourceTo, String propertyName, ConditionType tipo){
		if(sourceFrom != null && sourceTo != null) {
			
			String parameterNameFrom = defineUniqueParameterName(defineParameterName(propertyName).concat("From"));
			String parameterNameTo = defineUniqueParameterName(defineParameterName(propertyName).concat("To"));
			
			appendQuery(new StringBuilder(" ").append(definePropertyName(propertyName))
					.append(ConditionOperator.BETWEEN.getVal()).append(" :").append(parameterNameFrom)
					.append(" AND :").append(parameterNameTo).toString(), tipo);
			mapConditions.put(parameterNameFrom, sourceFrom);
			mapConditions.put(parameterNameTo, sourceTo);
		}
		return this;
	}
	
	/**
	 * Adiciona a informação de campo a ser usado na cláusula 'ORDER BY' da query com tipo ASC
	 * @param propertyName
	 * @return QueryBuilder
	 */
	public QueryBuilder addOrder(String propertyName){
		return addOrder(propertyName, OrderType.ASC);
	}
	
	/**
	 * Adiciona a informação de campo a ser usado na cláusula 'ORDER BY' da query com tipo definido
	 * @param propertyName
	 * @param type
	 * @return QueryBuilder
	 */
	public QueryBuilder addOrder(String propertyName, OrderType type){
		this.ordersList.add(new OrderItem(propertyName, type, getNextOrderPriority()));
		return this;
	}
	
	/**
	 * Adiciona a informação de campo a ser usado na cláusula 'ORDER BY' da query com prioridade definida
	 * @param propertyName
	 * @param type
	 * @param priority
	 * @return QueryBuilder
	 */
	public QueryBuilder addOrder(String propertyName, OrderType type, long priority){
		this.ordersList.add(new OrderItem(propertyName, type, priority));
		if(priority > maxPriorityUsed)
			maxPriorityUsed = priority;
		return this;
	}
	
	/**
	 * Atenção não encadear a chamada deste método ao "addOrder"
	 * Converte String de configuração para o formato enum {@link OrderType}
	 * @param sortDirections
	 * @return {@link OrderType}
	 */
	public static OrderType getOrderType(String sortDirections){
		return (sortDirections.equalsIgnoreCase(OrderType.ASC.toString()) ? OrderType.ASC : OrderType.DESC);
	}
	
	/**
	 * Define um grupo agrupador para a clausula GROUP BY
	 * @param fieldsGroup
	 * @return QueryBuilder
	 */
	public QueryBuilder addGroupBy(String fieldsGroup){
		this.groupBy.append(fieldsGroup);
		return this;
	}
	
	/**
	 * Cria {@link TypedQuery} a partir das informações definidas pelo builder
	 * @param em EntityManager
	 * @param tipo Classe base para a query
	 * @return {@link TypedQuery}
	 */
	public <T> TypedQuery<T> build(EntityManager em, Class<T> tipo) {
		TypedQuery<T> query = em.createQuery(buildQueryString(), tipo);
		setQueryParameters(query);
		return query;
	}

	/**
	 * Cria {@link Query} a partir das informações definidas pelo builder
	 * @param em EntityManager
	 * @return {@link Query}
	 */
	public Query build(EntityManager em){
		Query query = em.createQuery(buildQueryString());
		setQueryParameters(query);
		return query;
	}
	
	/**
	 * Adiciona os parametros contidos para a instância da query.
	 * @param query Query a ser preparada.
	 */
	private void setQueryParameters(Query query) {
		for (Map.Entry<String, Object> entry : mapConditions.entrySet()) {
			query.setParameter(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Cria a string da query final
	 * @return string da query
	 */
	private String buildQueryString(){
		
		if(this.sbNestedCondition != null){
			endNestle();
		}
		
		StringBuilder sb = new StringBuilder(this.queryBase);
		
		appendWhereClause(sb);
		appendGroupClause(sb);
		appendOrderClause(sb);
		
		return sb.toString();
	}

	/**
	 * Adiciona uma condição ao agrupamento corrente ou às condições principais
	 * @param str Condição a ser adicionada
	 * @param type Tipo de ligação com a condição anterior
	 */
	private void appendQuery(String str, ConditionType type) {
		StringBuilder currentSB = (this.sbNestedCondition != null ? this.sbNestedCondition : this.sbConditions);
		if(currentSB.length() > 0) {
			currentSB.append(" ".concat(type.name()));
		}
		currentSB.append(" ".concat(str));
	}
	

	/**
	 * Adiciona as configurações de 'Where' ao stringbuilder da query
	 * @param sb StringBuilder da Query
	 */
	private void appendWhereClause(StringBuilder sb) {
		if(this.sbConditions.length() > 0){
			sb.append(" WHERE ").append(this.sbConditions);
		}
	}

	/**
	 * Adiciona as configurações de 'OrderBy' ao stringbuilder da query
	 * @param sb StringBuilder da Query
	 */
	private void appendOrderClause(StringBuilder sb) {
		if(!this.ordersList.isEmpty()){
			Collections.sort(this.ordersList);
			StringBuilder osb = new StringBuilder();
			
			for(OrderItem oi : this.ordersList){
				if(osb.length() > 0){
					osb.append(", ");
				}
				osb.append(oi);
			}
			
			sb.append(" ORDER BY ").append(osb);
		}
	}
	
	/**
	 * Adiciona as configurações de 'GroupBy' ao stringbuilder da query
	 * @param sb StringBuilder da Query
	 */
	private void appendGroupClause(StringBuilder sb){
		if(StringUtils.isNotEmpty(this.groupBy)){
			sb.append(" GROUP BY ").append(this.groupBy);
		}
	}
	
	private String defineParameterName(String str){
		String name;
		
		if(str.lastIndexOf("->") > 0){
			name = str.split("->")[1];
		} else {
			name = str;
		}
		
		return name.replace(".", "").trim();
	}
	
	private String definePropertyName(String str){
		return str.lastIndexOf("->") > 0 
			? 
					str.split("->")[0].trim()
			:
					str.trim();
	}
	
	/**
	 * Cria e incrementa a prioridade para o próximo item de ordenação
	 * @return Numero da prioridade
	 */
	private long getNextOrderPriority(){
		return ++this.maxPriorityUsed;
	}
	
	/**
	 * Classe interna represetando um item para ordem
	 * Usado para preservar a ordem das clausulas 'Order By' na query final
	 */
	private class OrderItem implements Comparable<OrderItem>{
		String propertyName;
		OrderType type;
		Long priority;
		
		OrderItem(String propertyName, OrderType type, Long priority){
			this.propertyName = propertyName;
			this.type = type;
			this.priority = priority;
		}

		/**
		 * Compara a prioridade do item com o outro item
		 */
		@Override
		public int compareTo(OrderItem o) {
			return Long.compare(this.priority, o.priority);
		}
		
		/**
		 * Gera a string do item
		 */
		@Override
		public String toString() {
			return this.propertyName.concat(" ".concat(this.type.name()));
		}
		
		/*
		 * (non-Javadoc)
		 * @see java.lang.Object#hashCode()
		 */
		@Override
		public int hashCode() {
			return new HashCodeBuilder().append(this.propertyName).toHashCode();
		}
		
		/*
		 * (non-Javadoc)
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		@Override
		public boolean equals(Object obj) {
			if (obj == null) {
				return false;
			}
			
			if (this == obj) {
				return true;
			}
			
			if (!this.getClass().equals(obj.getClass())) {
				return false;
			}
			
			OrderItem other = (OrderItem) obj;
			
			return new EqualsBuilder().append(this.propertyName, other.propertyName)
					.isEquals();
		}
	}

	
}
