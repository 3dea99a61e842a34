/*
 * Immutable node that wraps a source with an ordered list of sort keys. Each key pairs a column
 * expression with an ascending or descending direction. Equality and hashing use the wrapped
 * source and the key list, and the keys' position in the list counts.
 */
package com._1c.dmf.source;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.Objects;

public final class OrderedSource extends Source {
	private final Source source;
	private final ImmutableList<OrderBy> order;

	public enum Order {ASC, DESC}

	/**
	 * A single sort key. Neither its column nor its direction may be null.
	 */
	public static final class OrderBy implements Serializable {
		private final SourceExpression column;
		private final Order order;

		OrderBy(SourceExpression column, Order order) {
			Preconditions.checkNotNull(column, "column must not be null");
			Preconditions.checkNotNull(order, "order must not be null");
			this.column = column;
			this.order = order;
		}

		public SourceExpression getColumn() {
			return column;
		}

		public Order getOrder() {
			return order;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			OrderBy orderBy = (OrderBy) o;
			// Directions are enum constants, so comparing them by identity is enough.
			return column.equals(orderBy.column) &&
					order == orderBy.order;
		}

		@Override
		public int hashCode() {
			return Objects.hash(column, order);
		}

		@Override
		public String toString() {
			return "orderBy(" + column + ", " + order + ')';
		}
	}

	/**
	 * The key list must not be null, but it may be empty because no size check is made. Nulls
	 * throw NullPointerException.
	 */
	OrderedSource(Source source, ImmutableList<OrderBy> order) {
		Preconditions.checkNotNull(source, "source must not be null");
		Preconditions.checkNotNull(order, "order must not be null");
		this.source = source;
		this.order = order;
	}

	public Source getSource() {
		return source;
	}

	public ImmutableList<OrderBy> getOrder() {
		return order;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		OrderedSource that = (OrderedSource) o;
		// Lists with the same keys in a different order are not equal. For example, [a ASC, b
		// DESC] differs from [b DESC, a ASC].
		return source.equals(that.source) &&
				order.equals(that.order);
	}

	@Override
	public int hashCode() {
		return Objects.hash(source, order);
	}

	@Override
	public String toString() {
		return "orderedSource(" + source +
				", " + order + ')';
	}
}
