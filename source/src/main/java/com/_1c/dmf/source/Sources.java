/*
 * Static factory methods for the source tree nodes. Each builds one node type, mostly by handing
 * its arguments to a package-level constructor after copying any lists into Guava immutable lists,
 * so later changes to a caller's list do not reach the node. Short overloads fill optional parts
 * with defaults (empty lists, null filters or order, SqlSourceId.defaultId()) and delegate to the
 * full form. Nodes nest by taking other Source values as input, so a query is built bottom-up, for
 * example a tableSource wrapped in filteredSource and then in orderedSource. tableSourceColumns
 * parses alternating name and class arguments into a ColumnNameWithClassList, which the
 * tableSource overloads then unpack.
 */
package com._1c.dmf.source;

import com._1c.dmf.source.expression.BooleanSourceExpression;
import com._1c.dmf.source.expression.ColumnSourceExpression;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlQuery;
import com._1c.dmf.sql.operators.ColumnDefinition;
import com._1c.dmf.sql.operators.SelectOperator;
import com.e1c.annotations.Nullable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.RefStreams;

public class Sources {
	public static CreateTemporarySqlTableSource createTemporarySqlTable(SelectOperator selectOperator, SqlSourceId sqlSourceId) {
		return new CreateTemporarySqlTableSource(selectOperator, sqlSourceId);
	}

	/**
	 * sqlColumns stays null when it is not given; otherwise it is copied, so the node sees the
	 * list as it was at this call.
	 */
	public static CreateTemporaryTableSource createTemporaryTable(Source data, SourceIdentifier tableName, @Nullable SqlSourceId sqlSourceId, @Nullable List<ColumnDefinition> sqlColumns) {
		return new CreateTemporaryTableSource(data, tableName, sqlSourceId, sqlColumns == null ? null : ImmutableList.copyOf(sqlColumns));
	}

	public static CustomSource customSource(SourceIdentifier alias, CustomSourceId customSourceId, OrderedColumns<Class<?>> columns) {
		// Defaults to no external expressions, no filter and no custom data.
		return customSource(alias, customSourceId, columns, Collections.emptyList(), null, null);
	}

	public static CustomSource customSource(SourceIdentifier alias, CustomSourceId customSourceId, OrderedColumns<Class<?>> columns, List<SourceExpression> externalExpressions, @Nullable OrderedColumns<SourceExpression> filter, @Nullable Object customData) {
		// ImmutableList.copyOf throws NullPointerException on a null list or a null element, so
		// externalExpressions must be non-null even though filter and customData may be null.
		return new CustomSource(alias, customSourceId, columns, ImmutableList.copyOf(externalExpressions), filter, customData);
	}

	public static DistinctSource distinctSource(Source source) {
		return new DistinctSource(source);
	}

	public static DualSource dualSource() {
		return new DualSource();
	}

	public static EmptySource emptySource(List<ColumnSourceExpression> columns) {
		return new EmptySource(ImmutableList.copyOf(columns));
	}

	public static FilteredSource filteredSource(Source source, BooleanSourceExpression filter) {
		return new FilteredSource(source, filter);
	}

	public static LimitedSource limitedSource(Source source, int limit) {
		return new LimitedSource(source, limit);
	}

	public static NitriteSource nitriteSource(SourceIdentifier alias, NoSqlStoreId noSqlStoreId, OrderedColumns<ColumnNameAndClass> columns) {
		// Delegates with neither a filter nor order options.
		return nitriteSource(alias, noSqlStoreId, columns, null, null);
	}

	public static NitriteSource nitriteSource(SourceIdentifier alias, NoSqlStoreId noSqlStoreId, OrderedColumns<ColumnNameAndClass> columns, @Nullable NitriteExpression filter, @Nullable NoSqlOrderOptions order) {
		return new NitriteSource(alias, noSqlStoreId, columns, filter, order);
	}

	public static NoSqlFixedSource.Document document(Map<String, Object> values) {
		// Guava's ImmutableMap rejects null keys and values, so a document built here cannot hold
		// a null field value.
		return new NoSqlFixedSource.Document(ImmutableMap.copyOf(values));
	}

	public static NoSqlFixedSource noSqlFixedSource(List<NoSqlFixedSource.Document> documents) {
		return new NoSqlFixedSource(ImmutableList.copyOf(documents));
	}

	public static NoSqlSourcePrecursor noSqlSourcePrecursor(SourceIdentifier alias, Source source) {
		return new NoSqlSourcePrecursor(alias, source);
	}

	public static OrderedSource.OrderBy orderBy(SourceExpression column, OrderedSource.Order order) {
		return new OrderedSource.OrderBy(column, order);
	}

	public static OrderedSource orderedSource(Source source, List<OrderedSource.OrderBy> order) {
		return new OrderedSource(source, ImmutableList.copyOf(order));
	}

	public static FixedDataSource fixedDataSource(SourceIdentifier alias, List<SourceIdentifier> columns, List<Object[]> data) {
		// Only the outer list of rows is copied; each Object[] row is still shared with the
		// caller, so changing an array after this call changes the node's data.
		return new FixedDataSource(alias, ImmutableList.copyOf(columns), ImmutableList.copyOf(data));
	}

	public static JoinedSources joinedSources(JoinedSources.JoinType joinType, Source left, Source right,
			BooleanSourceExpression condition) {
		return new JoinedSources(joinType, left, right, condition);
	}

	/**
	 * Wraps each name with SourceIdentifier.sourceName in argument order; for example,
	 * columns("a", "b") gives two identifiers, one per name, ready for fixedDataSource or
	 * orderedColumns.
	 */
	public static List<SourceIdentifier> columns(String... columnNames) {
		return RefStreams.of(columnNames)
				.<SourceIdentifier>map(SourceIdentifier::sourceName)
				.collect(Collectors.toList());
	}

	public static <E> OrderedColumns<E> orderedColumns(List<SourceIdentifier> columnNames, List<E> columnExpressions) {
		// Both lists are copied and passed on as given; this method itself does not compare their
		// lengths.
		return new OrderedColumns<>(ImmutableList.copyOf(columnNames), ImmutableList.copyOf(columnExpressions));
	}

	public static SqlSource.ParamInfo paramInfo(SqlIdentifier sqlParamName, SourceExpression fromExternal) {
		return new SqlSource.ParamInfo(sqlParamName, fromExternal);
	}

	public static ProjectionSource projectionSource(SourceIdentifier alias, Source source, OrderedColumns<SourceExpression> columns) {
		return new ProjectionSource(alias, source, columns);
	}

	/**
	 * Unlike the two overloads below, this one takes no alias and no aggregate columns, and it
	 * returns a GroupBySource rather than a SimpleGroupBySource.
	 */
	public static GroupBySource groupBySource(Source source, List<SourceExpression> groupByColumns) {
		return new GroupBySource(source, ImmutableList.copyOf(groupByColumns));
	}

	public static SimpleGroupBySource groupBySource(SourceIdentifier alias, Source source, OrderedColumns<SourceAggregateFunction> columns, OrderedColumns<SourceExpression> groupByColumns) {
		// Delegates with no having condition.
		return groupBySource(alias, source, columns, groupByColumns, null);
	}

	public static SimpleGroupBySource groupBySource(SourceIdentifier alias, Source source, OrderedColumns<SourceAggregateFunction> columns, OrderedColumns<SourceExpression> groupByColumns, @Nullable BooleanSourceExpression having) {
		return new SimpleGroupBySource(alias, source, columns, groupByColumns, having);
	}

	public static RowNumeratorSource rowNumerator(SourceIdentifier alias, Source source, List<SourceExpression> window, SourceExpression startNumber) {
		return new RowNumeratorSource(alias, source, ImmutableList.copyOf(window), startNumber);
	}

	public static SourceWithOffset sourceWithOffset(Source source, int offset) {
		return new SourceWithOffset(source, offset);
	}

	public static SqlSource sqlSource(SourceIdentifier alias, SqlQuery query, List<Class<?>> columnClasses) {
		// Delegates with no parameters, and so with the default source id.
		return sqlSource(alias, query, columnClasses, ImmutableList.of());
	}

	public static SqlSource sqlSource(SourceIdentifier alias, SqlQuery query, List<Class<?>> columnClasses, List<SqlSource.ParamInfo> params) {
		// Because every source built here gets the default id, two of them with equal alias,
		// query, classes and params compare equal; the next overload, given SqlSourceId.newId(),
		// keeps them distinct.
		return new SqlSource(alias, query, ImmutableList.copyOf(columnClasses), ImmutableList.copyOf(params), SqlSourceId.defaultId());
	}

	public static SqlSource sqlSource(SourceIdentifier alias, SqlQuery query, List<Class<?>> columnClasses, List<SqlSource.ParamInfo> params, SqlSourceId sqlSourceId) {
		return new SqlSource(alias, query, ImmutableList.copyOf(columnClasses), ImmutableList.copyOf(params), sqlSourceId);
	}

	public static TableSource tableSource(SourceIdentifier alias, SqlIdentifier tableName, List<SqlIdentifier> columns, List<Class<?>> columnClasses) {
		return tableSource(alias, tableName, columns, columnClasses, SqlSourceId.defaultId());
	}

	public static TableSource tableSource(SourceIdentifier alias, SqlIdentifier tableName, List<SqlIdentifier> columns, List<Class<?>> columnClasses, SqlSourceId sqlSourceId) {
		return new TableSource(alias, tableName, ImmutableList.copyOf(columns), ImmutableList.copyOf(columnClasses), sqlSourceId);
	}

	public static TableSource tableSource(SourceIdentifier alias, SqlIdentifier tableName, ColumnNameWithClassList columns) {
		// Unpacks a tableSourceColumns result into its name and class lists and keeps the default
		// id.
		return tableSource(alias, tableName, columns.getNames(), columns.getClasses());
	}

	public static TableSource tableSource(SourceIdentifier alias, SqlIdentifier tableName, ColumnNameWithClassList columns, SqlSourceId sqlSourceId) {
		return tableSource(alias, tableName, columns.getNames(), columns.getClasses(), sqlSourceId);
	}

	public static TemporaryTableSource temporaryTableSource(SourceIdentifier alias, SourceIdentifier tableName, OrderedColumns<Class<?>> columnClasses,
			@Nullable SqlSourceId sqlSourceId) {
		// sqlSourceId may be null here; TemporaryTableSource accepts and keeps that.
		return new TemporaryTableSource(alias, tableName, columnClasses, sqlSourceId);
	}

	/**
	 * Reads params as name, class pairs: each even index must hold a String (wrapped by
	 * SqlIdentifier.name) or a SqlIdentifier, and the index after it a Class. For example, ("ID",
	 * Long.class, "NAME", String.class) gives names [ID, NAME] and classes [Long, String], while
	 * no arguments give two empty lists. Any other type, or a name with no class after it, throws
	 * IllegalArgumentException with no message.
	 */
	public static ColumnNameWithClassList tableSourceColumns(Object... params) {
		// Half the argument count is the expected number of pairs; it only sizes the builders and
		// does not limit them.
		ImmutableList.Builder<SqlIdentifier> names = ImmutableList.builderWithExpectedSize(params.length / 2);
		ImmutableList.Builder<Class<?>> classes = ImmutableList.builderWithExpectedSize(params.length / 2);
		for (int i = 0; i < params.length; i += 2) {
			Object name = params[i];
			if (name instanceof String) {
				names.add(SqlIdentifier.name((String) name));
			} else if (name instanceof SqlIdentifier) {
				names.add((SqlIdentifier) name);
			} else {
				throw new IllegalArgumentException();
			}
			// An odd count leaves a final name without its class: with three arguments i reaches
			// 2, and 3 >= 3 fails here.
			if (i + 1 >= params.length) {
				throw new IllegalArgumentException();
			}
			Object clazz = params[i + 1];
			if (!(clazz instanceof Class)) {
				throw new IllegalArgumentException();
			}
			//noinspection unchecked
			classes.add((Class) clazz);
		}
		// Both builders grow in step, one entry per pair, so index k of names matches index k of
		// classes.
		return new ColumnNameWithClassList(names.build(), classes.build());
	}

	public static UnionSource unionSource(SourceIdentifier alias, boolean all, Source... sources) {
		// The copied varargs go through the list overload, so both forms end in the same
		// UnionSource constructor and its check for at least two sources.
		return unionSource(alias, all, ImmutableList.copyOf(sources));
	}

	public static UnionSource unionSource(SourceIdentifier alias, boolean all, List<Source> sources) {
		return new UnionSource(alias, all, ImmutableList.copyOf(sources));
	}

	/**
	 * Sets the all flag to true; union below sets it to false.
	 */
	public static UnionSource unionAll(SourceIdentifier alias, List<Source> sources) {
		return unionSource(alias, true, sources);
	}

	public static UnionSource union(SourceIdentifier alias, List<Source> sources) {
		return unionSource(alias, false, sources);
	}

	public static XodusSource xodusSource(SourceIdentifier alias, NoSqlStoreId noSqlStoreId, OrderedColumns<ColumnNameAndClass> columns) {
		// Delegates with neither a filter nor order options.
		return xodusSource(alias, noSqlStoreId, columns, null, null);
	}

	public static XodusSource xodusSource(SourceIdentifier alias, NoSqlStoreId noSqlStoreId, OrderedColumns<ColumnNameAndClass> columns, @Nullable XodusExpression filter, @Nullable NoSqlOrderOptions order) {
		return new XodusSource(alias, noSqlStoreId, columns, filter, order);
	}

	public static ColumnNameAndClass columnNameAndClass(String columnName, Class<?> columnClass) {
		return new ColumnNameAndClass(columnName, columnClass);
	}

	/**
	 * Holds the name list and class list for table columns. Its constructor is private to Sources,
	 * and within Sources only tableSourceColumns calls it, which fills both lists pair by pair.
	 */
	public static class ColumnNameWithClassList {
		private final ImmutableList<SqlIdentifier> names;
		private final ImmutableList<Class<?>> classes;

		private ColumnNameWithClassList(ImmutableList<SqlIdentifier> names, ImmutableList<Class<?>> classes) {
			Preconditions.checkNotNull(names, "name must not be null");
			Preconditions.checkNotNull(classes, "classes must not be null");
			this.names = names;
			this.classes = classes;
		}

		public ImmutableList<SqlIdentifier> getNames() {
			return names;
		}

		public ImmutableList<Class<?>> getClasses() {
			return classes;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			ColumnNameWithClassList that = (ColumnNameWithClassList) o;

			if (!names.equals(that.names)) return false;
			return classes.equals(that.classes);

		}

		@Override
		public int hashCode() {
			int result = names.hashCode();
			result = 31 * result + classes.hashCode();
			return result;
		}
	}
}
