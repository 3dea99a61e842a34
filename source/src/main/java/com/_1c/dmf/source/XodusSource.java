/*
 * Immutable description of a source that reads a store by its identifier and selects ordered
 * columns, with an optional filter and optional ordering. The alias is held by the parent class.
 * The package-private constructor rejects a null store identifier or column set but accepts a null
 * filter and order, so callers of those getters must handle null. Two instances are equal only
 * when their runtime classes match and alias, store, columns, filter and order all match.
 */
package com._1c.dmf.source;

import com.e1c.annotations.Nullable;
import com.google.common.base.Preconditions;

import java.util.Objects;

/**
 * Источник, описывающий таблицы "Xodus".
 */
public final class XodusSource extends AliasedSource {
    private final NoSqlStoreId noSqlStoreId;

    private final OrderedColumns<ColumnNameAndClass> columns;

    private final XodusExpression filter;

    private final NoSqlOrderOptions order;

    /**
     * The alias goes to the parent constructor before the null checks below run.
     */
    XodusSource(
            SourceIdentifier alias,
            NoSqlStoreId noSqlStoreId,
            OrderedColumns<ColumnNameAndClass> columns,
            @Nullable XodusExpression filter,
            @Nullable NoSqlOrderOptions order
    ) {
        super(alias);

        Preconditions.checkNotNull(noSqlStoreId, "noSqlStoreId must not be null");
        Preconditions.checkNotNull(columns, "columns must not be null");

        this.noSqlStoreId = noSqlStoreId;
        this.columns = columns;
        this.filter = filter;
        this.order = order;
    }

    public NoSqlStoreId getNoSqlStoreId() {
        return noSqlStoreId;
    }

    public OrderedColumns<ColumnNameAndClass> getColumns() {
        return columns;
    }

    /**
     * May return null, since the constructor accepts a null filter.
     */
    public XodusExpression getFilter() {
        return filter;
    }

    /**
     * May return null when no ordering was given.
     */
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

        XodusSource that = (XodusSource) o;
        // Filter and order go through Objects.equals because either may be null; two sources
        // without a filter compare equal on that field.
        return getAlias().equals(that.getAlias()) &&
                noSqlStoreId.equals(that.noSqlStoreId) &&
                columns.equals(that.columns) &&
                Objects.equals(filter, that.filter) &&
                Objects.equals(order, that.order);
    }

    @Override
    public int hashCode() {
        // The alias is left out of the hash. This stays consistent with equals, which also
        // requires these four fields to match, so equal sources still share a hash code.
        return Objects.hash(noSqlStoreId, columns, filter, order);
    }

    @Override
    public String toString() {
        // A null filter or order prints as null through string concatenation.
        return "xodusSource(" +
                getAlias() + ", " +
                noSqlStoreId + ", " +
                columns + ", " +
                filter + ", " +
                order + ")";
    }
}
