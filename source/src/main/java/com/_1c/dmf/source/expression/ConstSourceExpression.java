/*
 * Wraps a non-null constant. Equality, hash and printed form all delegate to the value's own
 * equals, hashCode and toString.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Константа. Значение {@code NULL} представляет {@link NullSourceExpression}.
 */
public final class ConstSourceExpression extends SourceExpression {
	private final Object value;

	ConstSourceExpression(Object value) {
		// Null is refused, so a null constant must be built as NullSourceExpression, and the
		// delegating methods below never receive null.
		checkNotNull(value, "value must not be null");
		this.value = value;
	}

	/**
	 * Возвращает значение константы.
	 *
	 * @return значение константы
	 */
	public Object getValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		ConstSourceExpression that = (ConstSourceExpression) o;
		// BigDecimal.equals compares scale, so constant(new BigDecimal("100")) and constant(new
		// BigDecimal("100.0")) are not equal here.
		return value.equals(that.value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		return "constant(" + value + ")";
	}
}
