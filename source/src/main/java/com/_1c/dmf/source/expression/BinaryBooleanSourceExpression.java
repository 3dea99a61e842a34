/*
 * Abstract base for nodes taking two boolean operands, such as the AND node. It stores both
 * non-null operands and implements equality, hashing and printing for every subclass. Subclasses
 * supply only a function name used in toString. Because equals compares runtime classes, two
 * different subclasses over the same operands are unequal, although their hash codes match.
 */
package com._1c.dmf.source.expression;

import com.google.common.base.Preconditions;

import java.util.Objects;

/**
 * Бинарная функция, принимающая в качестве аргументов два логических выражения {@link BooleanSourceExpression}.
 */
public abstract class BinaryBooleanSourceExpression extends BooleanSourceExpression {
    /**
     * Protected so subclasses can read the operands directly; final, so they are set once in the
     * constructor.
     */
    protected final BooleanSourceExpression leftExpression;
    protected final BooleanSourceExpression rightExpression;

    protected BinaryBooleanSourceExpression(
            BooleanSourceExpression leftExpression,
            BooleanSourceExpression rightExpression) {
        Preconditions.checkNotNull(leftExpression, "leftExpression must not be null");
        Preconditions.checkNotNull(rightExpression, "rightExpression must not be null");

        this.leftExpression = leftExpression;
        this.rightExpression = rightExpression;
    }

    public BooleanSourceExpression getLeftExpression() {
        return leftExpression;
    }

    public BooleanSourceExpression getRightExpression() {
        return rightExpression;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class comparison keeps an and node from equaling a node of another subclass built
        // from the same two operands.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BinaryBooleanSourceExpression that = (BinaryBooleanSourceExpression) o;
        return leftExpression.equals(that.leftExpression) &&
                rightExpression.equals(that.rightExpression);
    }

    @Override
    public int hashCode() {
        return Objects.hash(leftExpression, rightExpression);
    }

    @Override
    public String toString() {
        // With the name and and operands a and b, this prints and(a, b).
        return functionName() + "(" + leftExpression + ", " + rightExpression + ")";
    }

    /**
     * Called only from toString to label the node.
     */
    protected abstract String functionName();
}
