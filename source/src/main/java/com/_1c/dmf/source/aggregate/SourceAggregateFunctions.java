package com._1c.dmf.source.aggregate;

import com._1c.dmf.source.SourceExpression;

/**
 * Методы создания агрегирующих функций.
 */
public class SourceAggregateFunctions {
    private SourceAggregateFunctions() {
    }

    /**
     * Возвращает агрегирующую функцию вычисления среднего значения.
     *
     * @param column Вычисляемый столбец.
     *
     * @return Агрегирующая функция вычисления среднего значения.
     */
    public static AvgSourceAggregateFunction avg(SourceExpression column) {
        return avg(column, false);
    }

    /**
     * Возвращает агрегирующую функцию вычисления среднего значения.
     *
     * @param column   Вычисляемый столбец.
     * @param distinct {@code true} - учитывать уникальные значения.
     *
     * @return Агрегирующая функция вычисления среднего значения.
     */
    public static AvgSourceAggregateFunction avg(SourceExpression column, boolean distinct) {
        return new AvgSourceAggregateFunction(column, distinct);
    }

    /**
     * Возвращает агрегирующую функцию вычисления количества значений.
     *
     * @param column Вычисляемый столбец.
     *
     * @return Агрегирующая функция вычисления количества значений.
     */
    public static CountSourceAggregateFunction count(SourceExpression column) {
        return count(column, false);
    }

    /**
     * Возвращает агрегирующую функцию вычисления количества значений.
     *
     * @param column   Вычисляемый столбец.
     * @param distinct {@code true} - учитывать уникальные значения.
     *
     * @return Агрегирующая функция вычисления количества значений.
     */
    public static CountSourceAggregateFunction count(SourceExpression column, boolean distinct) {
        return new CountSourceAggregateFunction(column, distinct);
    }

    /**
     * Возвращает агрегирующую функцию вычисления количества строк в группе.
     *
     * @return Агрегирующая функция вычисления количества строк в группе.
     */
    public static CountRowsSourceAggregateFunction countRows() {
        return new CountRowsSourceAggregateFunction();
    }

    /**
     * Возвращает агрегирующую функцию вычисления минимального значения.
     *
     * @param column Вычисляемый столбец.
     *
     * @return Агрегирующая функция вычисления минимального значения.
     */
    public static MinSourceAggregateFunction min(SourceExpression column) {
        return new MinSourceAggregateFunction(column);
    }

    /**
     * Возвращает агрегирующую функцию вычисления максимального значения.
     *
     * @param column Вычисляемый столбец.
     *
     * @return Агрегирующая функция вычисления максимального значения.
     */
    public static MaxSourceAggregateFunction max(SourceExpression column) {
        return new MaxSourceAggregateFunction(column);
    }

    /**
     * Возвращает агрегирующую функцию вычисления суммы значений.
     *
     * @param column Вычисляемый столбец.
     *
     * @return Агрегирующая функция вычисления суммы значений.
     */
    public static SumSourceAggregateFunction sum(SourceExpression column) {
        return sum(column, false);
    }

    /**
     * Возвращает агрегирующую функцию вычисления суммы значений.
     *
     * @param column   Вычисляемый столбец.
     * @param distinct {@code true} - учитывать уникальные значения.
     *
     * @return Агрегирующая функция вычисления суммы значений.
     */
    public static SumSourceAggregateFunction sum(SourceExpression column, boolean distinct) {
        return new SumSourceAggregateFunction(column, distinct);
    }
}
