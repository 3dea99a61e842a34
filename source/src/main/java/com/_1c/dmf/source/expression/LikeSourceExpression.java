/*
 * Boolean pattern-match node holding an operand, a pattern and an optional escape character, each
 * as a SourceExpression. The operand and pattern are required, but the escape character may be
 * null. equals and hashCode treat a null escape character as an ordinary value through
 * Objects.equals and Objects.hash.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;
import com.e1c.annotations.Nullable;
import com.google.common.base.Preconditions;

import java.util.Objects;

public final class LikeSourceExpression extends BooleanSourceExpression {
	private final SourceExpression operand;
	private final SourceExpression pattern;
	/**
	 * Null means no escape character was given, and getEscapeCharacter returns that null
	 * unchanged.
	 */
	private final SourceExpression escapeCharacter;

	LikeSourceExpression(SourceExpression operand, SourceExpression pattern,
			@Nullable SourceExpression escapeCharacter) {
		Preconditions.checkNotNull(operand, "operand must not be null");
		Preconditions.checkNotNull(pattern, "pattern must not be null");
		this.operand = operand;
		this.pattern = pattern;
		this.escapeCharacter = escapeCharacter;
	}

	public SourceExpression getOperand() {
		return this.operand;
	}

	public SourceExpression getPattern() {
		return this.pattern;
	}

	public @Nullable SourceExpression getEscapeCharacter() {
		return this.escapeCharacter;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		LikeSourceExpression that = (LikeSourceExpression) o;
		return operand.equals(that.operand) && pattern.equals(that.pattern) && Objects.equals(escapeCharacter,
				that.escapeCharacter);
	}

	@Override
	public int hashCode() {
		return Objects.hash(operand, pattern, escapeCharacter);
	}

	@Override
	public String toString() {
		// Without an escape character, string concatenation prints null, for example "like(x, p,
		// null)".
		return "like(" + operand + ", " + pattern + ", " + escapeCharacter + ")";
	}
}
