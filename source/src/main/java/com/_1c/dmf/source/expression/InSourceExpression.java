/*
 * Represents a membership test of one operand against a fixed list of expressions, as a boolean
 * expression node. The package-private constructor rejects a null operand or list. equals,
 * hashCode and toString all derive from the same two fields, so they stay consistent with each
 * other.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.Objects;

public final class InSourceExpression extends BooleanSourceExpression {
	private final SourceExpression operand;
	/**
	 * List order matters for equality, and the list may be empty or hold duplicates because
	 * nothing checks its size or contents.
	 */
	private final ImmutableList<SourceExpression> expressions;

	InSourceExpression(SourceExpression operand, ImmutableList<SourceExpression> expressions) {
		Preconditions.checkNotNull(operand, "operand must not be null");
		Preconditions.checkNotNull(expressions, "expressions must not be null");
		this.operand = operand;
		this.expressions = expressions;
	}

	public SourceExpression getOperand() {
		return this.operand;
	}

	public ImmutableList<SourceExpression> getExpressions() {
		return this.expressions;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		InSourceExpression that = (InSourceExpression) o;
		return operand.equals(that.operand) && expressions.equals(that.expressions);
	}

	@Override
	public int hashCode() {
		return Objects.hash(operand, expressions);
	}

	@Override
	public String toString() {
		// For operand x and list [a, b] this yields "in(x, [a, b])".
		return "in(" + operand + ", " + expressions + ")";
	}
}
