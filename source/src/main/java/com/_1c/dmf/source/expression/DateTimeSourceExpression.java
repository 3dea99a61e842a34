/*
 * Immutable node built from seven component expressions: year, month, day, hours, minutes, seconds
 * and nanos, each required. Equality and hashing cover all seven in that order, and the text form
 * joins them with commas inside dateTime(...).
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;
import com.google.common.base.Joiner;

import static com.google.common.base.Preconditions.checkNotNull;

public final class DateTimeSourceExpression extends SourceExpression {
	private final SourceExpression yearExpression;
	private final SourceExpression monthExpression;
	private final SourceExpression dayExpression;
	private final SourceExpression hoursExpression;
	private final SourceExpression minutesExpression;
	private final SourceExpression secondsExpression;
	private final SourceExpression nanosExpression;

	/**
	 * All seven parameters share the type SourceExpression, so passing the components in the wrong
	 * order is not detected. The caller must keep the order year, month, day, hours, minutes,
	 * seconds, nanos.
	 */
	DateTimeSourceExpression(SourceExpression yearExpression, SourceExpression monthExpression,
			SourceExpression dayExpression, SourceExpression hoursExpression, SourceExpression minutesExpression,
			SourceExpression secondsExpression, SourceExpression nanosExpression) {
		// Each null check names its own parameter, so the failure message shows which component
		// was missing.
		checkNotNull(yearExpression, "yearExpression must not be null");
		checkNotNull(monthExpression, "monthExpression must not be null");
		checkNotNull(dayExpression, "dayExpression must not be null");
		checkNotNull(hoursExpression, "hoursExpression must not be null");
		checkNotNull(minutesExpression, "minutesExpression must not be null");
		checkNotNull(secondsExpression, "secondsExpression must not be null");
		checkNotNull(nanosExpression, "nanosExpression must not be null");
		this.yearExpression = yearExpression;
		this.monthExpression = monthExpression;
		this.dayExpression = dayExpression;
		this.hoursExpression = hoursExpression;
		this.minutesExpression = minutesExpression;
		this.secondsExpression = secondsExpression;
		this.nanosExpression = nanosExpression;
	}

	public SourceExpression getYearExpression() {
		return yearExpression;
	}

	public SourceExpression getMonthExpression() {
		return monthExpression;
	}

	public SourceExpression getDayExpression() {
		return dayExpression;
	}

	public SourceExpression getHoursExpression() {
		return hoursExpression;
	}

	public SourceExpression getMinutesExpression() {
		return minutesExpression;
	}

	public SourceExpression getSecondsExpression() {
		return secondsExpression;
	}

	public SourceExpression getNanosExpression() {
		return nanosExpression;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		DateTimeSourceExpression that = (DateTimeSourceExpression) o;
		// The components are compared in field order, and the comparison stops at the first
		// mismatch.
		return yearExpression.equals(that.yearExpression) && monthExpression.equals(that.monthExpression)
				&& dayExpression.equals(that.dayExpression) && hoursExpression.equals(that.hoursExpression)
				&& minutesExpression.equals(that.minutesExpression) && secondsExpression.equals(that.secondsExpression)
				&& nanosExpression.equals(that.nanosExpression);
	}

	@Override
	public int hashCode() {
		// Polynomial hash with multiplier 31: for component hashes h1..h7 the result is h1*31^6 +
		// h2*31^5 + ... + h7, wrapping silently on int overflow. For example, if every component
		// hashes to 1, the result is 917087137.
		int result = yearExpression.hashCode();
		result = 31 * result + monthExpression.hashCode();
		result = 31 * result + dayExpression.hashCode();
		result = 31 * result + hoursExpression.hashCode();
		result = 31 * result + minutesExpression.hashCode();
		result = 31 * result + secondsExpression.hashCode();
		result = 31 * result + nanosExpression.hashCode();
		return result;
	}

	@Override
	public String toString() {
		// Guava Joiner throws on null elements, which the constructor already rules out. For
		// example, components y, m, d, h, mi, s, n print as dateTime(y, m, d, h, mi, s, n).
		return "dateTime(" + Joiner.on(", ").join(yearExpression, monthExpression, dayExpression, hoursExpression,
				minutesExpression, secondsExpression, nanosExpression) + ")";
	}

}
