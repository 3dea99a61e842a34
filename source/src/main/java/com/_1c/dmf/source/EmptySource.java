package com._1c.dmf.source;

import com._1c.dmf.source.expression.ColumnSourceExpression;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

/**
 * Источник с указанными колонками, не содержащий записей.
 */
public final class EmptySource extends Source {

    private final ImmutableList<ColumnSourceExpression> columns;

    /**
     * Конструктор для создания {@link EmptySource} с переданными колонками.
     *
     * @param columns колонки источника
     */
    EmptySource(ImmutableList<ColumnSourceExpression> columns) {
        Preconditions.checkNotNull(columns, "columns must not be null");

        this.columns = columns;
    }

    /**
     * Возвращает колонки источника.
     *
     * @return колонки источника
     */
    public ImmutableList<ColumnSourceExpression> getColumns() {
        return columns;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EmptySource that = (EmptySource) o;

        return columns.equals(that.columns);
    }

    @Override
    public int hashCode() {
        return columns.hashCode();
    }

    @Override
    public String toString() {
        return "emptySource(" + columns + ")";
    }
}
