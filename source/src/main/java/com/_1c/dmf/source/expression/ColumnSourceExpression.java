/*
 * Immutable node naming a column by a source alias and a column identifier, both required.
 * Equality over the pair lets two references to the same column built apart compare and hash
 * alike.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;
import com._1c.dmf.source.SourceIdentifier;

import static com.google.common.base.Preconditions.checkNotNull;

import java.util.Objects;

public final class ColumnSourceExpression extends SourceExpression {
	private final SourceIdentifier sourceAlias;
	private final SourceIdentifier columnName;

	/**
	 * A null alias or name fails at once through Guava checkNotNull, with the message naming the
	 * parameter.
	 */
	ColumnSourceExpression(SourceIdentifier sourceAlias, SourceIdentifier columnName) {
		checkNotNull(sourceAlias, "sourceAlias must not be null");
		checkNotNull(columnName, "columnName must not be null");
		this.sourceAlias = sourceAlias;
		this.columnName = columnName;
	}

	public SourceIdentifier getSourceAlias() {
		return sourceAlias;
	}

	public SourceIdentifier getColumnName() {
		return columnName;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		ColumnSourceExpression that = (ColumnSourceExpression) o;
		return sourceAlias.equals(that.sourceAlias) && columnName.equals(that.columnName);
	}

	@Override
	public int hashCode() {
		return Objects.hash(sourceAlias, columnName);
	}

	@Override
	public String toString() {
		// Prints column(alias, name), using each identifier's own toString.
		return "column(" + sourceAlias + ", " + columnName + ")";
	}
}
