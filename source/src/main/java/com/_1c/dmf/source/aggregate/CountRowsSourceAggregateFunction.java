/*
 * Stateless node counting the rows of a group, taking no column. Any two instances are equal, and
 * the hash code is the constant 0 to match.
 */
package com._1c.dmf.source.aggregate;

import com._1c.dmf.source.SourceAggregateFunction;

/**
 * Агрегирующая функция вычисления количества строк в группе.
 *
 * @see CountSourceAggregateFunction
 */
public final class CountRowsSourceAggregateFunction extends SourceAggregateFunction {
    CountRowsSourceAggregateFunction() {
    }

    @Override
    public boolean equals(Object obj) {
        // A null check comes first and then a class comparison, so every instance equals every
        // other.
        return obj != null && obj.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "countRows()";
    }
}
