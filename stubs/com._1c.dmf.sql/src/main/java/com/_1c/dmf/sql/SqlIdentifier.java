// Stand-in for 1C's module com._1c.dmf.sql, which is not published; see README.
package com._1c.dmf.sql;

import java.io.Serializable;
import java.util.Objects;

/**
 * Идентификатор SQL: имя таблицы, колонки или параметра.
 */
public final class SqlIdentifier implements Serializable {
    private final String name;

    private SqlIdentifier(String name) {
        this.name = Objects.requireNonNull(name, "name must not be null");
    }

    /**
     * Возвращает идентификатор с указанным именем.
     *
     * @param name имя
     * @return идентификатор
     */
    public static SqlIdentifier name(String name) {
        return new SqlIdentifier(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return name.equals(((SqlIdentifier) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
