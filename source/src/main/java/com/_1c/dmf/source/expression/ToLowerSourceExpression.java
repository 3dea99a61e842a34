/*
 * Wraps a single operand as a toLower node, which the unary base prints as toLower(operand).
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

public final class ToLowerSourceExpression extends UnarySourceExpression {
	ToLowerSourceExpression(SourceExpression operand) {
		super(operand);
	}

	@Override
	protected String functionName() {
		return "toLower";
	}
}
