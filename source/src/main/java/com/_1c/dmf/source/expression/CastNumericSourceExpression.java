/*
 * Expression that converts an operand to a numeric type with a precision and scale, plus an
 * optional SQL type. Only the operand is checked. Precision and scale are taken as any int values,
 * and the SQL type may be null. All four fields take part in equality and hashing.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;
import com._1c.dmf.sql.SqlType;
import com.e1c.annotations.Nullable;
import com.google.common.base.Preconditions;

import java.util.Objects;

/**
 * Преобразование в numeric.
 */
public final class CastNumericSourceExpression extends SourceExpression {
    private final SourceExpression operand;
    private final int precision;
    private final int scale;
    private final SqlType sqlType;

    /**
     * A null operand fails with NullPointerException; precision and scale are stored without range
     * checks.
     */
    CastNumericSourceExpression(SourceExpression operand, int precision, int scale, @Nullable SqlType sqlType) {
        Preconditions.checkNotNull(operand, "operand must not be null");

        this.operand = operand;
        this.precision = precision;
        this.scale = scale;
        this.sqlType = sqlType;
    }

    public SourceExpression getOperand() {
        return operand;
    }

    public int getPrecision() {
        return precision;
    }

    public int getScale() {
        return scale;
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

        CastNumericSourceExpression that = (CastNumericSourceExpression) o;
        // Cheap int comparisons run first; the nullable SQL type uses Objects.equals.
        return precision == that.precision &&
                scale == that.scale &&
                operand.equals(that.operand) &&
                Objects.equals(sqlType, that.sqlType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(operand, precision, scale, sqlType);
    }

    @Override
    public String toString() {
        // Precision 10 and scale 2 with no type print as castNumeric(x, 10, 2, null).
        return "castNumeric(" + operand + ", " + precision + ", " + scale + ", " + sqlType + ")";
    }
}
