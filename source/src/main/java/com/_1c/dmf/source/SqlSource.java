/*
 * An aliased source node that wraps a ready SQL query together with the Java class of each result
 * column, the bindings of the query's parameters to outer expressions, and an SqlSourceId. The
 * package-level constructor is reached through the Sources.sqlSource overloads, which copy the
 * lists and supply the default id when none is given. All four fields are required and fixed once
 * set.
 */
package com._1c.dmf.source;

import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlQuery;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.Objects;

public final class SqlSource extends AliasedSource {
	private final SqlQuery sqlQuery;
	private final ImmutableList<Class<?>> columnClasses;
	private final ImmutableList<ParamInfo> params;
	private final SqlSourceId sqlSourceId;

	SqlSource(SourceIdentifier alias, SqlQuery sqlQuery, ImmutableList<Class<?>> columnClasses, ImmutableList<ParamInfo> params, SqlSourceId sqlSourceId) {
		super(alias);
		Preconditions.checkNotNull(sqlQuery, "sqlQuery must not be null");
		Preconditions.checkNotNull(columnClasses, "columnClasses must not be null");
		Preconditions.checkNotNull(params, "params must not be null");
		Preconditions.checkNotNull(sqlSourceId, "sqlSourceId must not be null");
		// Column classes are matched to the select columns by count: a query that selects three
		// columns needs exactly three classes, or IllegalArgumentException is thrown.
		Preconditions.checkArgument(sqlQuery.getColumns().size() == columnClasses.size(),
				"Class must be define for all columns in select query");

		this.sqlQuery = sqlQuery;
		this.columnClasses = columnClasses;
		this.params = params;
		this.sqlSourceId = sqlSourceId;
	}

	public SqlQuery getSqlQuery() {
		return sqlQuery;
	}

	public ImmutableList<Class<?>> getColumnClasses() {
		return columnClasses;
	}

	public ImmutableList<ParamInfo> getParams() {
		return params;
	}

	public SqlSourceId getSqlSourceId() {
		return sqlSourceId;
	}

	/**
	 * Binds one named SQL parameter of the query to a source expression from outside it. Both
	 * parts are required, and together they make up equality and the hash.
	 */
	public static class ParamInfo implements Serializable {
		private final SqlIdentifier sqlParamName;
		private final SourceExpression fromExternal;

		ParamInfo(SqlIdentifier sqlParamName, SourceExpression fromExternal) {
			Preconditions.checkNotNull(sqlParamName, "sqlParamName must not be null");
			Preconditions.checkNotNull(fromExternal, "fromExternal must not be null");
			this.sqlParamName = sqlParamName;
			this.fromExternal = fromExternal;
		}

		public SqlIdentifier getSqlParamName() {
			return sqlParamName;
		}

		public SourceExpression getFromExternal() {
			return fromExternal;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			ParamInfo paramInfo = (ParamInfo) o;
			return sqlParamName.equals(paramInfo.sqlParamName) &&
					fromExternal.equals(paramInfo.fromExternal);
		}

		@Override
		public int hashCode() {
			return Objects.hash(sqlParamName, fromExternal);
		}

		@Override
		public String toString() {
			return "paramInfo(" + sqlParamName + ", " + fromExternal + ")";
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		SqlSource sqlSource = (SqlSource) o;
		// Equality includes the alias, while hashCode leaves it out. Objects that are equal here
		// still share a hash code; sources that differ only in alias simply hash alike.
		return sqlQuery.equals(sqlSource.sqlQuery) &&
				columnClasses.equals(sqlSource.columnClasses) &&
				params.equals(sqlSource.params) &&
				sqlSourceId.equals(sqlSource.sqlSourceId) &&
				getAlias().equals(sqlSource.getAlias());
	}

	@Override
	public int hashCode() {
		return Objects.hash(sqlQuery, columnClasses, params, sqlSourceId);
	}

	@Override
	public String toString() {
		return "sqlSource(" + getAlias() + ", " + sqlQuery + ", " + columnClasses + ", " + params + ", " + sqlSourceId + ")";
	}
}
