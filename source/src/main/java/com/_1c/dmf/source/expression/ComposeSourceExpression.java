/*
 * Node that applies a java8.util Function to the value of one operand expression and records the
 * class of the result. The function must also implement Serializable, which the constructor
 * checks.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import java.io.Serializable;
import java.util.Objects;

import java8.util.function.Function;

public final class ComposeSourceExpression extends SourceExpression {
	private final SourceExpression operand;
	private final Function<Object, Object> function;
	private final Class<?> resultClass;

	ComposeSourceExpression(SourceExpression operand, Function<Object, Object> function, Class<?> resultClass) {
		checkNotNull(operand, "operand must not be null");
		checkNotNull(function, "function must not be null");
		// A function that does not implement Serializable, such as a plain lambda not cast to a
		// serializable type, is rejected here with IllegalArgumentException.
		checkArgument(function instanceof Serializable, "function must be serializable");
		checkNotNull(resultClass, "resultClass must not be null");
		this.operand = operand;
		this.function = function;
		this.resultClass = resultClass;
	}

	public SourceExpression getOperand() {
		return operand;
	}

	public Function<Object, Object> getFunction() {
		return function;
	}

	public Class<?> getResultClass() {
		return resultClass;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		ComposeSourceExpression that = (ComposeSourceExpression) o;
		// Function equality uses the function object's own equals. Lambdas do not override equals,
		// so two nodes built from separately created but identical lambdas are not equal.
		return operand.equals(that.operand) && function.equals(that.function) && resultClass.equals(that.resultClass);
	}

	@Override
	public int hashCode() {
		return Objects.hash(operand, function, resultClass);
	}

	@Override
	public String toString() {
		// The function part prints through the function object's toString.
		return "compose(" + operand + ", " + function + ", " + resultClass + ")";
	}
}
