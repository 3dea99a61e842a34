/*
 * Binary node holding left and right expressions, whose override of the functionName hook returns
 * "max".
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

public final class MaxSourceExpression extends BinarySourceExpression {
	MaxSourceExpression(SourceExpression leftExpression, SourceExpression rightExpression) {
		super(leftExpression, rightExpression);
	}

	@Override
	protected String functionName() {
		return "max";
	}
}
