/*
 * Builds each kind of source through the Sources factories as a caller would, then checks its
 * getters and its full toString text. The shared ITEMS table source and ID column feed most tests,
 * and their expected texts ITEMS_TEXT and ID_TEXT are spliced into the expected strings of every
 * source that wraps them. A change to either toString therefore shows up across many assertions at
 * once.
 */
package com._1c.dmf.source;

import static com._1c.dmf.source.expression.SourceExpressions.column;
import static com._1c.dmf.source.expression.SourceExpressions.constant;
import static com._1c.dmf.source.expression.SourceExpressions.eq;
import static com._1c.dmf.source.expression.SourceExpressions.gt;
import static com._1c.dmf.source.expression.SourceExpressions.noSqlColumnPrecursorSourceExpression;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com._1c.dmf.source.aggregate.SourceAggregateFunctions;
import com._1c.dmf.source.expression.ColumnSourceExpression;
import com._1c.dmf.source.expression.NoSqlColumnPrecursorSourceExpression;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlQuery;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.operators.ColumnDefinition;
import com._1c.dmf.sql.operators.SelectOperator;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * Построение источников через {@link Sources}, как это делает вызывающая сторона.
 */
class SourcesTest {
	private static final SourceIdentifier T = SourceIdentifier.sourceName("t");
	/**
	 * Column arguments alternate name and class, and a name may be a plain String or an
	 * SqlIdentifier; getColumns shows both come back as SqlIdentifiers.
	 */
	private static final TableSource ITEMS = Sources.tableSource(T, SqlIdentifier.name("items"),
			Sources.tableSourceColumns("id", Integer.class, SqlIdentifier.name("name"), String.class));
	/**
	 * The trailing -1 is the default SqlSourceId, which ITEMS gets because tableSource is called
	 * without one.
	 */
	private static final String ITEMS_TEXT =
			"tableSource(items, [id, name], [class java.lang.Integer, class java.lang.String], -1)";
	private static final ColumnSourceExpression ID = column("t", "id");
	private static final String ID_TEXT = "column(sourceName(t), sourceName(id))";

	@Test
	void tableSourceWithTableSourceColumns() {
		assertEquals(T, ITEMS.getAlias());
		assertEquals(Arrays.asList(SqlIdentifier.name("id"), SqlIdentifier.name("name")), ITEMS.getColumns());
		assertEquals(Arrays.asList(Integer.class, String.class), ITEMS.getColumnClasses());
		assertEquals(SqlSourceId.defaultId(), ITEMS.getSqlSourceId());
		assertEquals(ITEMS_TEXT, ITEMS.toString());
	}

	@Test
	void sqlSourceWithParamInfo() {
		// The ? placeholder is matched by a ParamInfo naming parameter p with a constant value;
		// with no id given, the source also falls back to the default SqlSourceId.
		SqlQuery query = new SqlQuery("select id from items where name = ?", ImmutableList.of(SqlIdentifier.name("id")));
		SqlSource.ParamInfo param = Sources.paramInfo(SqlIdentifier.name("p"), constant("a"));
		SqlSource sql = Sources.sqlSource(T, query, ImmutableList.of(Integer.class), ImmutableList.of(param));

		assertEquals(query, sql.getSqlQuery());
		assertEquals(Collections.singletonList(param), sql.getParams());
		assertEquals(SqlSourceId.defaultId(), sql.getSqlSourceId());
		assertEquals("sqlSource(sourceName(t), sqlQuery(select id from items where name = ?, [id]), "
				+ "[class java.lang.Integer], [paramInfo(p, constant(a))], -1)", sql.toString());
	}

	@Test
	void temporaryTableSource() {
		// Unlike a table source, a temporary table keeps its column names as source identifiers,
		// with classes in OrderedColumns, and takes its SqlSourceId explicitly; that id's own text
		// is spliced into the expected string.
		OrderedColumns<Class<?>> columns = Sources.orderedColumns(Sources.columns("id"), ImmutableList.of(Integer.class));
		SqlSourceId sqlSourceId = SqlSourceId.newId();
		TemporaryTableSource table = Sources.temporaryTableSource(T, SourceIdentifier.sourceName("tmp"), columns, sqlSourceId);

		assertEquals(SourceIdentifier.sourceName("tmp"), table.getTemporaryTableName());
		assertEquals(columns, table.getColumnClasses());
		assertEquals(sqlSourceId, table.getSqlSourceId());
		assertEquals("temporaryTableSource(sourceName(t), sourceName(tmp), "
				+ "orderedColumns([sourceName(id)], [class java.lang.Integer]), " + sqlSourceId + ")", table.toString());
	}

	@Test
	void createTemporaryTable() {
		SqlSourceId sqlSourceId = SqlSourceId.newId();
		ColumnDefinition sqlColumn = new ColumnDefinition(SqlIdentifier.name("id"), SqlType.NUMERIC);
		// Wraps ITEMS as the data for temporary table tmp; each SQL column definition prints as
		// name and type, here [id NUMERIC].
		CreateTemporaryTableSource create = Sources.createTemporaryTable(ITEMS, SourceIdentifier.sourceName("tmp"),
				sqlSourceId, Collections.singletonList(sqlColumn));

		assertEquals(ITEMS, create.getData());
		assertEquals(SourceIdentifier.sourceName("tmp"), create.getTableName());
		assertEquals(sqlSourceId, create.getSqlSourceId());
		assertEquals(Collections.singletonList(sqlColumn), create.getSqlColumns());
		assertEquals("createTemporaryTable(" + ITEMS_TEXT + ", sourceName(tmp), " + sqlSourceId + ", [id NUMERIC])",
				create.toString());
	}

	@Test
	void createTemporarySqlTable() {
		SqlSourceId sqlSourceId = SqlSourceId.newId();
		// SelectOperator pairs a query with the target table name tmp, and the temporary SQL table
		// source adds only the id.
		SelectOperator select = new SelectOperator(
				new SqlQuery("select id from items", ImmutableList.of(SqlIdentifier.name("id"))), SqlIdentifier.name("tmp"));
		CreateTemporarySqlTableSource create = Sources.createTemporarySqlTable(select, sqlSourceId);

		assertEquals(select, create.getSelectOperator());
		assertEquals(sqlSourceId, create.getSqlSourceId());
		assertEquals("createTemporarySqlTable(select(sqlQuery(select id from items, [id]), tmp), " + sqlSourceId + ")",
				create.toString());
	}

	@Test
	void filterOrderLimitOffsetAndDistinct() {
		// Each wrapper takes the previous source as input: filter, order, limit 10, offset 5, then
		// distinct, so toString nests in reverse with distinctSource outermost.
		FilteredSource filtered = Sources.filteredSource(ITEMS, gt(ID, constant(1)));
		OrderedSource.OrderBy orderBy = Sources.orderBy(ID, OrderedSource.Order.DESC);
		OrderedSource ordered = Sources.orderedSource(filtered, Collections.singletonList(orderBy));
		LimitedSource limited = Sources.limitedSource(ordered, 10);
		SourceWithOffset offset = Sources.sourceWithOffset(limited, 5);
		DistinctSource distinct = Sources.distinctSource(offset);

		assertEquals(gt(ID, constant(1)), filtered.getFilter());
		assertEquals(ITEMS, filtered.getSource());
		assertEquals(Collections.singletonList(orderBy), ordered.getOrder());
		assertEquals(10, limited.getLimit());
		assertEquals(5, offset.getOffset());
		assertEquals(offset, distinct.getSource());
		assertEquals("distinctSource(sourceWithOffset(limitedSource(orderedSource(filteredSource(" + ITEMS_TEXT
				+ ", gt(" + ID_TEXT + ", constant(1))), [orderBy(" + ID_TEXT + ", DESC)]), 10), 5))", distinct.toString());
	}

	@Test
	void groupBySourceInBothForms() {
		// The short form takes only a source and group-by expressions, with no alias, aggregates
		// or having condition.
		GroupBySource plain = Sources.groupBySource(ITEMS, Collections.singletonList(ID));
		assertEquals(Collections.singletonList(ID), plain.getGroupByColumns());
		assertEquals("groupBySource(" + ITEMS_TEXT + ", [" + ID_TEXT + "])", plain.toString());

		OrderedColumns<SourceAggregateFunction> aggregates =
				Sources.orderedColumns(Sources.columns("n"), ImmutableList.of(SourceAggregateFunctions.countRows()));
		OrderedColumns<SourceExpression> groupBy = Sources.orderedColumns(Sources.columns("id"), ImmutableList.of(ID));
		// The full form names output columns, n for countRows() and id for the grouping
		// expression, and the having condition refers to n through the group alias g.
		SimpleGroupBySource grouped = Sources.groupBySource(SourceIdentifier.sourceName("g"), ITEMS, aggregates, groupBy,
				gt(column("g", "n"), constant(1)));

		assertEquals(aggregates, grouped.getColumns());
		assertEquals(groupBy, grouped.getGroupByColumns());
		assertEquals(gt(column("g", "n"), constant(1)), grouped.getHaving());
		assertEquals("groupBySource(sourceName(g), " + ITEMS_TEXT + ", orderedColumns([sourceName(n)], [countRows()]), "
				+ "orderedColumns([sourceName(id)], [" + ID_TEXT + "]), "
				+ "gt(column(sourceName(g), sourceName(n)), constant(1)))", grouped.toString());
		// Omitting the having argument leaves getHaving null.
		assertNull(Sources.groupBySource(SourceIdentifier.sourceName("g"), ITEMS, aggregates, groupBy).getHaving());
	}

	@Test
	void joinedSources() {
		DualSource dual = Sources.dualSource();
		// A LEFT join of ITEMS with the dual source on id = 1, and each getter returns its part
		// unchanged.
		JoinedSources joined = Sources.joinedSources(JoinedSources.JoinType.LEFT, ITEMS, dual, eq(ID, constant(1)));

		assertEquals(JoinedSources.JoinType.LEFT, joined.getType());
		assertEquals(ITEMS, joined.getLeft());
		assertEquals(dual, joined.getRight());
		assertEquals(eq(ID, constant(1)), joined.getCondition());
		assertEquals("joinedSources(LEFT, " + ITEMS_TEXT + ", dualSource(), eq(" + ID_TEXT + ", constant(1)))",
				joined.toString());
	}

	@Test
	void unionAndUnionAll() {
		SourceIdentifier alias = SourceIdentifier.sourceName("u");
		// unionAll sets isAll to true, union equals unionSource with all set to false, and the
		// same source may appear twice in the list.
		UnionSource all = Sources.unionAll(alias, ImmutableList.of(ITEMS, ITEMS));
		UnionSource distinct = Sources.union(alias, ImmutableList.of(ITEMS, ITEMS));

		assertTrue(all.isAll());
		assertEquals(Arrays.asList(ITEMS, ITEMS), all.getSources());
		assertEquals(Sources.unionSource(alias, false, ITEMS, ITEMS), distinct);
		assertEquals("unionSource(sourceName(u), false, [" + ITEMS_TEXT + ", " + ITEMS_TEXT + "])", distinct.toString());
	}

	@Test
	void projectionSourceWithOrderedColumns() {
		// orderedColumns pairs the output name key with the ID expression; the projection keeps
		// source and columns exactly as given.
		OrderedColumns<SourceExpression> columns = Sources.orderedColumns(Sources.columns("key"), ImmutableList.of(ID));
		ProjectionSource projection = Sources.projectionSource(SourceIdentifier.sourceName("p"), ITEMS, columns);

		// getColumnNames yields source identifiers, so the String key compares as sourceName(key).
		assertEquals(Collections.singletonList(SourceIdentifier.sourceName("key")), columns.getColumnNames());
		assertEquals(ITEMS, projection.getSource());
		assertEquals(columns, projection.getColumns());
		assertEquals("projectionSource(sourceName(p), " + ITEMS_TEXT + ", orderedColumns([sourceName(key)], [" + ID_TEXT
				+ "]))", projection.toString());
	}

	@Test
	void rowNumerator() {
		// Numbers the rows of ITEMS into the row_number column, with window expression ID and
		// start number constant 1, both returned unchanged.
		RowNumeratorSource numbered = Sources.rowNumerator(SourceIdentifier.rowNumber(), ITEMS,
				Collections.singletonList(ID), constant(1));

		assertEquals(Collections.singletonList(ID), numbered.getWindow());
		assertEquals(constant(1), numbered.getStartNumber());
		assertEquals("rowNumerator(sourceName(row_number), " + ITEMS_TEXT + ", [" + ID_TEXT + "], constant(1))",
				numbered.toString());
	}

	@Test
	void fixedDataSource() {
		// Two rows over id and name; the null cell is kept and prints as null in the row text.
		FixedDataSource fixed = Sources.fixedDataSource(T, Sources.columns("id", "name"),
				Arrays.asList(new Object[] {1, "a"}, new Object[] {2, null}));

		assertEquals(Sources.columns("id", "name"), fixed.getColumns());
		assertEquals(2, fixed.getData().size());
		assertEquals("fixedDataSource(sourceName(t), [sourceName(id), sourceName(name)], [[1, a], [2, null]])",
				fixed.toString());
	}

	@Test
	void dualAndEmptySources() {
		assertEquals("dualSource()", Sources.dualSource().toString());
		// An empty source carries only column expressions, here ID.
		EmptySource empty = Sources.emptySource(Collections.singletonList(ID));
		assertEquals(Collections.singletonList(ID), empty.getColumns());
		assertEquals("emptySource([" + ID_TEXT + "])", empty.toString());
	}

	@Test
	void nitriteAndXodusSourcesWithOrderOptions() {
		SourceIdentifier alias = SourceIdentifier.sourceName("n");
		NoSqlStoreId store = NoSqlStoreId.noSqlStoreId("store");
		OrderedColumns<ColumnNameAndClass> columns =
				Sources.orderedColumns(Sources.columns("id"), ImmutableList.of(Sources.columnNameAndClass("_id", Long.class)));
		NoSqlOrderOptions order = NoSqlOrderOptions.orderOptions("_id", true, 5, 10);

		// Nitrite and Xodus sources take the same arguments: alias, store, columns pairing output
		// id with name _id and class Long, a filter passed here as null, and order options.
		NitriteSource nitrite = Sources.nitriteSource(alias, store, columns, null, order);
		assertEquals(store, nitrite.getNoSqlStoreId());
		assertEquals(columns, nitrite.getColumns());
		assertNull(nitrite.getFilter());
		assertEquals(order, nitrite.getOrder());
		// NoSqlOrderOptions не переопределяет toString, поэтому проверяется только начало.
		assertTrue(nitrite.toString().startsWith("nitriteSource(sourceName(n), noSqlStoreId(store), "
				+ "orderedColumns([sourceName(id)], [columnNameAndClass(_id, class java.lang.Long)]), null, "));

		XodusSource xodus = Sources.xodusSource(alias, store, columns, null, order);
		assertEquals(store, xodus.getNoSqlStoreId());
		assertEquals(columns, xodus.getColumns());
		assertEquals(order, xodus.getOrder());
		// The three-argument xodusSource leaves filter and order null, which print as the two
		// trailing nulls.
		assertEquals("xodusSource(sourceName(n), noSqlStoreId(store), orderedColumns([sourceName(id)], "
				+ "[columnNameAndClass(_id, class java.lang.Long)]), null, null)",
				Sources.xodusSource(alias, store, columns).toString());
	}

	@Test
	void noSqlFixedSourceWithDocuments() {
		// A document is a map of property values; the expected text depends on ImmutableMap
		// keeping insertion order, _id then name.
		NoSqlFixedSource.Document document = Sources.document(ImmutableMap.of("_id", 1L, "name", "a"));
		NoSqlFixedSource fixed = Sources.noSqlFixedSource(Collections.singletonList(document));

		assertEquals(ImmutableMap.of("_id", 1L, "name", "a"), document.getValues());
		assertEquals(Collections.singletonList(document), fixed.getDocuments());
		assertEquals("noSqlFixedSource([document({_id=1, name=a})])", fixed.toString());
	}

	@Test
	void noSqlSourcePrecursorWithColumnPrecursor() {
		SourceIdentifier alias = SourceIdentifier.sourceName("p");
		// The precursor gives ITEMS the alias p, and the column precursor refers back to it by
		// that alias rather than by the source object.
		NoSqlSourcePrecursor precursor = Sources.noSqlSourcePrecursor(alias, ITEMS);
		NoSqlColumnPrecursorSourceExpression column =
				noSqlColumnPrecursorSourceExpression(alias, Sources.columnNameAndClass("name", String.class));

		assertEquals(ITEMS, precursor.getSource());
		assertEquals(alias, column.getSourcePrecursorAlias());
		assertEquals("noSqlSourcePrecursor(sourceName(p), " + ITEMS_TEXT + ")", precursor.toString());
		assertEquals("noSqlColumnPrecursorSourceExpression(sourceName(p), "
				+ "columnNameAndClass(name, class java.lang.String))", column.toString());
	}

	@Test
	void customSource() {
		CustomSourceId id = CustomSourceId.customSourceId("report");
		OrderedColumns<Class<?>> columns = Sources.orderedColumns(Sources.columns("total"), ImmutableList.of(BigDecimal.class));
		// A custom source carries an id, typed output columns, external expressions, a null passed
		// through as is, and an opaque data value, here a String printed verbatim.
		CustomSource custom = Sources.customSource(SourceIdentifier.sourceName("c"), id, columns,
				ImmutableList.of(ID), null, "year=2026");

		assertEquals(id, custom.getCustomSourceId());
		assertEquals(columns, custom.getColumns());
		assertEquals(Collections.singletonList(ID), custom.getExternalExpressions());
		assertEquals("year=2026", custom.getCustomData());
		assertEquals("customSource(sourceName(c), customSourceId(report), orderedColumns([sourceName(total)], "
				+ "[class java.math.BigDecimal]), [" + ID_TEXT + "], null, year=2026)", custom.toString());
	}
}
