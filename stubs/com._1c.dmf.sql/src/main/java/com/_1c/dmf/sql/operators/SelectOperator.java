// Stand-in for 1C's module com._1c.dmf.sql, which is not published; see README.
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlQuery;

import java.io.Serializable;
import java.util.Objects;

/**
 * Оператор SELECT: запрос и таблица, которую заполняет SELECT ... INTO.
 */
public final class SelectOperator implements Serializable {
    private final SqlQuery query;
    private final SqlIdentifier into;

    /**
     * @param query запрос
     * @param into  заполняемая таблица или {@code null}, если INTO нет
     */
    public SelectOperator(SqlQuery query, SqlIdentifier into) {
        this.query = Objects.requireNonNull(query, "query must not be null");
        this.into = into;
    }

    /**
     * Возвращает таблицу, которую заполняет SELECT ... INTO.
     *
     * @return заполняемая таблица или {@code null}
     */
    public SqlIdentifier getInto() {
        return into;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SelectOperator that = (SelectOperator) o;
        return query.equals(that.query) && Objects.equals(into, that.into);
    }

    @Override
    public int hashCode() {
        return Objects.hash(query, into);
    }

    @Override
    public String toString() {
        return "select(" + query + ", " + into + ")";
    }
}
