// Stand-in for 1C's module com._1c.dmf.sql, which is not published; see README.
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlType;

import java.io.Serializable;
import java.util.Objects;

/**
 * Определение колонки таблицы: имя и тип SQL.
 */
public final class ColumnDefinition implements Serializable {
    private final SqlIdentifier name;
    private final SqlType type;

    /**
     * @param name имя колонки
     * @param type тип колонки
     */
    public ColumnDefinition(SqlIdentifier name, SqlType type) {
        this.name = Objects.requireNonNull(name, "name must not be null");
        this.type = Objects.requireNonNull(type, "type must not be null");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ColumnDefinition that = (ColumnDefinition) o;
        return name.equals(that.name) && type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type);
    }

    @Override
    public String toString() {
        return name + " " + type;
    }
}
