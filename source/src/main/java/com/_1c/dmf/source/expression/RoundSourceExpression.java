/*
 * Rounding node that pairs a required operand with an integer precision. Equality requires both to
 * match and does the int comparison first. Hashing uses the same two values.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;
import com.google.common.base.Preconditions;

import java.util.Objects;

public final class RoundSourceExpression extends SourceExpression {
	private final SourceExpression operand;
	/**
	 * The precision is stored as given with no range check, so negative values are accepted.
	 */
	private final int precision;

	RoundSourceExpression(SourceExpression operand, int precision) {
		Preconditions.checkNotNull(operand, "operand must not be null");
		this.operand = operand;
		this.precision = precision;
	}

	public SourceExpression getOperand() {
		return this.operand;
	}

	public int getPrecision() {
		return this.precision;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		RoundSourceExpression that = (RoundSourceExpression) o;
		return precision == that.precision && operand.equals(that.operand);
	}

	@Override
	public int hashCode() {
		return Objects.hash(operand, precision);
	}

	@Override
	public String toString() {
		// A precision of 2 on operand x prints "round(x, 2)".
		return "round(" + operand + ", " + precision + ")";
	}
}
