/*
 * Holds the argument expression of a minimum aggregate. Two instances are equal exactly when their
 * arguments are equal, and the hash and printed form come from the argument alone.
 */
package com._1c.dmf.source.aggregate;

import com._1c.dmf.source.SourceAggregateFunction;
import com._1c.dmf.source.SourceExpression;
import com.google.common.base.Preconditions;

/**
 * Агрегирующая функция вычисления минимального значения.
 */
public final class MinSourceAggregateFunction extends SourceAggregateFunction {
    private final SourceExpression column;

    MinSourceAggregateFunction(SourceExpression column) {
        // Rejecting null here lets equals, hashCode and toString use column without null checks.
        Preconditions.checkNotNull(column, "column must not be null");

        this.column = column;
    }

    public SourceExpression getColumn() {
        return column;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match keeps a different aggregate over the same column from comparing
        // equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MinSourceAggregateFunction that = (MinSourceAggregateFunction) o;
        return column.equals(that.column);
    }

    @Override
    public int hashCode() {
        return column.hashCode();
    }

    @Override
    public String toString() {
        return "min(" + column + ")";
    }
}
