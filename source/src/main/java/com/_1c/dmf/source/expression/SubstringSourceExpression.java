/*
 * Holds a substring node of a source expression tree, made of three sub-expressions for the base,
 * the start position and the length. All three are set at construction and must be non-null.
 * Equality, hashing and printing are all derived from these three parts, so nodes built from equal
 * parts behave as the same map key.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;
import com.google.common.base.Preconditions;

import java.util.Objects;

public final class SubstringSourceExpression extends SourceExpression {
	private final SourceExpression baseExpression;
	private final SourceExpression startPosition;
	private final SourceExpression length;

	/**
	 * Package-private, so only code in this package can create nodes; a null argument throws
	 * NullPointerException before any field is assigned.
	 */
	SubstringSourceExpression(SourceExpression baseExpression, SourceExpression startPosition,
			SourceExpression length) {
		Preconditions.checkNotNull(baseExpression, "baseExpression must not be null");
		Preconditions.checkNotNull(startPosition, "startPosition must not be null");
		Preconditions.checkNotNull(length, "length must not be null");
		this.baseExpression = baseExpression;
		this.startPosition = startPosition;
		this.length = length;
	}

	public SourceExpression getBaseExpression() {
		return baseExpression;
	}

	public SourceExpression getStartPosition() {
		return startPosition;
	}

	public SourceExpression getLength() {
		return length;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		SubstringSourceExpression that = (SubstringSourceExpression)o;
		return startPosition.equals(that.startPosition) && length.equals(that.length)
				&& baseExpression.equals(that.baseExpression);
	}

	@Override
	public int hashCode() {
		return Objects.hash(baseExpression, startPosition, length);
	}

	@Override
	public String toString() {
		// Each part prints through its own toString, so nested nodes print recursively inside the
		// parentheses.
		return "substring(" + baseExpression + ", " + startPosition + ", " + length + ")";
	}
}
