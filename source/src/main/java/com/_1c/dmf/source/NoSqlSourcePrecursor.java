/*
 * Immutable source node that pairs an alias, kept by the parent class, with one wrapped source.
 * Equality needs both the alias and the source to match, and the hash is built from the same two
 * values.
 */
package com._1c.dmf.source;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class NoSqlSourcePrecursor extends AliasedSource {
	private final Source source;

	/**
	 * Package-private, so only code in this package creates instances; a null source throws
	 * NullPointerException.
	 */
	NoSqlSourcePrecursor(SourceIdentifier alias, Source source) {
		super(alias);
		Preconditions.checkNotNull(source, "source must not be null");
		this.source = source;
	}

	public Source getSource() {
		return source;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		NoSqlSourcePrecursor that = (NoSqlSourcePrecursor) o;
		return getAlias().equals(that.getAlias()) &&
				source.equals(that.source);
	}

	@Override
	public int hashCode() {
		return Objects.hash(getAlias(), source);
	}

	@Override
	public String toString() {
		return "noSqlSourcePrecursor(" +
				getAlias() +
				", " + source +
				')';
	}
}
