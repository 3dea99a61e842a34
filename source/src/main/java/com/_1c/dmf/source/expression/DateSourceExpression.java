/*
 * Unary node that passes its operand to UnarySourceExpression and supplies the function name date.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

public final class DateSourceExpression extends UnarySourceExpression {
	DateSourceExpression(SourceExpression operand) {
		super(operand);
	}

	@Override
	protected String functionName() {
		return "date";
	}
}
