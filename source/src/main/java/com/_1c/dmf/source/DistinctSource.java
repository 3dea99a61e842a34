package com._1c.dmf.source;

import com.google.common.base.Preconditions;

/**
 * Источник, созданный на базе указанного источника и имеющий уникальные записи.
 */
public final class DistinctSource extends Source {

    private final Source source;

    /**
     * Конструктор для создания {@link DistinctSource} на основе переданного источника.
     *
     * @param source источник для вставки
     */
    DistinctSource(Source source) {
        Preconditions.checkNotNull(source, "source must not be null");

        this.source = source;
    }

    /**
     * Возвращает исходный источник данных.
     *
     * @return источник для вставки.
     */
    public Source getSource() {

        return source;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DistinctSource that = (DistinctSource) o;

        return source.equals(that.source);
    }

    @Override
    public int hashCode() {

        return source.hashCode();
    }

    @Override
    public String toString() {

        return "distinctSource(" + source + ")";
    }
}
