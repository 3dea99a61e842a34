/*
 * Immutable node holding an operand, one of the three ConversionType values and an int scale,
 * printed as dbEngDateTimeConvert(operand, type, scale).
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.SourceExpression;

import static com.google.common.base.Preconditions.checkNotNull;

import java.util.Objects;

public final class DbEngDateTimeConvertSourceExpression extends SourceExpression {

	private final SourceExpression operand;
	private final ConversionType conversionType;
	/**
	 * The scale is not range-checked: any int, zero or negative included, is stored, compared and
	 * hashed as given.
	 */
	private final int scale;

	DbEngDateTimeConvertSourceExpression(SourceExpression operand, ConversionType conversionType, int scale) {
		checkNotNull(operand, "operand must not be null");
		checkNotNull(conversionType, "conversionType must not be null");

		this.operand = operand;
		this.conversionType = conversionType;
		this.scale = scale;
	}

	public SourceExpression getOperand() {
		return operand;
	}

	public ConversionType getConversionType() {
		return conversionType;
	}

	public int getScale() {
		return scale;
	}

	@Override
	public boolean equals(Object o) {
		// The cast below runs only after the superclass equals has returned true, so it depends on
		// that check to reject other classes.
		if (!super.equals(o)) {
			return false;
		}
		DbEngDateTimeConvertSourceExpression that = (DbEngDateTimeConvertSourceExpression) o;
		// The scale is a primitive, so it is compared with ==; in hashCode, Objects.hash boxes it
		// into an Integer.
		return conversionType.equals(that.conversionType) && operand.equals(that.operand)
				&& scale == that.scale;
	}

	@Override
	public int hashCode() {
		return Objects.hash(operand, conversionType, scale);
	}

	@Override
	public String toString() {
		return "dbEngDateTimeConvert(" + operand + ", " + conversionType + ", " + scale + ")";
	}

	/**
	 * Names the conversion the node carries. Each constant's toString is its name, and that name
	 * is what the node's toString prints.
	 */
	public enum ConversionType {
		DATE_TIME_AS_DECIMAL,
		DECIMAL_AS_DATE_TIME,
		DECIMAL_AS_TIME
	}
}
