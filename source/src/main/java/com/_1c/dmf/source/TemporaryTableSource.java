/*
 * An aliased source node that reads a temporary table named by a SourceIdentifier, with its column
 * names and classes held in an OrderedColumns. Unlike TableSource, its SqlSourceId may be null;
 * equality, hashCode and toString all handle that case and include the alias.
 */
package com._1c.dmf.source;

import com.e1c.annotations.Nullable;
import com.google.common.base.Preconditions;

import java.util.Objects;

public final class TemporaryTableSource extends AliasedSource {
	private final SourceIdentifier temporaryTableName;
	private final OrderedColumns<Class<?>> columnClasses;
	private final SqlSourceId sqlSourceId;

	TemporaryTableSource(SourceIdentifier alias, SourceIdentifier temporaryTableName, OrderedColumns<Class<?>> columnClasses,
						 @Nullable SqlSourceId sqlSourceId) {
		super(alias);
		Preconditions.checkNotNull(temporaryTableName, "temporaryTableName must not be null");
		Preconditions.checkNotNull(columnClasses, "columnClasses must not be null");

		this.temporaryTableName = temporaryTableName;
		this.columnClasses = columnClasses;
		// Stored without a check, since null is a valid value here; getSqlSourceId is marked
		// @Nullable to match.
		this.sqlSourceId = sqlSourceId;
	}

	public SourceIdentifier getTemporaryTableName() {
		return temporaryTableName;
	}

	public OrderedColumns<Class<?>> getColumnClasses() {
		return columnClasses;
	}

	@Nullable
	public SqlSourceId getSqlSourceId() {
		return sqlSourceId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		TemporaryTableSource that = (TemporaryTableSource) o;
		// Objects.equals treats two null ids as equal and a null id as unequal to any id that is
		// set.
		return getAlias().equals(that.getAlias()) &&
				temporaryTableName.equals(that.temporaryTableName) &&
				columnClasses.equals(that.columnClasses) &&
				Objects.equals(sqlSourceId, that.sqlSourceId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(getAlias(), temporaryTableName, columnClasses, sqlSourceId);
	}

	@Override
	public String toString() {
		return "temporaryTableSource(" + getAlias() + ", " + temporaryTableName + ", " + columnClasses + ", " + sqlSourceId + ")";
	}
}
