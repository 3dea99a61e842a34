/*
 * Immutable node pairing an operand expression with a ChronoField part, printed as
 * dateTimePart(operand, part); both are required.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

import static com.google.common.base.Preconditions.checkNotNull;

import java.util.Objects;

import org.threeten.bp.temporal.ChronoField;

public final class DateTimePartSourceExpression extends SourceExpression {
	private final SourceExpression operand;
	private final ChronoField part;

	DateTimePartSourceExpression(SourceExpression operand, ChronoField part) {
		checkNotNull(operand, "operand must not be null");
		checkNotNull(part, "part must not be null");

		this.operand = operand;
		this.part = part;
	}

	public SourceExpression getOperand() {
		return operand;
	}

	public ChronoField getPart() {
		return part;
	}

	@Override
	public boolean equals(Object o) {
		// The cast below runs only after the superclass equals has returned true, so it depends on
		// that check to reject other classes.
		if (!super.equals(o))
			return false;
		DateTimePartSourceExpression that = (DateTimePartSourceExpression) o;
		// The enum field is compared first, a cheap check, before the operand tree is compared.
		return part.equals(that.part) && operand.equals(that.operand);
	}

	@Override
	public int hashCode() {
		return Objects.hash(operand, part);
	}

	@Override
	public String toString() {
		return "dateTimePart(" + operand + ", " + part + ")";
	}
}
