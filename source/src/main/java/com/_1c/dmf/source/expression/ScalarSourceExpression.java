/*
 * Wraps a nested Source as a SourceExpression so it can be used wherever a single expression is
 * expected. It holds only that source, so equality, hashing and the "scalar(...)" text all
 * delegate to it.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.Source;
import com._1c.dmf.source.SourceExpression;
import com.google.common.base.Preconditions;

public final class ScalarSourceExpression extends SourceExpression {
	private final Source source;

	ScalarSourceExpression(Source source) {
		Preconditions.checkNotNull(source, "source must not be null");
		this.source = source;
	}

	public Source getSource() {
		return this.source;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ScalarSourceExpression that = (ScalarSourceExpression) o;
		return source.equals(that.source);
	}

	@Override
	public int hashCode() {
		// Returns the source's own hash, which matches equals because equals also compares only
		// the source.
		return source.hashCode();
	}

	@Override
	public String toString() {
		return "scalar(" + source + ")";
	}
}
