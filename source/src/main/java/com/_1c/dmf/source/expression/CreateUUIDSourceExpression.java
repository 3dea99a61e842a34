/*
 * Expression node with no operands and a fixed text form; it overrides no equality methods.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

public final class CreateUUIDSourceExpression extends SourceExpression {
	CreateUUIDSourceExpression() {
	}

	@Override
	public String toString() {
		return "createUUID()";
	}
}
