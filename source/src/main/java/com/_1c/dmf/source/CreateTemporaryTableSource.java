package com._1c.dmf.source;

import com._1c.dmf.sql.operators.ColumnDefinition;
import com.e1c.annotations.Nullable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.Objects;

/**
 * Расширение Source для создания временных таблиц.
 */
public final class CreateTemporaryTableSource extends Source {

    private final Source data;
    private final SourceIdentifier tableName;
    private final SqlSourceId sqlSourceId;
    private final ImmutableList<ColumnDefinition> sqlColumns;

    /**
     * Конструктор для создания {@link CreateTemporaryTableSource} на основе переданных параметров.
     *
     * @param data        данные для загрузки во временную таблицу,
     * @param tableName   имя создаваемой таблицы
     * @param sqlSourceId (необязательный) идентификатор sql-хранилища
     * @param sqlColumns  (необязательный) структура таблицы sql-хранилища.
     *                    sqlSourceId и sqlColumns должны быть заданы одновременно или оба null
     */
    CreateTemporaryTableSource(
        Source data,
        SourceIdentifier tableName,
        @Nullable SqlSourceId sqlSourceId,
        @Nullable ImmutableList<ColumnDefinition> sqlColumns
    ) {
        Preconditions.checkNotNull(data, "data must not be null");
        Preconditions.checkNotNull(tableName, "tableName must not be null");
        Preconditions.checkArgument(
            (sqlSourceId == null) == (sqlColumns == null),
            "sqlSourceId and sqlColumns must be null at the same time"
        );

        this.data = data;
        this.tableName = tableName;
        this.sqlSourceId = sqlSourceId;
        this.sqlColumns = sqlColumns;
    }

    /**
     * Возвращает данные для загрузки во временную таблицу.
     *
     * @return источник данных для загрузки во временную таблицу,
     */
    public Source getData() {
        return data;
    }

    /**
     * Возвращает имя создаваемой таблицы.
     *
     * @return имя создаваемой таблицы
     */
    public SourceIdentifier getTableName() {
        return tableName;
    }

    /**
     * Возвращает идентификатор sql-хранилища.
     *
     * @return идентификатор sql-хранилища
     */
    @Nullable
    public SqlSourceId getSqlSourceId() {
        return sqlSourceId;
    }

    /**
     * Возвращает структуру таблицы sql-хранилища.
     *
     * @return структуру таблицы sql-хранилища
     */
    @Nullable
    public ImmutableList<ColumnDefinition> getSqlColumns() {
        return sqlColumns;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final CreateTemporaryTableSource that = (CreateTemporaryTableSource) o;
        return this.data.equals(that.data)
            && this.tableName.equals(that.tableName)
            && Objects.equals(this.sqlSourceId, that.sqlSourceId)
            && Objects.equals(this.sqlColumns, that.sqlColumns);
    }

    @Override
    public int hashCode() {
        return Objects.hash(data, tableName, sqlSourceId, sqlColumns);
    }

    @Override
    public String toString() {
        return "createTemporaryTable("
            + data + ", "
            + tableName + ", "
            + sqlSourceId + ", "
            + sqlColumns + ")";
    }
}
