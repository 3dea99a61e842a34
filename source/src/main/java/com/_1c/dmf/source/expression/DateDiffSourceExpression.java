/*
 * Immutable node holding a ChronoField part and start and end date expressions, printed as
 * dateDiff(part, start, end). The constructor rejects a null in any of the three.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

import static com.google.common.base.Preconditions.checkNotNull;

import java.util.Objects;

import org.threeten.bp.temporal.ChronoField;

public final class DateDiffSourceExpression extends SourceExpression {
	private final ChronoField part;
	private final SourceExpression startDate;
	private final SourceExpression endDate;

	DateDiffSourceExpression(ChronoField part, SourceExpression startDate, SourceExpression endDate) {
		checkNotNull(part, "part must not be null");
		checkNotNull(startDate, "startDate must not be null");
		checkNotNull(endDate, "endDate must not be null");
		this.part = part;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	public ChronoField getPart() {
		return part;
	}

	public SourceExpression getStartDate() {
		return startDate;
	}

	public SourceExpression getEndDate() {
		return endDate;
	}

	@Override
	public boolean equals(Object o) {
		// The cast below runs only after the superclass equals has returned true, so it depends on
		// that check to turn away objects of other classes.
		if (!super.equals(o))
			return false;
		DateDiffSourceExpression that = (DateDiffSourceExpression) o;
		// Order matters here: swapping the start and end expressions gives a node that is not
		// equal.
		return part.equals(that.part) && startDate.equals(that.startDate) && endDate.equals(that.endDate);
	}

	@Override
	public int hashCode() {
		return Objects.hash(part, startDate, endDate);
	}

	@Override
	public String toString() {
		return "dateDiff(" + part + ", " + startDate + ", " + endDate + ")";
	}
}
