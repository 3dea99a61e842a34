/*
 * Comparison node that takes its operands, null checks and equality from CompareSourceExpression
 * and supplies the name eq.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

public final class EqSourceExpression extends CompareSourceExpression {

	EqSourceExpression(SourceExpression leftExpression, SourceExpression rightExpression) {
		super(leftExpression, rightExpression);
	}

	@Override
	protected String functionName() {
		return "eq";
	}

}
