package com._1c.dmf.source;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.Objects;

/**
 * Holds column names and column expressions as two parallel lists, where the name at index i
 * labels the expression at index i.
 */
public final class OrderedColumns<E> implements Serializable {
	private final ImmutableList<SourceIdentifier> columnNames;
	private final ImmutableList<E> columnExpressions;

	/**
	 * Both lists must have the same length. For example, three names with two expressions throws
	 * IllegalArgumentException. Two empty lists pass and give size 0.
	 */
	OrderedColumns(ImmutableList<SourceIdentifier> columnNames, ImmutableList<E> columnExpressions) {
		Preconditions.checkNotNull(columnNames, "columnNames must not be null");
		Preconditions.checkNotNull(columnExpressions, "columnExpressions must not be null");
		Preconditions.checkArgument(columnNames.size() == columnExpressions.size(), "Name must be defined for all expressions");
		this.columnNames = columnNames;
		this.columnExpressions = columnExpressions;
	}

	public ImmutableList<SourceIdentifier> getColumnNames() {
		return columnNames;
	}

	public ImmutableList<E> getColumnExpressions() {
		return columnExpressions;
	}

	/**
	 * Reads the names list, which always has the same size as the expressions list.
	 */
	public int size() {
		return columnNames.size();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		OrderedColumns<?> that = (OrderedColumns<?>) o;
		// List equality depends on order, so the same pairs in a different order are not equal.
		return columnNames.equals(that.columnNames) &&
				columnExpressions.equals(that.columnExpressions);
	}

	@Override
	public int hashCode() {
		return Objects.hash(columnNames, columnExpressions);
	}

	@Override
	public String toString() {
		return "orderedColumns(" + columnNames + ", " + columnExpressions + ')';
	}
}
