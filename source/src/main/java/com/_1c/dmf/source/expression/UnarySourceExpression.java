/*
 * Serves as the base for one-operand nodes: it stores a non-null operand and implements equality,
 * hashing and printing, so a subclass supplies only the name printed as name(operand).
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;
import com.google.common.base.Preconditions;

public abstract class UnarySourceExpression extends SourceExpression {
	private final SourceExpression operand;

	protected UnarySourceExpression(SourceExpression operand) {
		Preconditions.checkNotNull(operand, "operand must not be null");
		this.operand = operand;
	}

	public SourceExpression getOperand() {
		return operand;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// The getClass comparison keeps negative(x) and positive(x) unequal even though their
		// operands match.
		if (o == null || getClass() != o.getClass())
			return false;
		UnarySourceExpression that = (UnarySourceExpression)o;
		return operand.equals(that.operand);
	}

	@Override
	public int hashCode() {
		// The hash uses only the operand, so sibling subclasses on the same operand share a hash
		// but stay unequal.
		return operand.hashCode();
	}

	@Override
	public String toString() {
		return functionName() + "(" + operand + ")";
	}

	protected abstract String functionName();
}
