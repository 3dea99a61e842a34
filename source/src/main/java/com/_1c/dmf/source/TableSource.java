/*
 * An aliased source node that names a database table by SqlIdentifier, the columns to read from
 * it, their Java classes and an SqlSourceId; all four are required and immutable.
 * Sources.tableSource builds it, either from separate lists or from a tableSourceColumns result,
 * with the default id unless one is passed.
 */
package com._1c.dmf.source;

import com._1c.dmf.sql.SqlIdentifier;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.Objects;

public final class TableSource extends AliasedSource {
	private final SqlIdentifier tableName;
	private final ImmutableList<SqlIdentifier> columns;
	private final ImmutableList<Class<?>> columnClasses;
	private final SqlSourceId sqlSourceId;

	TableSource(SourceIdentifier alias, SqlIdentifier tableName, ImmutableList<SqlIdentifier> columns,
				ImmutableList<Class<?>> columnClasses, SqlSourceId sqlSourceId) {
		super(alias);
		Preconditions.checkNotNull(tableName, "tableName must not be null");
		Preconditions.checkNotNull(columns, "columns must not be null");
		Preconditions.checkNotNull(columnClasses, "columnClasses must not be null");
		Preconditions.checkNotNull(sqlSourceId, "sqlSourceId must not be null");

		this.tableName = tableName;
		this.columns = columns;
		this.columnClasses = columnClasses;
		this.sqlSourceId = sqlSourceId;
	}

	public SqlIdentifier getTableName() {
		return tableName;
	}

	public ImmutableList<SqlIdentifier> getColumns() {
		return columns;
	}

	public ImmutableList<Class<?>> getColumnClasses() {
		return columnClasses;
	}

	public SqlSourceId getSqlSourceId() {
		return sqlSourceId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		TableSource that = (TableSource) o;
		// The alias is part of equality but not of hashCode or toString, so two nodes over the
		// same table that differ only in alias print alike and hash alike, yet are not equal.
		return getAlias().equals(that.getAlias()) &&
				tableName.equals(that.tableName) &&
				columns.equals(that.columns) &&
				columnClasses.equals(that.columnClasses) &&
				sqlSourceId.equals(that.sqlSourceId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(tableName, columns, columnClasses, sqlSourceId);
	}

	@Override
	public String toString() {
		return "tableSource(" + tableName + ", " + columns + ", " + columnClasses + ", " + sqlSourceId + ")";
	}
}
