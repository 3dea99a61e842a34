package com._1c.dmf.source;

import com.google.common.base.Preconditions;

import java.util.Objects;

/**
 * Источник, созданный на базе указанного источника и имеющий указанное ограничение.
 */
public final class LimitedSource extends Source {

    private final Source source;
    private final int limit;

    /**
     * Конструктор для создания {@link LimitedSource} на основе переданного источника и лимита.
     *
     * @param source источник для вставки
     * @param limit  фиксированный лимит
     */
    LimitedSource(Source source, int limit) {
        Preconditions.checkNotNull(source, "source must not be null");

        this.source = source;
        this.limit = limit;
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
     * Возвращает фиксированный лимит.
     *
     * @return фиксированный лимит.
     */
    public int getLimit() {

        return limit;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LimitedSource that = (LimitedSource) o;

        return limit == that.limit
            && source.equals(that.source);
    }

    @Override
    public int hashCode() {

        return Objects.hash(source, limit);
    }

    @Override
    public String toString() {

        return "limitedSource(" + source + ", " + limit + ")";
    }
}
