package com._1c.dmf.source;

import com.e1c.annotations.Nullable;

/**
 * Запись, полученная при итерации IRowSet.
 */
public interface IRow extends IEntityWithColumns {

    /**
     * Возвращает объект записи по указанным имени источника и имени колонки.
     *
     * @param sourceAlias имя источника
     * @param columnAlias имя колонки
     * @return объект записи
     */
    @Nullable
    Object getObject(SourceIdentifier sourceAlias, SourceIdentifier columnAlias);

    /**
     * Возвращает объект записи по указанному порядковому номеру колонки.
     *
     * @param columnNumber номер колонки
     * @return объект записи
     */
    @Nullable
    Object getObject(int columnNumber);

}
