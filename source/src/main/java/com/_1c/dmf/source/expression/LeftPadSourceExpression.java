/*
 * Describes left-padding of a source expression to a target length with a given character, and
 * holds the three inputs as final fields. Only the source is null-checked. equals compares the
 * primitive length and pad character before it compares the nested source.
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;
import com.google.common.base.Preconditions;

import java.util.Objects;

public final class LeftPadSourceExpression extends SourceExpression {
	private final SourceExpression source;
	/**
	 * There is no range check, so a zero or negative length is stored as given.
	 */
	private final int length;
	private final char padChar;

	LeftPadSourceExpression(SourceExpression source, int length, char padChar) {
		Preconditions.checkNotNull(source, "source must not be null");
		this.source = source;
		this.length = length;
		this.padChar = padChar;
	}

	public SourceExpression getSource() {
		return this.source;
	}

	public int getLength() {
		return this.length;
	}

	public char getPadChar() {
		return this.padChar;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		LeftPadSourceExpression that = (LeftPadSourceExpression) o;
		return length == that.length && padChar == that.padChar && source.equals(that.source);
	}

	@Override
	public int hashCode() {
		return Objects.hash(source, length, padChar);
	}

	@Override
	public String toString() {
		// A '0' pad to length 5 prints as "leftPad(x, 5, 0)".
		return "leftPad(" + source + ", " + length + ", " + padChar + ")";
	}
}
