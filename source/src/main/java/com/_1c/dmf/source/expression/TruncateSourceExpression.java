/*
 * Holds a truncate node that pairs an operand expression with a length expression. Both are
 * required to be non-null and never change after construction. Equality, hashing and the printed
 * form truncate(operand, length) all come from these two parts.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;
import com.google.common.base.Preconditions;

import java.util.Objects;

public final class TruncateSourceExpression extends SourceExpression {
	private final SourceExpression operand;
	private final SourceExpression length;

	/**
	 * Package-private; a null operand or length throws NullPointerException before anything is
	 * stored.
	 */
	TruncateSourceExpression(SourceExpression operand, SourceExpression length) {
		Preconditions.checkNotNull(operand, "operand must not be null");
		Preconditions.checkNotNull(length, "length must not be null");
		this.operand = operand;
		this.length = length;
	}

	public SourceExpression getOperand() {
		return operand;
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
		// The getClass check above makes this cast safe and keeps nodes of any other class
		// unequal.
		TruncateSourceExpression that = (TruncateSourceExpression)o;
		return operand.equals(that.operand) && length.equals(that.length);
	}

	@Override
	public int hashCode() {
		return Objects.hash(operand, length);
	}

	@Override
	public String toString() {
		return "truncate(" + operand + ", " + length + ")";
	}
}
