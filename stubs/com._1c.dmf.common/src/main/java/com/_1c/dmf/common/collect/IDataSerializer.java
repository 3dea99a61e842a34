// Stand-in for 1C's module com._1c.dmf.common, which is not published; see README.
package com._1c.dmf.common.collect;

/**
 * Сериализатор объектов типа {@code T}.
 *
 * @param <T> тип сериализуемых объектов
 */
public interface IDataSerializer<T> {
}
