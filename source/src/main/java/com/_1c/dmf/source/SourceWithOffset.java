/*
 * Immutable node that wraps a source with a strictly positive integer offset. Equality and hashing
 * use both the source and the offset value.
 */
package com._1c.dmf.source;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class SourceWithOffset extends Source {
	private final Source source;
	private final int offset;

	/**
	 * The offset must be at least 1. For example, 0 or -5 throws IllegalArgumentException, and a
	 * null source throws NullPointerException first.
	 */
	SourceWithOffset(Source source, int offset) {
		Preconditions.checkNotNull(source, "source must not be null");
		Preconditions.checkArgument(offset > 0, "offset must be positive");
		this.source = source;
		this.offset = offset;
	}

	public Source getSource() {
		return source;
	}

	public int getOffset() {
		return offset;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		SourceWithOffset that = (SourceWithOffset) o;
		// The primitive offset is compared first because that check is cheap.
		return offset == that.offset &&
				source.equals(that.source);
	}

	@Override
	public int hashCode() {
		return Objects.hash(source, offset);
	}

	@Override
	public String toString() {
		return "sourceWithOffset(" + source +
				", " + offset +
				')';
	}
}
