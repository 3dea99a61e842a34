/*
 * Abstract base for nodes taking two operands of any source expression type. It keeps both
 * non-null operands and gives subclasses shared equality, hashing and printing. Subclasses provide
 * only the function name shown in toString. Equality also requires identical runtime classes,
 * while the hash ignores the class.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;
import com.google.common.base.Preconditions;

import java.util.Objects;

/**
 * Бинарная функция, принимающая в качестве аргументов два выражения {@link SourceExpression}.
 */
public abstract class BinarySourceExpression extends SourceExpression {
    /**
     * Protected and final: readable by subclasses and fixed at construction.
     */
    protected final SourceExpression leftExpression;
    protected final SourceExpression rightExpression;

    protected BinarySourceExpression(SourceExpression leftExpression, SourceExpression rightExpression) {
        Preconditions.checkNotNull(leftExpression, "leftExpression must not be null");
        Preconditions.checkNotNull(rightExpression, "rightExpression must not be null");

        this.leftExpression = leftExpression;
        this.rightExpression = rightExpression;
    }

    public SourceExpression getLeftExpression() {
        return leftExpression;
    }

    public SourceExpression getRightExpression() {
        return rightExpression;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes stops two different subclasses over equal operands from counting as
        // equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BinarySourceExpression that = (BinarySourceExpression) o;
        return leftExpression.equals(that.leftExpression) &&
                rightExpression.equals(that.rightExpression);
    }

    @Override
    public int hashCode() {
        return Objects.hash(leftExpression, rightExpression);
    }

    @Override
    public String toString() {
        // Prints as name(left, right), for example f(a, b) for a subclass named f.
        return functionName() + "(" + leftExpression + ", " + rightExpression + ")";
    }

    protected abstract String functionName();
}
