/*
 * Immutable node holding a boolean condition, a message expression and a value expression, all
 * required, printed as guardedValue(condition, "message", value).
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

import static com.google.common.base.Preconditions.checkNotNull;

public final class GuardedValueSourceExpression extends SourceExpression {
	private final BooleanSourceExpression condition;
	private final SourceExpression message;
	private final SourceExpression value;

	GuardedValueSourceExpression(BooleanSourceExpression condition, SourceExpression message,
			SourceExpression value) {
		checkNotNull(condition, "condition must not be null");
		checkNotNull(message, "message must not be null");
		checkNotNull(value, "value must not be null");
		this.condition = condition;
		this.message = message;
		this.value = value;
	}

	public BooleanSourceExpression getCondition() {
		return condition;
	}

	public SourceExpression getMessage() {
		return message;
	}

	public SourceExpression getValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// The class check runs before super.equals, so super.equals only ever sees another
		// GuardedValueSourceExpression.
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		GuardedValueSourceExpression that = (GuardedValueSourceExpression) o;
		if (!condition.equals(that.condition))
			return false;
		if (!message.equals(that.message))
			return false;
		return value.equals(that.value);
	}

	@Override
	public int hashCode() {
		// The hash starts from the superclass hash, matching equals, which also defers to
		// super.equals. It then folds in condition, message and value, multiplying by 31 at each
		// step.
		int result = super.hashCode();
		result = 31 * result + condition.hashCode();
		result = 31 * result + message.hashCode();
		result = 31 * result + value.hashCode();
		return result;
	}

	@Override
	public String toString() {
		// The message is wrapped in literal double quotes around its expression's toString,
		// whatever kind of expression it is.
		return "guardedValue(" + getCondition() + ", \"" + getMessage() + "\", " + getValue() + ")";
	}
}
