/*
 * Unary conversion of the operand to DATE; the operand goes to the unary parent, and this class
 * supplies only the name toDate.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

/**
 * Преобразование аргумента в тип DATE.
 */
public final class CastToDateSourceExpression extends UnarySourceExpression {
    CastToDateSourceExpression(SourceExpression operand) {
        super(operand);
    }

    @Override
    protected String functionName() {
        return "toDate";
    }
}
