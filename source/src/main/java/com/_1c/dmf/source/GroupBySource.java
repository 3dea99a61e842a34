package com._1c.dmf.source;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.Objects;

/**
 * Источник, созданный на базе указанного источника и сгруппированный по указанным колонкам.
 */
public final class GroupBySource extends Source {

    private final Source source;
    private final ImmutableList<SourceExpression> groupByColumns;

    /**
     * Конструктор для создания {@link GroupBySource} на основе переданного источника и группируемых колонок.
     *
     * @param source           источник для вставки
     * @param groupByColumns   группируемые колонки
     */
    GroupBySource(Source source, ImmutableList<SourceExpression> groupByColumns) {
        Preconditions.checkNotNull(source, "source must not be null");
        Preconditions.checkNotNull(groupByColumns, "groupByColumns must not be null");

        this.source = source;
        this.groupByColumns = groupByColumns;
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
     * Возвращает группируемые колонки.
     *
     * @return группируемые колонки.
     */
    public ImmutableList<SourceExpression> getGroupByColumns() {

        return groupByColumns;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GroupBySource that = (GroupBySource) o;

        return source.equals(that.source)
            && groupByColumns.equals(that.groupByColumns);
    }

    @Override
    public int hashCode() {

        return Objects.hash(source, groupByColumns);
    }

    @Override
    public String toString() {

        return "groupBySource(" + source + ", " + groupByColumns + ")";
    }
}
