/*
 * Wraps a primitive boolean, so no null check is needed, and equality and hash follow the value
 * alone.
 */
package com._1c.dmf.source.expression;

/**
 * Логическая константа.
 */
public final class BooleanConstSourceExpression extends BooleanSourceExpression {
	private final boolean value;

	BooleanConstSourceExpression(boolean value) {
		this.value = value;
	}

	/**
	 * Возвращает значение константы.
	 *
	 * @return значение константы
	 */
	public boolean getValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		BooleanConstSourceExpression that = (BooleanConstSourceExpression) o;
		return value == that.value;
	}

	@Override
	public int hashCode() {
		return Boolean.hashCode(value);
	}

	@Override
	public String toString() {
		// Prints the same form as ConstSourceExpression. Output such as constant(true) can
		// therefore come from either class, yet the two never compare equal because their classes
		// differ.
		return "constant(" + value + ")";
	}
}
