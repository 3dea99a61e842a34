/*
 * Unary node wrapping one operand that overrides the base class's functionName hook to report
 * "length".
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

public final class LengthSourceExpression extends UnarySourceExpression {
	LengthSourceExpression(SourceExpression operand) {
		super(operand);
	}

	@Override
	protected String functionName() {
		return "length";
	}
}
