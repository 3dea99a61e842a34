/*
 * Boolean expression node wrapping a required Source, printed as exists(source), with equality and
 * hashing taken from that source alone.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.Source;

import static com.google.common.base.Preconditions.checkNotNull;

public final class ExistsSourceExpression extends BooleanSourceExpression {
	private final Source subSource;

	ExistsSourceExpression(Source subSource) {
		checkNotNull(subSource, "subSource must not be null");
		this.subSource = subSource;
	}

	public Source getSubSource() {
		return subSource;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		ExistsSourceExpression that = (ExistsSourceExpression) o;
		return subSource.equals(that.subSource);
	}

	@Override
	public int hashCode() {
		// The hash is the sub-source's own hash, consistent with equals comparing only that field.
		return subSource.hashCode();
	}

	@Override
	public String toString() {
		return "exists(" + subSource + ")";
	}
}
