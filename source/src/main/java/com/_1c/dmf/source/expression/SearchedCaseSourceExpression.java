/*
 * Case node holding a required operand, an ordered list of SearchWhen value/result pairs and an
 * optional else expression. The nested SearchWhen class is the element type of that list and
 * requires both of its parts. Equality and hashing on the outer node cover all three fields, and
 * the list comparison makes the order of the pairs significant.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;
import com.e1c.annotations.Nullable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.Objects;

public final class SearchedCaseSourceExpression extends SourceExpression {
	private final SourceExpression operand;
	/**
	 * Nothing checks that the list is non-empty, so an empty list is stored as given.
	 */
	private final ImmutableList<SearchWhen> whens;
	/**
	 * Null means there is no else branch, and Objects.equals and Objects.hash treat two nulls as
	 * equal.
	 */
	private final SourceExpression elseExpression;

	SearchedCaseSourceExpression(SourceExpression operand, ImmutableList<SearchWhen> whens,
			@Nullable SourceExpression elseExpression) {
		Preconditions.checkNotNull(operand, "operand must not be null");
		Preconditions.checkNotNull(whens, "whens must not be null");
		this.operand = operand;
		this.whens = whens;
		this.elseExpression = elseExpression;
	}

	public SourceExpression getOperand() {
		return this.operand;
	}

	public ImmutableList<SearchWhen> getWhens() {
		return this.whens;
	}

	public @Nullable SourceExpression getElseExpression() {
		return this.elseExpression;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		SearchedCaseSourceExpression that = (SearchedCaseSourceExpression) o;
		return operand.equals(that.operand) && whens.equals(that.whens) && Objects.equals(elseExpression,
				that.elseExpression);
	}

	@Override
	public int hashCode() {
		return Objects.hash(operand, whens, elseExpression);
	}

	@Override
	public String toString() {
		// With one pair and no else branch it prints "case_(x, [searchWhen(v, r)], null)".
		return "case_(" + operand + ", " + whens + ", " + elseExpression + ")";
	}

	/**
	 * Pairs a value with the result chosen for it. Both parts are null-checked, and equality needs
	 * both to match.
	 */
	public static final class SearchWhen implements Serializable {
		private final SourceExpression value;
		private final SourceExpression result;

		SearchWhen(SourceExpression value, SourceExpression result) {
			Preconditions.checkNotNull(value, "value must not be null");
			Preconditions.checkNotNull(result, "result must not be null");
			this.value = value;
			this.result = result;
		}

		public SourceExpression getValue() {
			return this.value;
		}

		public SourceExpression getResult() {
			return this.result;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			SearchWhen that = (SearchWhen) o;
			return value.equals(that.value) && result.equals(that.result);
		}

		@Override
		public int hashCode() {
			return Objects.hash(value, result);
		}

		@Override
		public String toString() {
			return "searchWhen(" + value + ", " + result + ")";
		}
	}
}
