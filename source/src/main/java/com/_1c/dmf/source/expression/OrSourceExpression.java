/*
 * Boolean node whose two sides must themselves be BooleanSourceExpression, with a functionName
 * hook that returns "or".
 */
package com._1c.dmf.source.expression;

public final class OrSourceExpression extends BinaryBooleanSourceExpression {
	OrSourceExpression(BooleanSourceExpression leftExpression, BooleanSourceExpression rightExpression) {
		super(leftExpression, rightExpression);
	}

	@Override
	protected String functionName() {
		return "or";
	}
}
