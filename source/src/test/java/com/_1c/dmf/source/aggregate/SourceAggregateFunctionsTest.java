/*
 * Builds each aggregate function over one column through SourceAggregateFunctions and checks the
 * column accessor, the distinct flag, that both the kind and the flag take part in equality, and
 * the exact text each function prints.
 */
package com._1c.dmf.source.aggregate;

import static com._1c.dmf.source.expression.SourceExpressions.column;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com._1c.dmf.source.expression.ColumnSourceExpression;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Агрегирующие функции, построенные через {@link SourceAggregateFunctions}.
 */
class SourceAggregateFunctionsTest {
	@Test
	void aggregateFunctionsWithAndWithoutDistinct() {
		ColumnSourceExpression amount = column("t", "amount");
		// Expected printed form of column t.amount, pasted into every expected string below.
		String a = "column(sourceName(t), sourceName(amount))";

		AvgSourceAggregateFunction avg = SourceAggregateFunctions.avg(amount);
		assertEquals(amount, avg.getColumn());
		// The one-argument avg is not distinct; only the overload with true sets the flag.
		assertFalse(avg.isDistinct());
		assertTrue(SourceAggregateFunctions.count(amount, true).isDistinct());
		// Same column in both pairs, so inequality comes from the distinct flag in the first pair
		// and from the function kind in the second.
		assertNotEquals(SourceAggregateFunctions.sum(amount), SourceAggregateFunctions.sum(amount, true));
		assertNotEquals(SourceAggregateFunctions.min(amount), SourceAggregateFunctions.max(amount));

		// avg, count and sum print their distinct flag as a second argument, with false for the
		// one-argument overloads; countRows prints no arguments, and min and max print only the
		// column, having no flag.
		assertEquals("[avg(" + a + ", false), avg(" + a + ", true), count(" + a + ", false), count(" + a + ", true), "
				+ "countRows(), min(" + a + "), max(" + a + "), sum(" + a + ", false), sum(" + a + ", true)]",
				Arrays.asList(avg, SourceAggregateFunctions.avg(amount, true), SourceAggregateFunctions.count(amount),
						SourceAggregateFunctions.count(amount, true), SourceAggregateFunctions.countRows(),
						SourceAggregateFunctions.min(amount), SourceAggregateFunctions.max(amount),
						SourceAggregateFunctions.sum(amount), SourceAggregateFunctions.sum(amount, true)).toString());
	}
}
