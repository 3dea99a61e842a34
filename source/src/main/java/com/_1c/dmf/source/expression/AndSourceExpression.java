/*
 * Logical AND over two boolean expressions; the binary boolean parent stores the operands, and
 * this class supplies only the name and, giving and(l, r).
 */
package com._1c.dmf.source.expression;

/**
 * Логическое и - <code>AND</code>.
 */
public final class AndSourceExpression extends BinaryBooleanSourceExpression {
    AndSourceExpression(
            BooleanSourceExpression leftExpression,
            BooleanSourceExpression rightExpression) {
        super(leftExpression, rightExpression);
    }

    @Override
    protected String functionName() {
        return "and";
    }
}
