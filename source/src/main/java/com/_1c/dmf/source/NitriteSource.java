package com._1c.dmf.source;

import com.e1c.annotations.Nullable;
import com.google.common.base.Preconditions;

import java.util.Objects;

/**
 * Источник, опирающийся на хранилище NoSQL.
 */
public final class NitriteSource extends AliasedSource {

    private final NoSqlStoreId noSqlStoreId;

    private final OrderedColumns<ColumnNameAndClass> columns;

    @Nullable
    private final NitriteExpression filter;

    @Nullable
    private final NoSqlOrderOptions order;

    /**
     * Конструктор, создающий {@link NitriteSource} на основе переданных параметров.
     *
     * @param alias          псевдоним источника
     * @param noSqlStoreId   идентификатор коллекции NoSQL, на базе которой возвращается источник
     * @param columns        колонки источника: имена и классы
     * @param filter         фильтр
     * @param order          параметры сортировки и выбора записей
     */
    NitriteSource(
        SourceIdentifier alias,
        NoSqlStoreId noSqlStoreId,
        OrderedColumns<ColumnNameAndClass> columns,
        @Nullable NitriteExpression filter,
        @Nullable NoSqlOrderOptions order
    ) {
        super(alias);

        Preconditions.checkNotNull(noSqlStoreId, "nitriteCollectionId must not be null");
        Preconditions.checkNotNull(columns, "columns must not be null");

        this.noSqlStoreId = noSqlStoreId;
        this.columns = columns;
        this.filter = filter;
        this.order = order;
    }

    /**
     * Возвращает идентификатор коллекции NoSQL, на базе которой возвращается источник.
     *
     * @return идентификатор коллекции NoSQL, на базе которой возвращается источник
     */
    public NoSqlStoreId getNoSqlStoreId() {
        return noSqlStoreId;
    }

    /**
     * Возвращает колонки источника: имена и классы.
     *
     * @return колонки источника: имена и классы
     */
    public OrderedColumns<ColumnNameAndClass> getColumns() {
        return columns;
    }

    /**
     * Возвращает фильтр.
     *
     * @return фильтр
     */
    @Nullable
    public NitriteExpression getFilter() {
        return filter;
    }

    /**
     * Возвращает настройки сортировки и ограничений по записям.
     *
     * @return настройки сортировки и ограничений по записям
     */
    @Nullable
    public NoSqlOrderOptions getOrder() {
        return order;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final NitriteSource that = (NitriteSource) o;
        return this.getAlias().equals(that.getAlias())
            && this.noSqlStoreId.equals(that.noSqlStoreId)
            && this.columns.equals(that.columns)
            && Objects.equals(this.filter, that.filter)
            && Objects.equals(this.order, that.order);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getAlias(), noSqlStoreId, columns, filter, order);
    }

    @Override
    public String toString() {
        return "nitriteSource("
            + getAlias() + ", "
            + noSqlStoreId + ", "
            + columns + ", "
            + filter + ", "
            + order + ")";
    }
}
