/*
 * Immutable node counting the values of one non-null column expression, optionally only distinct
 * ones, unlike the row count, which takes no column. Equality and hashing combine the column with
 * the distinct flag.
 */
package com._1c.dmf.source.aggregate;

import com._1c.dmf.source.SourceAggregateFunction;
import com._1c.dmf.source.SourceExpression;
import com.google.common.base.Preconditions;

import java.util.Objects;

/**
 * Агрегирующая функция вычисления количества значений в наборе.
 *
 * @see CountRowsSourceAggregateFunction
 */
public final class CountSourceAggregateFunction extends SourceAggregateFunction {
    private final SourceExpression column;

    private final boolean distinct;

    /**
     * Package-private; a null column fails at once with NullPointerException.
     */
    CountSourceAggregateFunction(SourceExpression column, boolean distinct) {
        Preconditions.checkNotNull(column, "column must not be null");

        this.column = column;
        this.distinct = distinct;
    }

    public SourceExpression getColumn() {
        return column;
    }

    public boolean isDistinct() {
        return distinct;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CountSourceAggregateFunction that = (CountSourceAggregateFunction) o;
        // The cheap boolean comparison runs before the column comparison; both must hold.
        return distinct == that.distinct &&
                column.equals(that.column);
    }

    @Override
    public int hashCode() {
        return Objects.hash(column, distinct);
    }

    @Override
    public String toString() {
        // A plain count over column x prints as count(x, false).
        return "count(" + column + ", " + distinct + ")";
    }
}
