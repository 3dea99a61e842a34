/*
 * Literal null node with no fields, whose text form is "null_()".
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

public final class NullSourceExpression extends SourceExpression {
	NullSourceExpression() {
	}

	@Override
	public String toString() {
		return "null_()";
	}
}
