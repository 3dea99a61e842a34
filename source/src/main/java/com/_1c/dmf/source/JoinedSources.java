package com._1c.dmf.source;

import com._1c.dmf.source.expression.BooleanSourceExpression;
import com.google.common.base.Preconditions;

import java.util.Objects;

/**
 * Операция соединения двух источников по условию.
 */
public final class JoinedSources extends Source {

    /**
     * Тип операции объединения источников.
     */
    public enum JoinType {

        /**
         * Внутреннее соединение.
         */
        INNER,

        /**
         * Левое соединение.
         */
        LEFT,

        /**
         * Правое соединение.
         */
        RIGHT,

        /**
         * Полное соединение.
         */
        FULL
    }

    private final JoinType type;
    private final Source left;
    private final Source right;
    private final BooleanSourceExpression condition;

    /**
     * Конструктор для создания {@link JoinedSources} на основе переданных типа, левого и правого источника и условия.
     *
     * @param type      тип соединения
     * @param left      левый источник
     * @param right     правый источник
     * @param condition условие соединения
     */
    JoinedSources(
        JoinType type,
        Source left,
        Source right,
        BooleanSourceExpression condition
    ) {
        Preconditions.checkNotNull(type, "type must not be null");
        Preconditions.checkNotNull(left, "left must not be null");
        Preconditions.checkNotNull(right, "right must not be null");
        Preconditions.checkNotNull(condition, "condition must not be null");

        this.type = type;
        this.left = left;
        this.right = right;
        this.condition = condition;
    }

    /**
     * Возвращает тип соединения.
     *
     * @return тип соединения
     */
    public JoinType getType() {

        return type;
    }

    /**
     * Возвращает левый источник.
     *
     * @return левый источник
     */
    public Source getLeft() {

        return left;
    }

    /**
     * Возвращает правый источник.
     *
     * @return правый источник
     */
    public Source getRight() {

        return right;
    }

    /**
     * Возвращает условие соединения.
     *
     * @return условие соединения
     */
    public BooleanSourceExpression getCondition() {

        return condition;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        JoinedSources that = (JoinedSources) o;

        return type == that.type
            && left.equals(that.left)
            && right.equals(that.right)
            && condition.equals(that.condition);
    }

    @Override
    public int hashCode() {

        return Objects.hash(type, left, right, condition);
    }

    @Override
    public String toString() {

        return "joinedSources(" + type + ", " + left + ", " + right + ", " + condition + ")";
    }
}
