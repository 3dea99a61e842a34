/*
 * Negates exactly one expression. Its operand type is BooleanSourceExpression, narrower than
 * IsNullSourceExpression's, so only boolean expressions can be negated.
 */
package com._1c.dmf.source.expression;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Логическое отрицание выражения.
 */
public final class NotSourceExpression extends BooleanSourceExpression {
	private final BooleanSourceExpression operand;

	NotSourceExpression(BooleanSourceExpression operand) {
		checkNotNull(operand, "operand must not be null");
		this.operand = operand;
	}

	/**
	 * Возвращает операнд.
	 *
	 * @return операнд
	 */
	public BooleanSourceExpression getOperand() {
		return operand;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		NotSourceExpression that = (NotSourceExpression) o;
		// Nested negations are compared as written, with no double negation folded away:
		// not(not(x)) equals only another not(not(y)) whose x and y are equal.
		return operand.equals(that.operand);
	}

	@Override
	public int hashCode() {
		return operand.hashCode();
	}

	@Override
	public String toString() {
		return "not(" + operand + ")";
	}
}
