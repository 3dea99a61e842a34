/*
 * Expression that casts an array's contents, holding the operand, a length, a varying flag and an
 * optional SQL type. Only the operand is checked. The constructor accepts any int length,
 * including zero or negative, and a null SQL type. Equality and hashing cover all four fields.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;
import com._1c.dmf.sql.SqlType;
import com.e1c.annotations.Nullable;
import com.google.common.base.Preconditions;

import java.util.Objects;

/**
 * Явное преобразование содержимого массива в указанный тип.
 */
public final class CastArraySourceExpression extends SourceExpression {
    private final SourceExpression operand;
    private final int length;
    private final boolean varying;
    private final SqlType sqlType;

    /**
     * A null operand fails with NullPointerException; the other arguments are stored as given.
     */
    CastArraySourceExpression(SourceExpression operand, int length, boolean varying, @Nullable SqlType sqlType) {
        Preconditions.checkNotNull(operand, "operand must not be null");

        this.operand = operand;
        this.length = length;
        this.varying = varying;
        this.sqlType = sqlType;
    }

    public SourceExpression getOperand() {
        return operand;
    }

    public int getLength() {
        return length;
    }

    public boolean isVarying() {
        return varying;
    }

    /**
     * Returns null when no SQL type was supplied.
     */
    @Nullable
    public SqlType getSqlType() {
        return sqlType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CastArraySourceExpression that = (CastArraySourceExpression) o;
        // Primitive fields are compared first with ==, then the operand, and the nullable type
        // through Objects.equals.
        return length == that.length &&
                varying == that.varying &&
                operand.equals(that.operand) &&
                Objects.equals(sqlType, that.sqlType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(operand, length, varying, sqlType);
    }

    @Override
    public String toString() {
        // A null type prints as null, for example castArray(x, 10, true, null).
        return "castArray(" + operand + ", " + length + ", " + varying + ", " + sqlType + ")";
    }
}
