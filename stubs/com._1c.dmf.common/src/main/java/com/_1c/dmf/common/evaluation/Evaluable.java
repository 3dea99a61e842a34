// Stand-in for 1C's module com._1c.dmf.common, which is not published; see README.
package com._1c.dmf.common.evaluation;

import java.io.Serializable;

/**
 * Вычислимая сущность: источник, выражение или агрегирующая функция, которые вычисляет движок.
 */
public abstract class Evaluable implements Serializable {
    protected Evaluable() {
    }
}
