/*
 * Checks that the Sources factories reject malformed arguments with the expected exception and
 * accept nearby valid forms, such as null cells in fixed data or a temporary table with neither id
 * nor columns.
 */
package com._1c.dmf.source;

import static com._1c.dmf.source.expression.SourceExpressions.column;
import static com._1c.dmf.source.expression.SourceExpressions.constant;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com._1c.dmf.source.aggregate.SourceAggregateFunctions;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlQuery;
import com._1c.dmf.sql.operators.SelectOperator;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * Предусловия, которые проверяют фабрики {@link Sources} и конструкторы источников.
 */
class SourcePreconditionsTest {
	private static final SourceIdentifier T = SourceIdentifier.sourceName("t");
	private static final Source DUAL = Sources.dualSource();

	@Test
	void tableSourceColumnsRejectsBadPairs() {
		// tableSourceColumns takes alternating name and class arguments: an odd count, a String in
		// a class slot, or an Integer in a name slot each fail.
		assertThrows(IllegalArgumentException.class, () -> Sources.tableSourceColumns("id", Integer.class, "name"));
		assertThrows(IllegalArgumentException.class, () -> Sources.tableSourceColumns("id", "Integer"));
		assertThrows(IllegalArgumentException.class, () -> Sources.tableSourceColumns(1, Integer.class));
	}

	@Test
	void fixedDataSourceNeedsRegularData() {
		// Fixed data needs columns, at least one row, rows as long as the column list, and one
		// value type per column; the fourth case fails on Integer then String despite the null row
		// between them.
		assertThrows(IllegalArgumentException.class, () -> Sources.fixedDataSource(T, Collections.emptyList(),
				Collections.singletonList(new Object[0])));
		assertThrows(IllegalArgumentException.class, () -> Sources.fixedDataSource(T, Sources.columns("id"),
				Collections.emptyList()));
		assertThrows(IllegalArgumentException.class, () -> Sources.fixedDataSource(T, Sources.columns("id"),
				Arrays.asList(new Object[] {1}, new Object[] {2, 3})));
		assertThrows(IllegalArgumentException.class, () -> Sources.fixedDataSource(T, Sources.columns("id"),
				Arrays.asList(new Object[] {1}, new Object[] {null}, new Object[] {"2"})));

		// Nulls are allowed in any cell, and a leading null does not stop later rows from settling
		// the column type.
		FixedDataSource withNulls = Sources.fixedDataSource(T, Sources.columns("id", "name"),
				Arrays.asList(new Object[] {null, "a"}, new Object[] {1, null}, new Object[] {2, "b"}));
		assertEquals(3, withNulls.getData().size());
	}

	@Test
	void operatorsCheckTheirArguments() {
		// A union of a single source, an offset of 0 and a row numerator with an empty window are
		// all rejected.
		assertThrows(IllegalArgumentException.class, () -> Sources.unionSource(T, true, DUAL));
		assertThrows(IllegalArgumentException.class, () -> Sources.sourceWithOffset(DUAL, 0));
		assertThrows(IllegalArgumentException.class, () -> Sources.rowNumerator(T, DUAL, Collections.emptyList(),
				constant(1)));
		// Aggregate column ID and group-by column id are rejected together, since SourceIdentifier
		// treats ID and id as the same name.
		assertThrows(IllegalArgumentException.class, () -> Sources.groupBySource(T, DUAL,
				Sources.orderedColumns(Sources.columns("ID"), ImmutableList.of(SourceAggregateFunctions.countRows())),
				Sources.orderedColumns(Sources.columns("id"), ImmutableList.of(column("t", "id")))));
		// Two names with one expression is a length mismatch and is rejected.
		assertThrows(IllegalArgumentException.class, () -> Sources.orderedColumns(Sources.columns("a", "b"),
				ImmutableList.of(column("t", "a"))));
	}

	@Test
	void sqlAndCustomSourcesCheckTheirArguments() {
		// The temporary table id and its SQL column list go together: an id without columns, or an
		// empty list without an id, is rejected, while passing neither is accepted and prints as
		// null, null.
		assertThrows(IllegalArgumentException.class, () -> Sources.createTemporaryTable(DUAL, T, SqlSourceId.newId(), null));
		assertThrows(IllegalArgumentException.class, () -> Sources.createTemporaryTable(DUAL, T, null,
				Collections.emptyList()));
		assertEquals("createTemporaryTable(dualSource(), sourceName(t), null, null)",
				Sources.createTemporaryTable(DUAL, T, null, null).toString());

		SqlQuery query = new SqlQuery("select id, name from items",
				ImmutableList.of(SqlIdentifier.name("id"), SqlIdentifier.name("name")));
		// Inside the lambda, building a SelectOperator with a null table name and passing it to
		// createTemporarySqlTable must end in NullPointerException.
		assertThrows(NullPointerException.class, () -> Sources.createTemporarySqlTable(new SelectOperator(query, null),
				SqlSourceId.newId()));
		// The query names two columns but only one class is given, so sqlSource rejects the
		// mismatch.
		assertThrows(IllegalArgumentException.class, () -> Sources.sqlSource(T, query, ImmutableList.of(Integer.class)));

		// Same call shape as the valid customSource in SourcesTest, but with a plain Object as
		// custom data, which is rejected.
		assertThrows(IllegalArgumentException.class, () -> Sources.customSource(T, CustomSourceId.customSourceId("c"),
				Sources.orderedColumns(Sources.columns("id"), ImmutableList.of(Integer.class)),
				Collections.emptyList(), null, new Object()));
	}
}
