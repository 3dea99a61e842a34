package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

/**
 * Логическое выражение над источником данных.
 */
public abstract class BooleanSourceExpression extends SourceExpression {
    protected BooleanSourceExpression() {
    }
}
