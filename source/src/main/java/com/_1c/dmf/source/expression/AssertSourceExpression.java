/*
 * Boolean expression pairing a condition to check with a message expression. Both parts are
 * required, and equality and hashing use both.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;
import com.google.common.base.Preconditions;

import java.util.Objects;

/**
 * Проверка на истинность.
 */
public final class AssertSourceExpression extends BooleanSourceExpression {
    private final BooleanSourceExpression expression;
    private final SourceExpression message;

    /**
     * Both arguments are checked for null before assignment, so the getters never return null.
     */
    AssertSourceExpression(
            BooleanSourceExpression expression,
            SourceExpression message) {
        Preconditions.checkNotNull(expression, "expression must not be null");
        Preconditions.checkNotNull(message, "message must not be null");

        this.expression = expression;
        this.message = message;
    }

    public BooleanSourceExpression getExpression() {
        return expression;
    }

    public SourceExpression getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AssertSourceExpression that = (AssertSourceExpression) o;
        return expression.equals(that.expression) &&
                message.equals(that.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(expression, message);
    }

    @Override
    public String toString() {
        // The message is wrapped in double quotes whatever kind of expression it is, so condition
        // c with message m prints assert_(c, "m").
        return "assert_(" + expression + ", \"" + message + "\")";
    }
}
