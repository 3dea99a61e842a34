/*
 * Immutable node summing one non-null column expression, with a flag for summing only distinct
 * values. Equality and hashing use both the column and the flag, so distinct and plain sums over
 * the same column differ.
 */
package com._1c.dmf.source.aggregate;

import com._1c.dmf.source.SourceAggregateFunction;
import com._1c.dmf.source.SourceExpression;
import com.google.common.base.Preconditions;

import java.util.Objects;

/**
 * Агрегирующая функция вычисления суммы значений.
 */
public final class SumSourceAggregateFunction extends SourceAggregateFunction {
    private final SourceExpression column;

    private final boolean distinct;

    /**
     * Package-private; a null column fails at once with NullPointerException.
     */
    SumSourceAggregateFunction(SourceExpression column, boolean distinct) {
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

        SumSourceAggregateFunction that = (SumSourceAggregateFunction) o;
        return distinct == that.distinct &&
                column.equals(that.column);
    }

    @Override
    public int hashCode() {
        return Objects.hash(column, distinct);
    }

    @Override
    public String toString() {
        // A distinct sum over column x prints as sum(x, true).
        return "sum(" + column + ", " + distinct + ")";
    }
}
