/*
 * Wraps one operand of any expression kind in a null test. Because it is itself a boolean
 * expression, it can be passed to NotSourceExpression, as in not(isNull(column)).
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Проверка, что значение выражения равно {@code NULL}.
 */
public final class IsNullSourceExpression extends BooleanSourceExpression {
	private final SourceExpression operand;

	IsNullSourceExpression(SourceExpression operand) {
		// Rejecting null lets equals and hashCode call the operand without null checks.
		checkNotNull(operand, "operand must not be null");
		this.operand = operand;
	}

	/**
	 * Возвращает операнд.
	 *
	 * @return операнд
	 */
	public SourceExpression getOperand() {
		return operand;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		IsNullSourceExpression that = (IsNullSourceExpression) o;
		return operand.equals(that.operand);
	}

	@Override
	public int hashCode() {
		// The hash equals the operand's own hash, so x and isNull(x) collide, but equals still
		// tells them apart by class.
		return operand.hashCode();
	}

	@Override
	public String toString() {
		return "isNull(" + operand + ")";
	}
}
