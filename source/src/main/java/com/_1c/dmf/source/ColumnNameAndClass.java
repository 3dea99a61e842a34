package com._1c.dmf.source;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Objects;

/**
 * Класс, описывающий имя колонки и её класс.
 */
public final class ColumnNameAndClass implements Serializable {

    private final String columnName;
    private final Class<?> columnClass;

    /**
     * Конструктор, создающий {@link ColumnNameAndClass} на основе переданных имени и класса колонки.
     *
     * @param columnName  имя колонки в NoSQL
     * @param columnClass класс колонки в NoSQL
     */
    ColumnNameAndClass(String columnName, Class<?> columnClass) {
        Preconditions.checkNotNull(columnName, "columnName must not be null");
        Preconditions.checkNotNull(columnClass, "columnClass must not be null");

        this.columnName = columnName;
        this.columnClass = columnClass;
    }

    /**
     * Возвращает имя колонки в NoSQL.
     *
     * @return имя колонки в NoSQL
     */
    public String getColumnName() {
        return columnName;
    }

    /**
     * Возвращает класс колонки в NoSQL.
     *
     * @return класс колонки в NoSQL
     */
    public Class<?> getColumnClass() {
        return columnClass;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final ColumnNameAndClass that = (ColumnNameAndClass) o;
        return this.columnName.equals(that.columnName) && this.columnClass.equals(that.columnClass);
    }

    @Override
    public int hashCode() {
        return Objects.hash(columnName, columnClass);
    }

    @Override
    public String toString() {
        return "columnNameAndClass(" + columnName + ", " + columnClass + ")";
    }
}
