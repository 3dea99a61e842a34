/*
 * Explicit conversion of an operand to a Java class, limited to Integer, Long, BigDecimal and
 * Double. The constructor rejects any other class, so a built node always holds one of those four.
 * Equality and hashing use the operand and the class.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;
import com.google.common.base.Preconditions;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Явное преобразование в указанный JAVA-класс.
 */
public final class CastSourceExpression extends SourceExpression {

    private final SourceExpression operand;
    private final Class<?> classToCast;

    CastSourceExpression(SourceExpression operand, Class<?> classToCast) {
        Preconditions.checkNotNull(operand, "operand must not be null");
        Preconditions.checkNotNull(classToCast, "classToCast must not be null");
        // The check uses ==, so only these exact class objects pass; for String.class it throws
        // IllegalArgumentException with the message classToCast class java.lang.String not
        // supported.
        Preconditions.checkArgument(
                (classToCast == Integer.class)
                        || (classToCast == Long.class)
                        || (classToCast == BigDecimal.class)
                        || (classToCast == Double.class),
                "classToCast %s not supported", classToCast
        );
        this.operand = operand;
        this.classToCast = classToCast;
    }

    public SourceExpression getOperand() {
        return operand;
    }

    public Class<?> getClassToCast() {
        return classToCast;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CastSourceExpression that = (CastSourceExpression) o;
        return operand.equals(that.operand) &&
                classToCast.equals(that.classToCast);
    }

    @Override
    public int hashCode() {
        return Objects.hash(operand, classToCast);
    }

    @Override
    public String toString() {
        // Class.toString adds a class prefix, so a cast to Long prints cast(x, class
        // java.lang.Long).
        return "cast(" + operand + ", " + classToCast + ")";
    }
}
