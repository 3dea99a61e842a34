/*
 * An aliased source node that combines two or more child sources, with an all flag that
 * Sources.unionAll sets to true and Sources.union sets to false.
 */
package com._1c.dmf.source;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public final class UnionSource extends AliasedSource {
	private final boolean all;
	private final ImmutableList<Source> sources;

	UnionSource(SourceIdentifier alias, boolean all, ImmutableList<Source> sources) {
		super(alias);
		Preconditions.checkNotNull(sources, "sources must not be null");
		// A single source is rejected: a list of size 1 throws IllegalArgumentException.
		Preconditions.checkArgument(sources.size() >= 2, "there must be at least 2 source for union");
		this.all = all;
		this.sources = sources;
	}

	public ImmutableList<Source> getSources() {
		return sources;
	}

	public boolean isAll() {
		return all;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		UnionSource that = (UnionSource) o;
		return all == that.all &&
				sources.equals(that.sources) &&
				getAlias().equals(that.getAlias());
	}

	@Override
	public int hashCode() {
		// The hash uses only the child list; the alias and the flag are checked only in equals.
		return sources.hashCode();
	}

	@Override
	public String toString() {
		return "unionSource(" + getAlias() + ", " + all + ", " + sources + ")";
	}
}
