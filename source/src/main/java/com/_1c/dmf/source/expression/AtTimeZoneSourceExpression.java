/*
 * Expression pairing a date-time expression with a time zone expression, both required. Unlike
 * most nodes here, equals uses instanceof rather than comparing classes; because the class is
 * final, the result is the same.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;
import com.google.common.base.Preconditions;

/**
 * Временной пояс - <code>AT TIME ZONE</code>.
 */
public final class AtTimeZoneSourceExpression extends SourceExpression {

    private final SourceExpression dateTime;
    private final SourceExpression timeZone;

    /**
     * Null for either argument fails with NullPointerException before any field is set.
     */
    AtTimeZoneSourceExpression(SourceExpression dateTime, SourceExpression timeZone) {
        Preconditions.checkNotNull(dateTime, "dateTime must not be null");
        Preconditions.checkNotNull(timeZone, "timeZone must not be null");

        this.dateTime = dateTime;
        this.timeZone = timeZone;
    }

    public SourceExpression getDateTime() {
        return dateTime;
    }

    public SourceExpression getTimeZone() {
        return timeZone;
    }

    @Override
    public String toString() {
        // Printed in infix form without parentheses, as d at time zone z.
        return dateTime + " at time zone " + timeZone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AtTimeZoneSourceExpression)) return false;

        AtTimeZoneSourceExpression that = (AtTimeZoneSourceExpression) o;

        if (!dateTime.equals(that.dateTime)) return false;
        return timeZone.equals(that.timeZone);
    }

    @Override
    public int hashCode() {
        // Combines the hashes as hash(d) * 31 + hash(z), consistent with equals comparing both
        // fields.
        int result = dateTime.hashCode();
        result = 31 * result + timeZone.hashCode();
        return result;
    }
}
