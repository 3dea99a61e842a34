/*
 * Immutable aliased node that selects an ordered set of named expression columns from a wrapped
 * source. Equality compares the source, the columns and the alias.
 */
package com._1c.dmf.source;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class ProjectionSource extends AliasedSource {
	private final Source source;
	private final OrderedColumns<SourceExpression> columns;

	ProjectionSource(SourceIdentifier alias, Source source, OrderedColumns<SourceExpression> columns) {
		super(alias);
		Preconditions.checkNotNull(source, "source must not be null");
		Preconditions.checkNotNull(columns, "columns must not be null");
		this.source = source;
		this.columns = columns;
	}

	public Source getSource() {
		return source;
	}

	public OrderedColumns<SourceExpression> getColumns() {
		return columns;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ProjectionSource that = (ProjectionSource) o;
		return source.equals(that.source) &&
				columns.equals(that.columns) &&
				getAlias().equals(that.getAlias());
	}

	/**
	 * The alias is left out, so two projections that differ only by alias get the same hash but
	 * are not equal.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(source, columns);
	}

	@Override
	public String toString() {
		return "projectionSource(" + getAlias() +
				", " + source +
				", " + columns +
				')';
	}
}
