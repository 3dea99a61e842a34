package com._1c.dmf.source.expression;

import static com._1c.dmf.source.expression.SourceExpressions.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com._1c.dmf.source.SourceExpression;
import com._1c.dmf.source.SourceIdentifier;
import com._1c.dmf.source.Sources;
import com._1c.dmf.source.aggregate.SourceAggregateFunctions;
import com._1c.dmf.sql.SqlType;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import java8.util.function.Function;

import org.junit.jupiter.api.Test;
import org.threeten.bp.temporal.ChronoField;

/**
 * Выражения, построенные через {@link SourceExpressions}, и правила этой фабрики.
 */
class SourceExpressionsTest {
	private static final ColumnSourceExpression ID = column("t", "id");
	private static final ColumnSourceExpression NAME = column("t", "name");
	private static final String I = "column(sourceName(t), sourceName(id))";
	private static final String N = "column(sourceName(t), sourceName(name))";

	@Test
	void everyFamilyPrintsAsItsFactoryCall() {
		// логика и константы
		assertEquals("or(and(constant(true), not(eq(" + I + ", constant(1)))), notNull(" + N + "))",
				or(and(constant(true), not(eq(ID, constant(1)))), notNull(NAME)).toString());
		// The null constant prints as the call null_(), not as the word null.
		assertEquals("isNull(null_())", isNull(null_()).toString());
		// сравнения, in и exists
		assertEquals("[neq(" + I + ", " + N + "), gt(" + I + ", " + N + "), gte(" + I + ", " + N + "), lt(" + I + ", "
				+ N + "), lte(" + I + ", " + N + ")]", Arrays.asList(neq(ID, NAME), gt(ID, NAME), gte(ID, NAME),
				lt(ID, NAME), lte(ID, NAME)).toString());
		// in over a list prints the list of expressions, while in over a source prints the source
		// itself.
		assertEquals("[in(" + I + ", [constant(1), constant(2)]), in(" + I + ", dualSource()), exists(dualSource()), "
				+ "notExists(dualSource()), scalar(dualSource())]", Arrays.asList(in(ID, Arrays.asList(constant(1),
				constant(2))), in(ID, Sources.dualSource()), exists(Sources.dualSource()),
				notExists(Sources.dualSource()), scalar(Sources.dualSource())).toString());
		// строки и арифметика
		assertEquals("[substring(" + N + ", constant(1), constant(2)), concat(" + N + ", constant(!)), leftPad(" + N
				+ ", 5, 0), rightPad(" + N + ", 5, _), rightTrim(" + N + "), toLower(" + N + "), like(" + N
				+ ", constant(a%), null), length(" + N + ")]", Arrays.asList(substring(NAME, constant(1), constant(2)),
				concat(NAME, constant("!")), leftPad(NAME, 5, '0'), rightPad(NAME, 5, '_'), rightTrim(NAME),
				toLower(NAME), like(NAME, constant("a%"), null), length(NAME)).toString());
		// round prints its scale as a bare number, while truncate takes an expression; min and max
		// here are two-argument scalar expressions, not the aggregates of
		// SourceAggregateFunctions.
		assertEquals("[plus(" + I + ", constant(1)), subtract(" + I + ", constant(1)), multiply(" + I
				+ ", constant(1)), divide(" + I + ", constant(1)), modulo(" + I + ", constant(1)), round(" + I
				+ ", 2), floor(" + I + "), truncate(" + I + ", constant(1)), positive(" + I + "), negative(" + I
				+ "), min(" + I + ", constant(1)), max(" + I + ", constant(1))]", Arrays.asList(plus(ID, constant(1)),
				subtract(ID, constant(1)), multiply(ID, constant(1)), divide(ID, constant(1)), modulo(ID, constant(1)),
				round(ID, 2), floor(ID), truncate(ID, constant(1)), positive(ID), negative(ID), min(ID, constant(1)),
				max(ID, constant(1))).toString());
		// приведения
		assertEquals("[castToBool(" + N + "), cast(" + I + ", class java.lang.Long), castArray(" + N
				+ ", 10, true, VARBINARY), castNumeric(" + I + ", 10, 2, null), toDate(" + N + "), toDateTime(" + N
				+ "), toTime(" + N + ")]", Arrays.asList(castToBool(NAME), cast(ID, Long.class),
				castArray(NAME, 10, true, SqlType.VARBINARY), castNumeric(ID, 10, 2, null), castToDate(NAME),
				castToDateTime(NAME), castToTime(NAME)).toString());
		// case, if и coalesce
		assertEquals("[case_([when(gt(" + I + ", constant(1)), constant(many))], constant(one)), case_(" + I
				+ ", [searchWhen(constant(1), constant(one))], null), coalesce(" + N + ", constant(-))]",
				Arrays.asList(if_(gt(ID, constant(1)), constant("many"), constant("one")),
						case_(ID, Collections.singletonList(searchWhen(constant(1), constant("one")))),
						coalesce(NAME, constant("-"))).toString());
		// даты и время
		assertEquals("[dateTime(constant(2026), constant(12), constant(10), constant(0), constant(0), constant(0), "
				+ "constant(0)), date(" + N + "), dateTimePart(" + N + ", Year), dateDiff(DayOfMonth, " + N + ", " + N
				+ "), dateAdd(DayOfMonth, constant(1), " + N + "), " + N + " at time zone constant(UTC), "
				+ "dbEngDateTimeConvert(" + I + ", DECIMAL_AS_DATE_TIME, 3)]", Arrays.asList(
				dateTime(constant(2026), constant(12), constant(10), constant(0), constant(0), constant(0), constant(0)),
				date(NAME), dateTimePart(NAME, ChronoField.YEAR), dateDiff(ChronoField.DAY_OF_MONTH, NAME, NAME),
				dateAdd(ChronoField.DAY_OF_MONTH, constant(1), NAME), atTimeZone(NAME, constant("UTC")),
				dbEngDateTimeConvert(ID, DbEngDateTimeConvertSourceExpression.ConversionType.DECIMAL_AS_DATE_TIME, 3))
				.toString());
		// функции
		assertEquals("[assert_(notNull(" + N + "), \"constant(no name)\"), guardedValue(notNull(" + N
				+ "), \"constant(no name)\", " + N + "), createUUID()]", Arrays.asList(
				assert_(notNull(NAME), constant("no name")), guardedValue(notNull(NAME), constant("no name"), NAME),
				createUUID()).toString());
		// The intersection casts make both lambdas Serializable, which sourceFunction and compose
		// require; functionsMustBeSerializable shows the same lambdas without the cast being
		// rejected.
		Function<Object[], Object> first = (Function<Object[], Object> & Serializable) values -> values[0];
		Function<Object, Object> same = (Function<Object, Object> & Serializable) value -> value;
		assertTrue(sourceFunction(ImmutableList.of(ID), first, Integer.class).toString().matches(
				"sourceFunction\\(\\[" + I.replace("(", "\\(").replace(")", "\\)") + "], .+, class java.lang.Integer\\)"));
		assertTrue(compose(ID, same, Integer.class).toString().matches(
				"compose\\(" + I.replace("(", "\\(").replace(")", "\\)") + ", .+, class java.lang.Integer\\)"));
		// колонки и агрегаты
		assertEquals(ID, column(SourceIdentifier.sourceName("T"), SourceIdentifier.sourceName("ID")));
		// aggregate turns an aggregate function into an expression, and the one-argument sum
		// prints its distinct flag as false.
		assertEquals("aggregate(sum(" + I + ", false))", aggregate(SourceAggregateFunctions.sum(ID)).toString());
	}

	@Test
	void notAndCastToBoolSimplify() {
		BooleanSourceExpression condition = gt(ID, constant(1));
		// assertSame, not assertEquals: double negation must return the original object rather
		// than an equal new one.
		assertSame(condition, not(not(condition)));
		// castToBool on an expression that is already boolean returns it unchanged.
		assertSame(condition, castToBool(condition));
		// NAME is a plain column, not a boolean expression, so here a cast node is created.
		assertTrue(castToBool(NAME) instanceof CastToBoolSourceExpression);
	}

	@Test
	void castAcceptsOnlyNumericClasses() {
		for (Class<?> clazz : Arrays.asList(Integer.class, Long.class, BigDecimal.class, Double.class)) {
			// Each accepted class is kept as given and comes back from getClassToCast.
			assertEquals(clazz, cast(ID, clazz).getClassToCast());
		}
		// String is not numeric, so it is rejected.
		assertThrows(IllegalArgumentException.class, () -> cast(ID, String.class));
		// Primitive int.class is rejected too, so only the boxed numeric classes pass.
		assertThrows(IllegalArgumentException.class, () -> cast(ID, int.class));
	}

	@Test
	void ifIsCaseWithOneWhenAndElse() {
		BooleanSourceExpression condition = gt(ID, constant(1));
		// With an else of b, the case equals if_ with the same condition and branches.
		assertEquals(case_(constant("b"), when(condition, constant("a"))), if_(condition, constant("a"), constant("b")));
		// The same case without an else is not equal, so the else part takes part in equality.
		assertNotEquals(case_(when(condition, constant("a"))), if_(condition, constant("a"), constant("b")));
		assertEquals(null_(), null_());
		// Separate null_() calls are equal and share a hash code, whether or not they return one
		// instance.
		assertEquals(null_().hashCode(), null_().hashCode());
	}

	@Test
	void functionsMustBeSerializable() {
		// Without the Serializable cast these lambdas are not serializable, so both factories
		// throw IllegalArgumentException; a tree holding such a function could not pass the
		// serialization round trip of ValueSemanticsTest.
		Function<Object[], Object> first = values -> values[0];
		Function<Object, Object> same = value -> value;
		assertThrows(IllegalArgumentException.class, () -> sourceFunction(ImmutableList.of(ID), first, Integer.class));
		assertThrows(IllegalArgumentException.class, () -> compose(ID, same, Integer.class));
	}

	@Test
	void dateAndGuardedExpressionsCompareEveryPart() {
		// One shared constant, so each unequal pair below differs in exactly one part.
		SourceExpression one = constant(1);
		assertEquals(dateAdd(ChronoField.YEAR, one, NAME), dateAdd(ChronoField.YEAR, one, NAME));
		// The date part alone differs, then the amount, then the operand.
		assertNotEquals(dateAdd(ChronoField.YEAR, one, NAME), dateAdd(ChronoField.DAY_OF_MONTH, one, NAME));
		assertNotEquals(dateAdd(ChronoField.YEAR, one, NAME), dateAdd(ChronoField.YEAR, constant(2), NAME));
		assertNotEquals(dateAdd(ChronoField.YEAR, one, NAME), dateAdd(ChronoField.YEAR, one, ID));

		assertEquals(dateDiff(ChronoField.YEAR, ID, NAME), dateDiff(ChronoField.YEAR, ID, NAME));
		assertNotEquals(dateDiff(ChronoField.YEAR, ID, NAME), dateDiff(ChronoField.DAY_OF_MONTH, ID, NAME));
		// Changing either operand breaks equality, so both positions are compared.
		assertNotEquals(dateDiff(ChronoField.YEAR, ID, NAME), dateDiff(ChronoField.YEAR, NAME, NAME));
		assertNotEquals(dateDiff(ChronoField.YEAR, ID, NAME), dateDiff(ChronoField.YEAR, ID, ID));

		assertEquals(dateTimePart(NAME, ChronoField.YEAR), dateTimePart(NAME, ChronoField.YEAR));
		// The operand and the date part are each compared.
		assertNotEquals(dateTimePart(NAME, ChronoField.YEAR), dateTimePart(ID, ChronoField.YEAR));
		assertNotEquals(dateTimePart(NAME, ChronoField.YEAR), dateTimePart(NAME, ChronoField.DAY_OF_MONTH));

		BooleanSourceExpression condition = notNull(NAME);
		assertEquals(guardedValue(condition, one, NAME), guardedValue(condition, one, NAME));
		// Condition, value and guarded expression each take part in equality.
		assertNotEquals(guardedValue(condition, one, NAME), guardedValue(isNull(NAME), one, NAME));
		assertNotEquals(guardedValue(condition, one, NAME), guardedValue(condition, constant(2), NAME));
		assertNotEquals(guardedValue(condition, one, NAME), guardedValue(condition, one, ID));
	}
}
