/*
 * Node applying a java8.util Function over an Object array to a Guava ImmutableList of argument
 * expressions, with a declared result class. The function must implement Serializable, and the
 * list type keeps the stored arguments from being changed through this node.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;
import com.google.common.collect.ImmutableList;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import java.io.Serializable;
import java.util.Objects;

import java8.util.function.Function;

public final class FunctionSourceExpression extends SourceExpression {
	private final ImmutableList<SourceExpression> args;
	private final Function<Object[], Object> function;
	private final Class<?> resultClass;

	FunctionSourceExpression(ImmutableList<SourceExpression> args, Function<Object[], Object> function,
			Class<?> resultClass) {
		// An empty args list passes these checks; only null is rejected.
		checkNotNull(args, "args must not be null");
		checkNotNull(function, "function must not be null");
		// A function that does not implement Serializable, such as a plain lambda, fails here with
		// IllegalArgumentException.
		checkArgument(function instanceof Serializable, "function must be serializable");
		checkNotNull(resultClass, "resultClass must not be null");
		this.args = args;
		this.function = function;
		this.resultClass = resultClass;
	}

	public ImmutableList<SourceExpression> getArgs() {
		return args;
	}

	public Function<Object[], Object> getFunction() {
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
		FunctionSourceExpression that = (FunctionSourceExpression) o;
		// Argument order counts, because list equality compares elements position by position.
		// Lambdas use identity equality, so the same code created twice gives unequal nodes.
		return function.equals(that.function) && args.equals(that.args) && resultClass.equals(that.resultClass);
	}

	@Override
	public int hashCode() {
		return Objects.hash(args, function, resultClass);
	}

	@Override
	public String toString() {
		return "sourceFunction(" + args + ", " + function + ", " + resultClass + ")";
	}
}
