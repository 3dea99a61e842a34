/*
 * Builds one query tree that combines table, fixed-data, join, filter, group-by, projection,
 * union, ordering and limit sources, then checks that trees compare by value. Two separate builds
 * with the same limit must be equal, with the same hash code and text, while a different limit
 * breaks equality. A tree written with Java serialization and read back must equal the original
 * and keep its hash code.
 */
package com._1c.dmf.source;

import static com._1c.dmf.source.expression.SourceExpressions.and;
import static com._1c.dmf.source.expression.SourceExpressions.aggregate;
import static com._1c.dmf.source.expression.SourceExpressions.column;
import static com._1c.dmf.source.expression.SourceExpressions.constant;
import static com._1c.dmf.source.expression.SourceExpressions.dateAdd;
import static com._1c.dmf.source.expression.SourceExpressions.eq;
import static com._1c.dmf.source.expression.SourceExpressions.gt;
import static com._1c.dmf.source.expression.SourceExpressions.if_;
import static com._1c.dmf.source.expression.SourceExpressions.in;
import static com._1c.dmf.source.expression.SourceExpressions.isNull;
import static com._1c.dmf.source.expression.SourceExpressions.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com._1c.dmf.source.aggregate.SourceAggregateFunctions;
import com._1c.dmf.sql.SqlIdentifier;
import com.google.common.collect.ImmutableList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.threeten.bp.temporal.ChronoField;

/**
 * Деревья сравниваются по значению и переживают сериализацию Java.
 */
class ValueSemanticsTest {
	/**
	 * Each call allocates every node afresh, so equality between two results can only come from
	 * value comparison, never from shared instances; the limit is the only input, so trees built
	 * with 10 and 11 differ in a single outer node.
	 */
	private static Source tree(int limit) {
		Source orders = Sources.tableSource(SourceIdentifier.sourceName("o"), SqlIdentifier.name("orders"),
				Sources.tableSourceColumns("id", Integer.class, "amount", BigDecimal.class));
		// The rows are new Object arrays on every call, so the equality assertion needs the
		// fixed-data source to compare row contents, not array identity.
		Source fixed = Sources.fixedDataSource(SourceIdentifier.sourceName("f"), Sources.columns("id"),
				Arrays.asList(new Object[] {1}, new Object[] {2}));
		Source joined = Sources.joinedSources(JoinedSources.JoinType.INNER, orders, fixed,
				and(eq(column("o", "id"), column("f", "id")), not(isNull(column("o", "amount")))));
		Source grouped = Sources.groupBySource(SourceIdentifier.sourceName("g"),
				Sources.filteredSource(joined, in(column("o", "id"), Sources.emptySource(ImmutableList.of(column("e", "id"))))),
				Sources.orderedColumns(Sources.columns("total"),
						ImmutableList.of(SourceAggregateFunctions.sum(column("o", "amount"), true))),
				Sources.orderedColumns(Sources.columns("day"),
						ImmutableList.of(dateAdd(ChronoField.DAY_OF_MONTH, constant(1), column("o", "created")))),
				gt(aggregate(SourceAggregateFunctions.countRows()), constant(0)));
		Source projection = Sources.projectionSource(SourceIdentifier.sourceName("p"), grouped,
				Sources.orderedColumns(Sources.columns("big"),
						ImmutableList.of(if_(gt(column("g", "total"), constant(100)), constant(true), constant(false)))));
		// The union pairs the projection with a dual source.
		Source union = Sources.unionAll(SourceIdentifier.sourceName("u"), ImmutableList.of(projection, Sources.dualSource()));
		// The limit wraps the ordered union as the outermost node, so it is the part that tree(11)
		// changes.
		return Sources.limitedSource(Sources.orderedSource(union,
				Collections.singletonList(Sources.orderBy(column("u", "big"), OrderedSource.Order.ASC))), limit);
	}

	@Test
	void treesBuiltAlikeAreEqual() {
		Source first = tree(10);
		Source second = tree(10);
		assertEquals(first, second);
		assertEquals(first.hashCode(), second.hashCode());
		assertEquals(first.toString(), second.toString());
		// Only the limit differs here, so this shows that the limit takes part in equals.
		assertNotEquals(first, tree(11));
	}

	@Test
	void treeSurvivesSerialization() throws Exception {
		Source tree = tree(10);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Closing the object stream before toByteArray flushes its buffered data; without it the
		// byte array could be incomplete and readObject would fail.
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(tree);
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			Object copy = in.readObject();
			assertEquals(tree, copy);
			// The copy is a new object graph, so a matching hash code is needed for it to find the
			// same entry in hash-based collections as the original.
			assertEquals(tree.hashCode(), copy.hashCode());
		}
	}
}
