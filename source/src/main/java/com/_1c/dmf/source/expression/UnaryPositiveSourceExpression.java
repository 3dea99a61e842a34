/*
 * Wraps a single operand as a positive node, which the unary base prints as positive(operand).
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

public final class UnaryPositiveSourceExpression extends UnarySourceExpression {
	UnaryPositiveSourceExpression(SourceExpression operand) {
		super(operand);
	}

	@Override
	protected String functionName() {
		return "positive";
	}
}
