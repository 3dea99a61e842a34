/*
 * Immutable node with one operand, printed as floor(operand), with equality and hashing over the
 * operand only.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

import static com.google.common.base.Preconditions.checkNotNull;

import java.util.Objects;

public final class FloorSourceExpression extends SourceExpression {
	private final SourceExpression operand;

	FloorSourceExpression(SourceExpression operand) {
		checkNotNull(operand, "operand must not be null");
		this.operand = operand;
	}

	public SourceExpression getOperand() {
		return operand;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		FloorSourceExpression that = (FloorSourceExpression) o;
		return operand.equals(that.operand);
	}

	@Override
	public int hashCode() {
		// Objects.hash with one argument gives 31 + operand.hashCode(), not the operand's own
		// hash. So a floor node and its bare operand hash differently: an operand hash of 5 gives
		// 36.
		return Objects.hash(operand);
	}

	@Override
	public String toString() {
		return "floor(" + operand + ")";
	}
}
