/*
 * Expression node that pairs a SourceIdentifier alias with a ColumnNameAndClass and holds both as
 * required final fields. The package-private constructor null-checks each argument. equals,
 * hashCode and toString all use exactly these two values. As a result, instances with an equal
 * alias and an equal column descriptor behave as the same key in hash-based collections.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.ColumnNameAndClass;
import com._1c.dmf.source.SourceExpression;
import com._1c.dmf.source.SourceIdentifier;
import com.google.common.base.Preconditions;

import java.util.Objects;

public final class NoSqlColumnPrecursorSourceExpression extends SourceExpression {
	private final SourceIdentifier sourcePrecursorAlias;
	private final ColumnNameAndClass columnNameAndClass;

	NoSqlColumnPrecursorSourceExpression(SourceIdentifier sourcePrecursorAlias,
			ColumnNameAndClass columnNameAndClass) {
		Preconditions.checkNotNull(sourcePrecursorAlias, "sourcePrecursorAlias must not be null");
		Preconditions.checkNotNull(columnNameAndClass, "columnNameAndClass must not be null");
		this.sourcePrecursorAlias = sourcePrecursorAlias;
		this.columnNameAndClass = columnNameAndClass;
	}

	public SourceIdentifier getSourcePrecursorAlias() {
		return this.sourcePrecursorAlias;
	}

	public ColumnNameAndClass getColumnNameAndClass() {
		return this.columnNameAndClass;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		NoSqlColumnPrecursorSourceExpression that = (NoSqlColumnPrecursorSourceExpression) o;
		// The alias is compared first and both comparisons must hold. The earlier getClass check
		// already rejects any other expression type, even one with matching fields.
		return sourcePrecursorAlias.equals(that.sourcePrecursorAlias) && columnNameAndClass.equals(that.columnNameAndClass);
	}

	@Override
	public int hashCode() {
		return Objects.hash(sourcePrecursorAlias, columnNameAndClass);
	}

	@Override
	public String toString() {
		return "noSqlColumnPrecursorSourceExpression(" + sourcePrecursorAlias + ", " + columnNameAndClass + ")";
	}
}
