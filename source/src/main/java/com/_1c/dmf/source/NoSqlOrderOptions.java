package com._1c.dmf.source;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Objects;

/**
 * Настройки сортировки и ограничений по записям.
 */
public final class NoSqlOrderOptions implements Serializable {

    private final String property;
    private final boolean ascending;
    private final int skip;
    private final int limit;

    /**
     * Создаёт {@link NoSqlOrderOptions} на основе переданных параметров.
     *
     * @param property  свойство для сортировки
     * @param ascending признак сортировки по возрастанию или убыванию
     * @param skip      количество записей, которые нужно пропустить от начала списка
     * @param limit     максимальное количество записей, которое нужно вернуть
     * @return вновь созданный {@link NoSqlOrderOptions}
     */
    public static NoSqlOrderOptions orderOptions(String property, boolean ascending, int skip, int limit) {

        return new NoSqlOrderOptions(property, ascending, skip, limit);
    }

    private NoSqlOrderOptions(String property, boolean ascending, int skip, int limit) {
        Preconditions.checkNotNull(property, "property must not be null");

        this.property = property;
        this.ascending = ascending;
        this.skip = skip;
        this.limit = limit;
    }

    /**
     * Возвращает свойство для сортировки.
     *
     * @return свойство для сортировки
     */
    public String getProperty() {
        return property;
    }

    /**
     * Возвращает признак сортировки по возрастанию или убыванию.
     *
     * @return признак сортировки по возрастанию или убыванию
     */
    public boolean isAscending() {
        return ascending;
    }

    /**
     * Возвращает количество записей, которые нужно пропустить от начала списка.
     *
     * @return количество записей, которые нужно пропустить от начала списка
     */
    public int getSkip() {

        return skip;
    }

    /**
     * Возвращает максимальное количество записей, которое нужно вернуть.
     *
     * @return максимальное количество записей, которое нужно вернуть
     */
    public int getLimit() {

        return limit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final NoSqlOrderOptions that = (NoSqlOrderOptions) o;
        return this.ascending == that.ascending
            && this.skip == that.skip
            && this.limit == that.limit
            && this.property.equals(that.property);
    }

    @Override
    public int hashCode() {
        return Objects.hash(property, ascending, skip, limit);
    }
}
