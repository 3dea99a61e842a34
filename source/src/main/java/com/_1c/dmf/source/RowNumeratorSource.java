/*
 * Immutable aliased node that wraps a source together with a non-empty list of window expressions
 * and a start-number expression. Equality compares all four values.
 */
package com._1c.dmf.source;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.Objects;

public final class RowNumeratorSource extends AliasedSource {
	private final Source source;
	private final ImmutableList<SourceExpression> window;
	private final SourceExpression startNumber;

	/**
	 * All arguments must be non-null, and the window must hold at least one expression. An empty
	 * list throws IllegalArgumentException, while a null list throws NullPointerException before
	 * the emptiness check runs.
	 */
	RowNumeratorSource(SourceIdentifier alias, Source source, ImmutableList<SourceExpression> window, SourceExpression startNumber) {
		super(alias);
		Preconditions.checkNotNull(source, "source must not be null");
		Preconditions.checkNotNull(window, "window must not be null");
		Preconditions.checkArgument(!window.isEmpty(), "window must not be empty");
		Preconditions.checkNotNull(startNumber, "startNumber must not be null");
		this.source = source;
		this.window = window;
		this.startNumber = startNumber;
	}

	public Source getSource() {
		return source;
	}

	public ImmutableList<SourceExpression> getWindow() {
		return window;
	}

	public SourceExpression getStartNumber() {
		return startNumber;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		RowNumeratorSource that = (RowNumeratorSource) o;
		// The window is compared as a list, so the same expressions in a different order are not
		// equal.
		return getAlias().equals(that.getAlias()) &&
				source.equals(that.source) &&
				window.equals(that.window) &&
				startNumber.equals(that.startNumber);
	}

	/**
	 * The alias is left out of the hash, so nodes that differ only by alias share a hash code but
	 * still compare as unequal.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(source, window, startNumber);
	}

	@Override
	public String toString() {
		return "rowNumerator(" + getAlias() +
				", " + source +
				", " + window +
				", " + startNumber +
				')';
	}
}
