/*
 * Exercises ResultType as a set of ResultClass values: construction and size, the widening rules
 * of arithmeticResult, merging and reducing sets, the single-class accessor, and the mapping
 * between each ResultClass and its Java class.
 */
package com._1c.dmf.source;

import static com._1c.dmf.source.ResultType.ResultClass.BIG_DECIMAL;
import static com._1c.dmf.source.ResultType.ResultClass.BOOLEAN;
import static com._1c.dmf.source.ResultType.ResultClass.DOUBLE;
import static com._1c.dmf.source.ResultType.ResultClass.INTEGER;
import static com._1c.dmf.source.ResultType.ResultClass.LONG;
import static com._1c.dmf.source.ResultType.ResultClass.STRING;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/**
 * Типы результата: построение, расширение при арифметике и сопоставление с классами Java.
 */
class ResultTypeTest {
	@Test
	void resultTypeOfColumns() {
		ResultType type = ResultType.of(INTEGER, STRING);
		assertEquals(2, type.size());
		// isClasses ignores argument order: the type was built as INTEGER, STRING and still
		// matches STRING, INTEGER.
		assertTrue(type.isClasses(STRING, INTEGER));
		assertSame(BIG_DECIMAL, ResultType.bigDecimal().getOnly());
		assertEquals(BigDecimal.class, BIG_DECIMAL.toClass());
		assertEquals(ResultType.ResultClass.values().length, ResultType.any().size());
	}

	@Test
	void arithmeticResultWidens() {
		assertTrue(ResultType.arithmeticResult(ResultType.integer(), ResultType.long_()).isOnly(LONG));
		assertTrue(ResultType.arithmeticResult(ResultType.double_(), ResultType.bigDecimal()).isOnly(BIG_DECIMAL));
		assertTrue(ResultType.arithmeticResult(ResultType.bigDecimal(), ResultType.integer()).isOnly(BIG_DECIMAL));
		// The expected LONG, DOUBLE matches widening each left class against LONG: INTEGER becomes
		// LONG and DOUBLE stays DOUBLE.
		assertTrue(ResultType.arithmeticResult(ResultType.of(INTEGER, DOUBLE), ResultType.long_()).isClasses(LONG, DOUBLE));
		assertTrue(ResultType.arithmeticResult(ResultType.numeric(), ResultType.numeric()).isClasses(
				INTEGER, LONG, DOUBLE, BIG_DECIMAL));

		// An empty operand short-circuits and returns the other operand as the same instance, even
		// a non-numeric STRING; with two non-empty operands a string or boolean throws
		// SourceException, as the next two lines show.
		assertSame(ResultType.string(), ResultType.arithmeticResult(ResultType.of(), ResultType.string()));
		assertSame(ResultType.integer(), ResultType.arithmeticResult(ResultType.integer(), ResultType.of()));
		assertThrows(SourceException.class, () -> ResultType.arithmeticResult(ResultType.integer(), ResultType.string()));
		assertThrows(SourceException.class, () -> ResultType.arithmeticResult(ResultType.boolean_(), ResultType.long_()));
	}

	@Test
	void mergeReduceAndQueries() {
		ResultType merged = ResultType.merge(ResultType.integer(), ResultType.of(INTEGER, STRING));
		assertTrue(merged.isClasses(INTEGER, STRING));
		// isClasses demands the exact set: a subset, or a set with an extra class, both fail.
		assertFalse(merged.isClasses(INTEGER));
		assertFalse(merged.isClasses(INTEGER, LONG));
		assertFalse(merged.isOnly(INTEGER));
		assertFalse(merged.isNumeric());

		// reduceTo keeps the intersection: from INTEGER, STRING, reducing to STRING, BOOLEAN
		// leaves STRING, to BOOLEAN leaves nothing, and to INTEGER, LONG leaves INTEGER, which
		// counts as numeric.
		assertTrue(merged.reduceTo(STRING, BOOLEAN).isOnly(STRING));
		assertEquals(0, merged.reduceTo(BOOLEAN).size());
		assertTrue(merged.reduceTo(INTEGER, LONG).isNumeric());
		assertTrue(ResultType.numeric().isNumeric());

		// getOnly throws IllegalStateException when the type holds two classes.
		assertThrows(IllegalStateException.class, merged::getOnly);
	}

	@Test
	void resultClassFromType() {
		for (ResultType.ResultClass resultClass : ResultType.ResultClass.values()) {
			// Round trip over every ResultClass: its Java class maps back to the same constant,
			// while Object.class matches none and throws SourceException.
			assertSame(resultClass, ResultType.resultClassFromType(resultClass.toClass()));
		}
		assertThrows(SourceException.class, () -> ResultType.resultClassFromType(Object.class));
	}
}
