/*
 * Wraps a single operand as a negative node, which the unary base prints as negative(operand).
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

public final class UnaryNegativeSourceExpression extends UnarySourceExpression {
	UnaryNegativeSourceExpression(SourceExpression operand) {
		super(operand);
	}

	@Override
	protected String functionName() {
		return "negative";
	}
}
