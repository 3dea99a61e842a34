package com._1c.dmf.source;

import com._1c.dmf.common.collect.IDataSerializer;

/**
 * Интерфейс, содержащий метод получения сериализатора объектов типа {@link IRow}.
 */
public interface ICustomSerializableRow {

    /**
     * Возвращает сериализатор записей.
     *
     * @return сериализатор записей
     */
    IDataSerializer<IRow> getSerializer();
}
