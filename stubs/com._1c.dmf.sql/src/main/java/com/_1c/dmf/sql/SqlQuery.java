// Stand-in for 1C's module com._1c.dmf.sql, which is not published; see README.
package com._1c.dmf.sql;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Запрос SQL: его текст и имена колонок, которые он возвращает.
 */
public final class SqlQuery implements Serializable {
    private final String sql;
    private final List<SqlIdentifier> columns;

    /**
     * @param sql     текст запроса
     * @param columns имена колонок результата
     */
    public SqlQuery(String sql, List<SqlIdentifier> columns) {
        this.sql = Objects.requireNonNull(sql, "sql must not be null");
        this.columns = List.copyOf(columns);
    }

    /**
     * Возвращает имена колонок результата.
     *
     * @return имена колонок результата
     */
    public List<SqlIdentifier> getColumns() {
        return columns;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SqlQuery that = (SqlQuery) o;
        return sql.equals(that.sql) && columns.equals(that.columns);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sql, columns);
    }

    @Override
    public String toString() {
        return "sqlQuery(" + sql + ", " + columns + ")";
    }
}
