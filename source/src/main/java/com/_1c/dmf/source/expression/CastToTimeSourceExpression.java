/*
 * Unary conversion of the operand to TIME; the operand goes to the unary parent, and this class
 * supplies only the name toTime.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

/**
 * Преобразование аргумента в тип TIME.
 */
public final class CastToTimeSourceExpression extends UnarySourceExpression {
    CastToTimeSourceExpression(SourceExpression operand) {
        super(operand);
    }

    @Override
    protected String functionName() {
        return "toTime";
    }
}
