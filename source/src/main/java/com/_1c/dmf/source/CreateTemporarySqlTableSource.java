package com._1c.dmf.source;

import com._1c.dmf.sql.operators.SelectOperator;
import com.google.common.base.Preconditions;

import java.util.Objects;

/**
 * Расширение Source для создания из выборки временной таблицы в sql-хранилище.
 */
public final class CreateTemporarySqlTableSource extends Source {

    private final SelectOperator selectOperator;
    private final SqlSourceId sqlSourceId;

    /**
     * Конструктор для создания {@link CreateTemporarySqlTableSource} на основе переданных параметров.
     *
     * @param selectOperator выборка, которую необходимо поместить в таблицу
     * @param sqlSourceId    имя sql-хранилища, в котором будет создана таблица
     */
    CreateTemporarySqlTableSource(
        SelectOperator selectOperator,
        SqlSourceId sqlSourceId
    ) {
        Preconditions.checkNotNull(selectOperator, "selectOperator must not be null");
        Preconditions.checkNotNull(selectOperator.getInto(), "into must not be null");
        Preconditions.checkNotNull(sqlSourceId, "sqlSourceId must not be null");

        this.selectOperator = selectOperator;
        this.sqlSourceId = sqlSourceId;
    }

    /**
     * Возвращает выборку, которую необходимо поместить в таблицу.
     *
     * @return выборка, которую необходимо поместить в таблицу
     */
    public SelectOperator getSelectOperator() {
        return selectOperator;
    }

    /**
     * Возвращает имя sql-хранилища, в котором будет создана таблица.
     *
     * @return имя sql-хранилища, в котором будет создана таблица
     */
    public SqlSourceId getSqlSourceId() {
        return sqlSourceId;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final CreateTemporarySqlTableSource that = (CreateTemporarySqlTableSource) o;
        return this.selectOperator.equals(that.selectOperator) && this.sqlSourceId.equals(that.sqlSourceId);
    }

    @Override
    public int hashCode() {

        return Objects.hash(selectOperator, sqlSourceId);
    }

    @Override
    public String toString() {

        return "createTemporarySqlTable(" + selectOperator + ", " + sqlSourceId + ")";
    }
}
