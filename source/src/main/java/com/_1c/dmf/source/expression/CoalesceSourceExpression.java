/*
 * Immutable expression node holding a primary expression and a fallback expression, printed as
 * coalesce. The constructor requires both, and both take part in equality, hashing and the text
 * form.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

import static com.google.common.base.Preconditions.checkNotNull;

import java.util.Objects;

public final class CoalesceSourceExpression extends SourceExpression {
	private final SourceExpression expression;
	private final SourceExpression ifNullExpression;

	/**
	 * Package-private, so code in this package builds instances. A null argument fails fast with
	 * NullPointerException, which lets equals and hashCode use the fields without null checks.
	 */
	CoalesceSourceExpression(SourceExpression expression, SourceExpression ifNullExpression) {
		checkNotNull(expression, "expression must not be null");
		checkNotNull(ifNullExpression, "ifNullExpression must not be null");
		this.expression = expression;
		this.ifNullExpression = ifNullExpression;
	}

	public SourceExpression getExpression() {
		return expression;
	}

	public SourceExpression getIfNullExpression() {
		return ifNullExpression;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Runtime classes are compared exactly, so a node of any other SourceExpression kind is
		// never equal, even if its printed form looks alike.
		if (o == null || getClass() != o.getClass())
			return false;
		CoalesceSourceExpression that = (CoalesceSourceExpression) o;
		return expression.equals(that.expression) && ifNullExpression.equals(that.ifNullExpression);
	}

	@Override
	public int hashCode() {
		return Objects.hash(expression, ifNullExpression);
	}

	@Override
	public String toString() {
		// With expression a and fallback b this prints coalesce(a, b), and each operand prints
		// through its own toString.
		return "coalesce(" + expression + ", " + ifNullExpression + ")";
	}
}
