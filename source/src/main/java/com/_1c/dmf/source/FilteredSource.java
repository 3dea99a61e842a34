package com._1c.dmf.source;

import com._1c.dmf.source.expression.BooleanSourceExpression;
import com.google.common.base.Preconditions;

import java.util.Objects;

/**
 * Источник, созданный на базе указанного источника и имеющий фильтр.
 */
public final class FilteredSource extends Source {

    private final Source source;
    private final BooleanSourceExpression filter;

    /**
     * Конструктор для создания {@link FilteredSource} на основе переданного источника и фильтра.
     *
     * @param source источник для вставки
     * @param filter фильтр
     */
    FilteredSource(Source source, BooleanSourceExpression filter) {
        Preconditions.checkNotNull(source, "source must not be null");
        Preconditions.checkNotNull(filter, "filter must not be null");

        this.source = source;
        this.filter = filter;
    }

    /**
     * Возвращает исходный источник данных.
     *
     * @return источник для вставки.
     */
    public Source getSource() {

        return source;
    }

    /**
     * Возвращает фильтр.
     *
     * @return фильтр.
     */
    public BooleanSourceExpression getFilter() {

        return filter;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FilteredSource that = (FilteredSource) o;

        return source.equals(that.source)
            && filter.equals(that.filter);
    }

    @Override
    public int hashCode() {

        return Objects.hash(source, filter);
    }

    @Override
    public String toString() {

        return "filteredSource(" + source + ", " + filter + ")";
    }
}
