/*
 * Describes a custom data source by an alias, an identifier, typed columns, external expressions,
 * an optional filter and an optional payload. The constructor rejects a null identifier, column
 * set or expression list, and any payload that is neither null nor Serializable. All fields are
 * final and set once there, and the getters return them unchanged. equals, hashCode and toString
 * all draw on the alias plus the same five fields, so instances that compare equal also hash
 * alike.
 */
package com._1c.dmf.source;

import com.e1c.annotations.Nullable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.Objects;

/**
 * Произвольный источник.
 */
public final class CustomSource extends AliasedSource {

    /**
     * Required; the constructor rejects null with a NullPointerException.
     */
    private final CustomSourceId customSourceId;

    /**
     * Required column set whose entries carry a Class, so each column is tied to a Java type.
     */
    private final OrderedColumns<Class<?>> columns;

    /**
     * Required, though it may be empty, since only null is rejected.
     */
    private final ImmutableList<SourceExpression> externalExpressions;

    /**
     * Null means no filter is set; equals compares it with Objects.equals, so two nulls match.
     */
    @Nullable
    private final OrderedColumns<SourceExpression> customFilterExpression;

    /**
     * Holds only null or a Serializable object, as the constructor checks.
     */
    @Nullable
    private final Object customData;

    /**
     * Конструктор, создающий {@link CustomSource} на основе переданных параметров.
     *
     * @param alias                  псевдоним источника
     * @param customSourceId         идентификатор произвольного источника
     * @param columns                колонки источника
     * @param externalExpressions    колонки внешних MDO
     * @param customFilterExpression фильтр
     * @param customData             данные источника
     */
    CustomSource(
        SourceIdentifier alias,
        CustomSourceId customSourceId,
        OrderedColumns<Class<?>> columns,
        ImmutableList<SourceExpression> externalExpressions,
        @Nullable OrderedColumns<SourceExpression> customFilterExpression,
        @Nullable Object customData
    ) {
        super(alias);

        Preconditions.checkNotNull(customSourceId, "customSourceId must not be null");
        Preconditions.checkNotNull(columns, "columns must not be null");
        Preconditions.checkNotNull(externalExpressions, "externalExpressions must not be null");
        // checkArgument throws IllegalArgumentException here, while the null checks above throw
        // NullPointerException; for example, a String payload passes and a plain new Object()
        // fails.
        Preconditions.checkArgument(customData == null || customData instanceof Serializable,
            "customData must be null or serializable");

        this.customSourceId = customSourceId;
        this.columns = columns;
        this.externalExpressions = externalExpressions;
        this.customFilterExpression = customFilterExpression;
        this.customData = customData;
    }

    /**
     * Возвращает идентификатор произвольного источника.
     *
     * @return идентификатор произвольного источника
     */
    public CustomSourceId getCustomSourceId() {
        return customSourceId;
    }

    /**
     * Возвращает колонки источника.
     *
     * @return колонки источника
     */
    public OrderedColumns<Class<?>> getColumns() {
        return columns;
    }

    /**
     * Возвращает колонки внешних MDO.
     *
     * @return колонки внешних MDO
     */
    public ImmutableList<SourceExpression> getExternalExpressions() {
        return externalExpressions;
    }

    /**
     * Возвращает фильтр.
     *
     * @return фильтр
     */
    @Nullable
    public OrderedColumns<SourceExpression> getCustomFilterExpression() {
        return customFilterExpression;
    }

    /**
     * Возвращает данные источника.
     *
     * @return данные источника
     */
    @Nullable
    public Object getCustomData() {
        return customData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() means only another CustomSource can match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final CustomSource that = (CustomSource) o;

        // The required fields are compared with equals directly, and the two nullable ones go
        // through Objects.equals.
        return this.getAlias().equals(that.getAlias())
            && this.customSourceId.equals(that.customSourceId)
            && this.columns.equals(that.columns)
            && this.externalExpressions.equals(that.externalExpressions)
            && Objects.equals(this.customFilterExpression, that.customFilterExpression)
            && Objects.equals(this.customData, that.customData);
    }

    @Override
    public int hashCode() {
        // Hashes the same six values that equals compares, with null fields contributing 0.
        return Objects.hash(getAlias(), customSourceId, columns, externalExpressions,
            customFilterExpression, customData);
    }

    @Override
    public String toString() {
        // Prints the values in constructor order, showing a missing filter or payload as "null".
        return "customSource("
            + getAlias() + ", "
            + customSourceId + ", "
            + columns + ", "
            + externalExpressions + ", "
            + customFilterExpression + ", "
            + customData + ")";
    }
}
