/*
 * Unary conversion of the operand to DATETIME; the operand goes to the unary parent, and this
 * class supplies only the name toDateTime.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

/**
 * Преобразование аргумента в тип DATETIME.
 */
public final class CastToDateTimeSourceExpression extends UnarySourceExpression {
    CastToDateTimeSourceExpression(SourceExpression operand) {
        super(operand);
    }

    @Override
    protected String functionName() {
        return "toDateTime";
    }
}
