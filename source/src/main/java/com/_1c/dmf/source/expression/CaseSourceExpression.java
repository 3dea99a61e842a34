/*
 * Immutable case construct: an ordered list of when branches, each pairing a boolean condition
 * with a result, plus an optional else result. The list must be non-null but may be empty, and the
 * else part may be null. Equality and hashing use the list and the else part. List equality
 * depends on order, so the same branches in another order make a different expression. The nested
 * branch class implements Serializable.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;
import com.e1c.annotations.Nullable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.Objects;

/**
 * Конструкция <code>case</code>/<code>when</code>/<code>then</code>/<code>else</code>/<code>end</code>.
 */
public final class CaseSourceExpression extends SourceExpression {
    private final ImmutableList<When> whens;
    private final SourceExpression elseExpression;

    /**
     * Only the list itself is checked here; Guava's ImmutableList cannot hold null elements.
     */
    CaseSourceExpression(ImmutableList<When> whens, @Nullable SourceExpression elseExpression) {
        Preconditions.checkNotNull(whens, "whens must not be null");

        this.whens = whens;
        this.elseExpression = elseExpression;
    }

    public ImmutableList<When> getWhens() {
        return whens;
    }

    @Nullable
    public SourceExpression getElseExpression() {
        // Returns null when no else branch was given.
        return elseExpression;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CaseSourceExpression that = (CaseSourceExpression) o;
        // The else part goes through Objects.equals because either side may be null; the list
        // comparison is element by element in order.
        return whens.equals(that.whens) &&
                Objects.equals(elseExpression, that.elseExpression);
    }

    @Override
    public int hashCode() {
        return Objects.hash(whens, elseExpression);
    }

    @Override
    public String toString() {
        // One branch and no else prints as case_([when(c, r)], null).
        return "case_(" + whens + ", " + elseExpression + ")";
    }

    /**
     * Условие в конструкции "when/then"
     */
    public static final class When implements Serializable {
        /**
         * Non-null boolean test for this branch.
         */
        private final BooleanSourceExpression condition;
        /**
         * Non-null value the branch yields when its condition holds.
         */
        private final SourceExpression result;

        /**
         * Both parts are required; null for either fails with NullPointerException.
         */
        When(BooleanSourceExpression condition, SourceExpression result) {
            Preconditions.checkNotNull(condition, "condition must not be null");
            Preconditions.checkNotNull(result, "result must not be null");

            this.condition = condition;
            this.result = result;
        }

        public BooleanSourceExpression getCondition() {
            return condition;
        }

        public SourceExpression getResult() {
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            When when = (When) o;
            // A branch equals another only when both condition and result match.
            return condition.equals(when.condition) &&
                    result.equals(when.result);
        }

        @Override
        public int hashCode() {
            return Objects.hash(condition, result);
        }

        @Override
        public String toString() {
            // Prints as when(condition, result), and these appear inside the case output's list.
            return "when(" + condition + ", " + result + ")";
        }
    }
}
