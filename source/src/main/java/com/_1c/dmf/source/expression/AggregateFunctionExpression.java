/*
 * Wraps one aggregate function, such as the avg, count or sum nodes, so that it can stand where a
 * source expression is expected. Equality and hashing delegate wholly to the wrapped function, so
 * two wrappers around equal functions are equal.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceAggregateFunction;
import com._1c.dmf.source.SourceExpression;
import com.google.common.base.Preconditions;

/**
 * Выражение, содержащее агрегирующую функцию.
 *
 * <p>
 * Пример: <code>COUNT(*)</code> или <code>MAX(CLIENT_CODE)</code>.
 * </p>
 *
 * @see SourceAggregateFunction
 */
public final class AggregateFunctionExpression extends SourceExpression {
    private final SourceAggregateFunction aggregateFunction;

    /**
     * The function is required; null fails at once with NullPointerException.
     */
    AggregateFunctionExpression(SourceAggregateFunction aggregateFunction) {
        Preconditions.checkNotNull(aggregateFunction, "aggregateFunction must not be null");
        this.aggregateFunction = aggregateFunction;
    }

    public SourceAggregateFunction getAggregateFunction() {
        return aggregateFunction;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AggregateFunctionExpression that = (AggregateFunctionExpression) o;
        return aggregateFunction.equals(that.aggregateFunction);
    }

    @Override
    public int hashCode() {
        // Reuses the function's hash, consistent with equals comparing only that field.
        return aggregateFunction.hashCode();
    }

    @Override
    public String toString() {
        // Wrapping a row count prints as aggregate(countRows()).
        return "aggregate(" + aggregateFunction + ")";
    }
}
