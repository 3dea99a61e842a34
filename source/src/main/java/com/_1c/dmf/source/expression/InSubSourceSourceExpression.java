/*
 * Boolean node that tests an operand against the rows of a nested Source rather than against a
 * literal list. Both parts are required at construction. Equality, hashing and text form are all
 * built from the same pair, so two instances are equal exactly when their operands and sub-sources
 * are equal.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.Source;
import com._1c.dmf.source.SourceExpression;
import com.google.common.base.Preconditions;

import java.util.Objects;

public final class InSubSourceSourceExpression extends BooleanSourceExpression {
	private final SourceExpression operand;
	private final Source subSource;

	InSubSourceSourceExpression(SourceExpression operand, Source subSource) {
		Preconditions.checkNotNull(operand, "operand must not be null");
		Preconditions.checkNotNull(subSource, "subSource must not be null");
		this.operand = operand;
		this.subSource = subSource;
	}

	public SourceExpression getOperand() {
		return this.operand;
	}

	public Source getSubSource() {
		return this.subSource;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		InSubSourceSourceExpression that = (InSubSourceSourceExpression) o;
		return operand.equals(that.operand) && subSource.equals(that.subSource);
	}

	@Override
	public int hashCode() {
		return Objects.hash(operand, subSource);
	}

	@Override
	public String toString() {
		// The text shares the "in(" prefix with InSourceExpression, so only the second argument
		// tells the two forms apart.
		return "in(" + operand + ", " + subSource + ")";
	}
}
