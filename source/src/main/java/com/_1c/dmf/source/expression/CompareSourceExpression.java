/*
 * Abstract base for boolean comparisons of two operand expressions. Subclasses supply only
 * functionName, while this class stores the operands, rejects nulls and defines equality, hashing
 * and the text form.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

import static com.google.common.base.Preconditions.checkNotNull;

import java.util.Objects;

public abstract class CompareSourceExpression extends BooleanSourceExpression {
	protected final SourceExpression leftExpression;
	protected final SourceExpression rightExpression;

	CompareSourceExpression(SourceExpression leftExpression, SourceExpression rightExpression) {
		checkNotNull(leftExpression, "leftExpression must not be null");
		checkNotNull(rightExpression, "rightExpression must not be null");
		this.leftExpression = leftExpression;
		this.rightExpression = rightExpression;
	}

	public SourceExpression getLeftExpression() {
		return leftExpression;
	}

	public SourceExpression getRightExpression() {
		return rightExpression;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// The getClass check is what separates the subclasses: an eq node and a gt node over the
		// same operands have equal fields but differ in class, so they are not equal.
		if (o == null || getClass() != o.getClass())
			return false;
		CompareSourceExpression that = (CompareSourceExpression) o;
		return leftExpression.equals(that.leftExpression) && rightExpression.equals(that.rightExpression);
	}

	@Override
	public int hashCode() {
		// The hash ignores the subclass, so eq(a, b) and gt(a, b) hash the same; equals still
		// tells them apart.
		return Objects.hash(leftExpression, rightExpression);
	}

	@Override
	public String toString() {
		// For example, an eq subclass over a and b prints eq(a, b).
		return functionName() + "(" + leftExpression + ", " + rightExpression + ")";
	}

	protected abstract String functionName();

}
