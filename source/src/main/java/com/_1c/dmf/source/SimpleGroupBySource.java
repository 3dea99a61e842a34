/*
 * Immutable aliased grouping node built from three parts: named aggregate columns, named group-by
 * expression columns and an optional boolean filter. All of them apply to one wrapped source. Both
 * column sets use the same identifier space, so the constructor keeps their names apart. Equality
 * compares every part, with a null filter handled explicitly.
 */
package com._1c.dmf.source;

import com._1c.dmf.source.expression.BooleanSourceExpression;
import com.e1c.annotations.Nullable;
import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.Objects;

public final class SimpleGroupBySource extends AliasedSource {
	private final Source source;
	private final OrderedColumns<SourceAggregateFunction> columns;
	private final OrderedColumns<SourceExpression> groupByColumns;
	/**
	 * Null means there is no filter on the grouped rows.
	 */
	@Nullable
	private final BooleanSourceExpression having;

	SimpleGroupBySource(SourceIdentifier alias, Source source, OrderedColumns<SourceAggregateFunction> columns,
	                    OrderedColumns<SourceExpression> groupByColumns, @Nullable BooleanSourceExpression having) {
		super(alias);
		Preconditions.checkNotNull(source, "source must not be null");
		Preconditions.checkNotNull(columns, "columns must not be null");
		Preconditions.checkNotNull(groupByColumns, "groupByColumns must not be null");
		// The two sets of names must not overlap. For example, if the name total appears in both
		// sets, IllegalArgumentException is thrown. The check relies on SourceIdentifier equality
		// and runs after the null checks.
		Preconditions.checkArgument(Collections.disjoint(columns.getColumnNames(), groupByColumns.getColumnNames()),
				"columns and groupByColumns should not have common keys");

		this.source = source;
		this.columns = columns;
		this.groupByColumns = groupByColumns;
		this.having = having;
	}

	public Source getSource() {
		return source;
	}

	public OrderedColumns<SourceAggregateFunction> getColumns() {
		return columns;
	}

	public OrderedColumns<SourceExpression> getGroupByColumns() {
		return groupByColumns;
	}

	/**
	 * Callers must handle a null result when no filter was given.
	 */
	@Nullable
	public BooleanSourceExpression getHaving() {
		return having;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		SimpleGroupBySource that = (SimpleGroupBySource) o;
		// Objects.equals treats two missing filters as equal and avoids a null dereference when
		// only one side has a filter.
		return source.equals(that.source) &&
				columns.equals(that.columns) &&
				groupByColumns.equals(that.groupByColumns) &&
				Objects.equals(having, that.having) &&
				getAlias().equals(that.getAlias());
	}

	/**
	 * The alias is left out, while the having value may be null, which Objects.hash accepts.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(source, columns, groupByColumns, having);
	}

	@Override
	public String toString() {
		return "groupBySource(" + getAlias() +
				", " + source +
				", " + columns +
				", " + groupByColumns +
				", " + having +
				')';
	}
}
