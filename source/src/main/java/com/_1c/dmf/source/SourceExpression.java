package com._1c.dmf.source;

import com._1c.dmf.common.evaluation.Evaluable;

/**
 * Выражение над источником данных.
 * <p>
 * Экземпляры одного класса без собственных полей равны друг другу; наследники с полями дополняют
 * {@link #equals(Object)} и {@link #hashCode()} сравнением своих полей.
 */
public abstract class SourceExpression extends Evaluable {
    protected SourceExpression() {
    }

    @Override
    public boolean equals(Object o) {
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
