/*
 * Immutable node holding a ChronoField part, a number expression and a date expression, printed as
 * dateAdd. All three are required, and all three take part in equality and hashing.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

import static com.google.common.base.Preconditions.checkNotNull;

import java.util.Objects;

import org.threeten.bp.temporal.ChronoField;

public final class DateAddSourceExpression extends SourceExpression {
	private final ChronoField part;
	private final SourceExpression number;
	private final SourceExpression date;

	DateAddSourceExpression(ChronoField part, SourceExpression number, SourceExpression date) {
		checkNotNull(part, "part must not be null");
		checkNotNull(number, "number must not be null");
		checkNotNull(date, "date must not be null");
		this.part = part;
		this.number = number;
		this.date = date;
	}

	public ChronoField getPart() {
		return part;
	}

	public SourceExpression getNumber() {
		return number;
	}

	public SourceExpression getDate() {
		return date;
	}

	@Override
	public String toString() {
		return "dateAdd(" + part + ", " + number + ", " + date + ")";
	}

	@Override
	public boolean equals(Object o) {
		// The cast below runs only after the superclass equals has returned true, so it depends on
		// that check to turn away objects of other classes.
		if (!super.equals(o))
			return false;
		DateAddSourceExpression that = (DateAddSourceExpression) o;
		return part.equals(that.part) && number.equals(that.number) && date.equals(that.date);
	}

	@Override
	public int hashCode() {
		// The hash covers exactly the three fields compared in equals, which keeps equal nodes
		// hashing alike.
		return Objects.hash(part, number, date);
	}
}
