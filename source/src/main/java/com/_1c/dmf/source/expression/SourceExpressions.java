/*
 * Static factory for the expression nodes used to build query conditions and computed values over
 * a Source: each method creates one node from its operand expressions, so callers nest calls such
 * as and(eq(column("t", "a"), constant(1)), not(isNull(...))) to form a tree. The class keeps no
 * state and cannot be instantiated. Most methods pass their arguments straight to a constructor. A
 * few return an existing node instead of a new one (not, castToBool), copy caller collections into
 * immutable lists first, or route through another factory (if_, the case_ overloads, column with
 * strings).
 */
package com._1c.dmf.source.expression;

import com._1c.dmf.source.ColumnNameAndClass;
import com._1c.dmf.source.Source;
import com._1c.dmf.source.SourceAggregateFunction;
import com._1c.dmf.source.SourceExpression;
import com._1c.dmf.source.SourceIdentifier;
import com._1c.dmf.sql.SqlType;
import com.e1c.annotations.Nullable;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.List;

import java8.util.function.Function;

import org.threeten.bp.temporal.ChronoField;

public final class SourceExpressions {
	/**
	 * The private constructor keeps callers to the static methods.
	 */
	private SourceExpressions() {}

	public static AndSourceExpression and(BooleanSourceExpression leftExpression,
			BooleanSourceExpression rightExpression) {
		return new AndSourceExpression(leftExpression, rightExpression);
	}

	/**
	 * Removes a double negation instead of stacking wrappers: not(not(e)) builds a
	 * NotSourceExpression around e in the inner call, and the outer call unwraps it and returns e
	 * itself. Only one level is removed per call, and only when the operand is a
	 * NotSourceExpression instance.
	 */
	public static BooleanSourceExpression not(BooleanSourceExpression operand) {
		if (operand instanceof NotSourceExpression) {
			return ((NotSourceExpression)operand).getOperand();
		}
		return new NotSourceExpression(operand);
	}

	public static OrSourceExpression or(BooleanSourceExpression leftExpression, BooleanSourceExpression rightExpression) {
		return new OrSourceExpression(leftExpression, rightExpression);
	}

	/**
	 * Overload resolution picks this method only for a primitive boolean argument: constant(true)
	 * yields a BooleanConstSourceExpression, usable where a BooleanSourceExpression is required. A
	 * boxed Boolean variable matches constant(Object) first, because that needs no unboxing, and
	 * so yields a plain ConstSourceExpression.
	 */
	public static BooleanConstSourceExpression constant(boolean value) {
		return new BooleanConstSourceExpression(value);
	}

	public static IsNullSourceExpression isNull(SourceExpression operand) {
		return new IsNullSourceExpression(operand);
	}

	public static NotNullSourceExpression notNull(SourceExpression operand) {
		return new NotNullSourceExpression(operand);
	}

	/**
	 * The arguments are copied into an ImmutableList, so later changes to the caller's list do not
	 * reach the node, and a null element fails here with NullPointerException. The function
	 * receives an Object[] and returns an Object; resultClass is passed separately with it.
	 */
	public static FunctionSourceExpression sourceFunction(List<SourceExpression> args,
			Function<Object[], Object> function, Class<?> resultClass) {
		return new FunctionSourceExpression(ImmutableList.copyOf(args), function, resultClass);
	}

	/**
	 * Unlike sourceFunction, which takes a list of arguments, this applies a one-argument function
	 * to a single operand expression.
	 */
	public static ComposeSourceExpression compose(SourceExpression operand, Function<Object, Object> function,
			Class<?> resultClass) {
		return new ComposeSourceExpression(operand, function, resultClass);
	}

	public static AssertSourceExpression assert_(BooleanSourceExpression expression, SourceExpression message) {
		return new AssertSourceExpression(expression, message);
	}

	/**
	 * Takes the same condition and message as assert_ plus the value expression to carry; all
	 * three are passed through unchanged.
	 */
	public static GuardedValueSourceExpression guardedValue(BooleanSourceExpression condition, SourceExpression message,
			SourceExpression value) {
		return new GuardedValueSourceExpression(condition, message, value);
	}

	public static EqSourceExpression eq(SourceExpression leftExpression, SourceExpression rightExpression) {
		return new EqSourceExpression(leftExpression, rightExpression);
	}

	public static NeqSourceExpression neq(SourceExpression leftExpression, SourceExpression rightExpression) {
		return new NeqSourceExpression(leftExpression, rightExpression);
	}

	public static GtSourceExpression gt(SourceExpression leftExpression, SourceExpression rightExpression) {
		return new GtSourceExpression(leftExpression, rightExpression);
	}

	public static GteSourceExpression gte(SourceExpression leftExpression, SourceExpression rightExpression) {
		return new GteSourceExpression(leftExpression, rightExpression);
	}

	public static LtSourceExpression lt(SourceExpression leftExpression, SourceExpression rightExpression) {
		return new LtSourceExpression(leftExpression, rightExpression);
	}

	public static LteSourceExpression lte(SourceExpression leftExpression, SourceExpression rightExpression) {
		return new LteSourceExpression(leftExpression, rightExpression);
	}

	/**
	 * The candidate list is copied into an ImmutableList, so an empty collection gives an
	 * InSourceExpression with no candidates, and a null element fails immediately.
	 */
	public static InSourceExpression in(SourceExpression operand, Collection<SourceExpression> expressions) {
		return new InSourceExpression(operand, ImmutableList.copyOf(expressions));
	}

	/**
	 * Overload of in that tests membership against the rows of a nested Source instead of a fixed
	 * list of expressions.
	 */
	public static InSubSourceSourceExpression in(SourceExpression operand, Source subSource) {
		return new InSubSourceSourceExpression(operand, subSource);
	}

	public static ExistsSourceExpression exists(Source subSource) {
		return new ExistsSourceExpression(subSource);
	}

	public static NotExistsSourceExpression notExists(Source subSource) {
		return new NotExistsSourceExpression(subSource);
	}

	public static SubstringSourceExpression substring(SourceExpression baseExpression, SourceExpression startPosition,
			SourceExpression length) {
		return new SubstringSourceExpression(baseExpression, startPosition, length);
	}

	public static ConcatSourceExpression concat(SourceExpression leftExpression, SourceExpression rightExpression) {
		return new ConcatSourceExpression(leftExpression, rightExpression);
	}

	/**
	 * The target length and pad character are fixed Java values given when the tree is built, not
	 * expressions evaluated per row; rightPad below takes the same arguments.
	 */
	public static LeftPadSourceExpression leftPad(SourceExpression source, int length, char padChar) {
		return new LeftPadSourceExpression(source, length, padChar);
	}

	public static RightPadSourceExpression rightPad(SourceExpression source, int length, char padChar) {
		return new RightPadSourceExpression(source, length, padChar);
	}

	public static RightTrimSourceExpression rightTrim(SourceExpression operand) {
		return new RightTrimSourceExpression(operand);
	}

	public static ToLowerSourceExpression toLower(SourceExpression operand) {
		return new ToLowerSourceExpression(operand);
	}

	/**
	 * escapeCharacter may be null, and null is passed on unchanged to the node.
	 */
	public static LikeSourceExpression like(SourceExpression operand, SourceExpression pattern,
			@Nullable SourceExpression escapeCharacter) {
		return new LikeSourceExpression(operand, pattern, escapeCharacter);
	}

	public static LengthSourceExpression length(SourceExpression operand) {
		return new LengthSourceExpression(operand);
	}

	public static PlusSourceExpression plus(SourceExpression leftExpression, SourceExpression rightExpression) {
		return new PlusSourceExpression(leftExpression, rightExpression);
	}

	public static SubtractSourceExpression subtract(SourceExpression leftExpression, SourceExpression rightExpression) {
		return new SubtractSourceExpression(leftExpression, rightExpression);
	}

	public static MultiplySourceExpression multiply(SourceExpression leftExpression, SourceExpression rightExpression) {
		return new MultiplySourceExpression(leftExpression, rightExpression);
	}

	public static DivideSourceExpression divide(SourceExpression leftExpression, SourceExpression rightExpression) {
		return new DivideSourceExpression(leftExpression, rightExpression);
	}

	public static ModuloSourceExpression modulo(SourceExpression leftExpression, SourceExpression rightExpression) {
		return new ModuloSourceExpression(leftExpression, rightExpression);
	}

	/**
	 * The precision is a fixed int, while truncate below takes its length as an expression.
	 */
	public static RoundSourceExpression round(SourceExpression operand, int precision) {
		return new RoundSourceExpression(operand, precision);
	}

	public static FloorSourceExpression floor(SourceExpression operand) {
		return new FloorSourceExpression(operand);
	}

	public static TruncateSourceExpression truncate(SourceExpression operand, SourceExpression length) {
		return new TruncateSourceExpression(operand, length);
	}

	public static UnaryPositiveSourceExpression positive(SourceExpression operand) {
		return new UnaryPositiveSourceExpression(operand);
	}

	public static UnaryNegativeSourceExpression negative(SourceExpression operand) {
		return new UnaryNegativeSourceExpression(operand);
	}

	public static MinSourceExpression min(SourceExpression leftExpression, SourceExpression rightExpression) {
		return new MinSourceExpression(leftExpression, rightExpression);
	}

	public static MaxSourceExpression max(SourceExpression leftExpression, SourceExpression rightExpression) {
		return new MaxSourceExpression(leftExpression, rightExpression);
	}

	/**
	 * Returns the same instance when the operand already is a BooleanSourceExpression, so
	 * castToBool(constant(true)) adds no node; any other operand is wrapped in a
	 * CastToBoolSourceExpression.
	 */
	public static BooleanSourceExpression castToBool(SourceExpression operand) {
		return (operand instanceof BooleanSourceExpression)
				? (BooleanSourceExpression)operand
				: new CastToBoolSourceExpression(operand);
	}

	public static CastSourceExpression cast(SourceExpression operand, Class<?> classToCast) {
		return new CastSourceExpression(operand, classToCast);
	}

	/**
	 * sqlType may be null; length and varying are fixed values set when the tree is built.
	 */
	public static CastArraySourceExpression castArray(SourceExpression operand, int length, boolean varying,
			@Nullable SqlType sqlType) {
		return new CastArraySourceExpression(operand, length, varying, sqlType);
	}

	/**
	 * precision and scale are fixed ints, and sqlType may be null, as in castArray.
	 */
	public static CastNumericSourceExpression castNumeric(SourceExpression operand, int precision, int scale,
			@Nullable SqlType sqlType) {
		return new CastNumericSourceExpression(operand, precision, scale, sqlType);
	}

	public static CastToDateSourceExpression castToDate(SourceExpression operand) {
		return new CastToDateSourceExpression(operand);
	}

	public static CastToDateTimeSourceExpression castToDateTime(SourceExpression operand) {
		return new CastToDateTimeSourceExpression(operand);
	}

	public static CastToTimeSourceExpression castToTime(SourceExpression operand) {
		return new CastToTimeSourceExpression(operand);
	}

	/**
	 * Picked for any reference argument, including boxed Boolean values; see constant(boolean)
	 * above.
	 */
	public static ConstSourceExpression constant(Object value) {
		return new ConstSourceExpression(value);
	}

	public static NullSourceExpression null_() {
		return new NullSourceExpression();
	}

	/**
	 * Builds a one-branch CASE: if_(c, a, b) becomes case_(b, when(c, a)), then case_([when(c,
	 * a)], b), so the result is a CaseSourceExpression whose single When is (c, a) and whose else
	 * branch is b.
	 */
	public static CaseSourceExpression if_(BooleanSourceExpression condition, SourceExpression thenExpression,
			SourceExpression elseExpression) {
		return case_(elseExpression, when(condition, thenExpression));
	}

	public static CaseSourceExpression.When when(BooleanSourceExpression condition, SourceExpression result) {
		return new CaseSourceExpression.When(condition, result);
	}

	/**
	 * Passes null as the else branch; the call resolves to case_(SourceExpression, When...)
	 * because the When[] argument matches no other two-argument overload.
	 */
	public static CaseSourceExpression case_(CaseSourceExpression.When... whens) {
		return case_(null, whens);
	}

	/**
	 * Every conditional case_ overload ends in case_(List, SourceExpression), which copies the
	 * Whens into an ImmutableList; a null When element fails there with NullPointerException.
	 */
	public static CaseSourceExpression case_(@Nullable SourceExpression elseExpression,
			CaseSourceExpression.When... whens) {
		return case_(ImmutableList.copyOf(whens), elseExpression);
	}

	public static CaseSourceExpression case_(List<CaseSourceExpression.When> whens) {
		return case_(whens, null);
	}

	public static CaseSourceExpression case_(List<CaseSourceExpression.When> whens,
			@Nullable SourceExpression elseExpression) {
		return new CaseSourceExpression(ImmutableList.copyOf(whens), elseExpression);
	}

	/**
	 * Pairs a value with its result for the SearchedCaseSourceExpression overloads of case_ below,
	 * which take an operand first; the overloads above take only When condition branches.
	 */
	public static SearchedCaseSourceExpression.SearchWhen searchWhen(SourceExpression value,
			SourceExpression result) {
		return new SearchedCaseSourceExpression.SearchWhen(value, result);
	}

	/**
	 * No else branch: passes null for elseExpression.
	 */
	public static SearchedCaseSourceExpression case_(SourceExpression operand,
			List<SearchedCaseSourceExpression.SearchWhen> whens) {
		return case_(operand, whens, null);
	}

	/**
	 * The SearchWhen list is copied into an ImmutableList, as for the conditional form.
	 */
	public static SearchedCaseSourceExpression case_(SourceExpression operand,
			List<SearchedCaseSourceExpression.SearchWhen> whens, @Nullable SourceExpression elseExpression) {
		return new SearchedCaseSourceExpression(operand, ImmutableList.copyOf(whens), elseExpression);
	}

	public static CoalesceSourceExpression coalesce(SourceExpression expression, SourceExpression ifNull) {
		return new CoalesceSourceExpression(expression, ifNull);
	}

	public static ScalarSourceExpression scalar(Source source) {
		return new ScalarSourceExpression(source);
	}

	/**
	 * All seven parts share the type SourceExpression and go to the constructor in this exact
	 * order: year, month, day, hours, minutes, seconds, nanos. Swapping two of them still
	 * compiles, so callers must keep the order.
	 */
	public static DateTimeSourceExpression dateTime(SourceExpression yearExpression,
			SourceExpression monthExpression, SourceExpression dayExpression, SourceExpression hoursExpression,
			SourceExpression minutesExpression, SourceExpression secondsExpression, SourceExpression nanosExpression) {
		return new DateTimeSourceExpression(yearExpression, monthExpression, dayExpression, hoursExpression,
				minutesExpression, secondsExpression, nanosExpression);
	}

	public static DateSourceExpression date(SourceExpression operand) {
		return new DateSourceExpression(operand);
	}

	/**
	 * Here the operand comes first and the ChronoField second; dateDiff and dateAdd below take the
	 * ChronoField first.
	 */
	public static DateTimePartSourceExpression dateTimePart(SourceExpression operand, ChronoField part) {
		return new DateTimePartSourceExpression(operand, part);
	}

	/**
	 * The field comes first, then startDate, then endDate; both dates are plain SourceExpressions,
	 * so the compiler will not catch a swap.
	 */
	public static DateDiffSourceExpression dateDiff(ChronoField part, SourceExpression startDate,
			SourceExpression endDate) {
		return new DateDiffSourceExpression(part, startDate, endDate);
	}

	/**
	 * The field comes first, then the amount, then the date; both are plain SourceExpressions, so
	 * the compiler will not catch a swap.
	 */
	public static DateAddSourceExpression dateAdd(ChronoField part, SourceExpression number,
			SourceExpression date) {
		return new DateAddSourceExpression(part, number, date);
	}

	public static AtTimeZoneSourceExpression atTimeZone(SourceExpression dateTime, SourceExpression timeZone) {
		return new AtTimeZoneSourceExpression(dateTime, timeZone);
	}

	/**
	 * The conversion type and scale are fixed values given when the tree is built; only the value
	 * is an expression.
	 */
	public static DbEngDateTimeConvertSourceExpression dbEngDateTimeConvert(SourceExpression value,
			DbEngDateTimeConvertSourceExpression.ConversionType conversionType, int scale) {
		return new DbEngDateTimeConvertSourceExpression(value, conversionType, scale);
	}

	public static CreateUUIDSourceExpression createUUID() {
		return new CreateUUIDSourceExpression();
	}

	public static ColumnSourceExpression column(SourceIdentifier sourceAlias, SourceIdentifier columnName) {
		return new ColumnSourceExpression(sourceAlias, columnName);
	}

	/**
	 * Convenience overload: each string is turned into a SourceIdentifier with
	 * SourceIdentifier.sourceName, and the result goes through column(SourceIdentifier,
	 * SourceIdentifier).
	 */
	public static ColumnSourceExpression column(String sourceAlias, String columnName) {
		return column(SourceIdentifier.sourceName(sourceAlias), SourceIdentifier.sourceName(columnName));
	}

	/**
	 * Takes a ColumnNameAndClass and a SourceIdentifier alias; both are passed through unchanged,
	 * as are the arguments of the other factories.
	 */
	public static NoSqlColumnPrecursorSourceExpression noSqlColumnPrecursorSourceExpression(SourceIdentifier sourcePrecursorAlias, ColumnNameAndClass columnNameAndClass) {
 		return new NoSqlColumnPrecursorSourceExpression(sourcePrecursorAlias, columnNameAndClass);
	}
	/**
	 * Wraps an already built SourceAggregateFunction so it can appear wherever a SourceExpression
	 * is accepted.
	 */
	public static AggregateFunctionExpression aggregate(SourceAggregateFunction aggregateFunction) {
		return new AggregateFunctionExpression(aggregateFunction);
	}
}
