package com._1c.dmf.source;

import com._1c.dmf.source.expression.ColumnSourceExpression;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

/**
 * Интерфейс сущности, имеющей коллекцию колонок.
 */
public interface IEntityWithColumns {

    /**
     * Возвращает возможные алиасы источника.
     *
     * @return возможные алиасы источника
     */
    ImmutableSet<SourceIdentifier> getPossibleSourceAliases();

    /**
     * Возвращает колонки сущности.
     *
     * @return список колонок
     */
    ImmutableList<ColumnSourceExpression> getColumns();
}
