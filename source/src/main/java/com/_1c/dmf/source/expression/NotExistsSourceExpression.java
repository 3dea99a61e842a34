/*
 * Boolean node for non-existence over a nested Source, holding only that sub-source. Because it is
 * the sole field, equality and hashing delegate straight to it and stay consistent.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.Source;
import com.google.common.base.Preconditions;

public final class NotExistsSourceExpression extends BooleanSourceExpression {
	private final Source subSource;

	NotExistsSourceExpression(Source subSource) {
		Preconditions.checkNotNull(subSource, "subSource must not be null");
		this.subSource = subSource;
	}

	public Source getSubSource() {
		return this.subSource;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		NotExistsSourceExpression that = (NotExistsSourceExpression) o;
		return subSource.equals(that.subSource);
	}

	@Override
	public int hashCode() {
		return subSource.hashCode();
	}

	@Override
	public String toString() {
		// The output depends entirely on the sub-source's own toString, as in "notExists(s)".
		return "notExists(" + subSource + ")";
	}
}
