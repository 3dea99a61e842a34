/*
 * Comparison node over left and right expressions that overrides the base class's functionName
 * hook with "lt".
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

public final class LtSourceExpression extends CompareSourceExpression {
	LtSourceExpression(SourceExpression leftExpression, SourceExpression rightExpression) {
		super(leftExpression, rightExpression);
	}

	@Override
	protected String functionName() {
		return "lt";
	}
}
