/*
 * Builds one query tree over orders and customers, prints it, and checks whether a second build
 * and a copy read back through Java serialization compare equal to it. buildQuery composes the
 * tree bottom-up, with each stage wrapping the previous one: two table sources, an inner join, a
 * filter, a grouping, an ordering and a limit. main only reads the result, so each call to
 * buildQuery yields a separate tree.
 */
package example;

import static com._1c.dmf.source.Sources.*;
import static com._1c.dmf.source.expression.SourceExpressions.*;

import com._1c.dmf.source.JoinedSources;
import com._1c.dmf.source.OrderedSource;
import com._1c.dmf.source.ResultType;
import com._1c.dmf.source.Source;
import com._1c.dmf.source.SourceExpression;
import com._1c.dmf.source.SourceIdentifier;
import com._1c.dmf.source.aggregate.SourceAggregateFunctions;
import com._1c.dmf.sql.SqlIdentifier;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

/**
 * Пример вызывающей стороны: строит дерево запроса по заказам и покупателям,
 * печатает его, сравнивает с построенным заново и с копией после сериализации.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		Source query = buildQuery();
		System.out.println("tree: " + query);
		System.out.println("integer x bigDecimal: "
				+ ResultType.arithmeticResult(ResultType.integer(), ResultType.bigDecimal()).getOnly());
		// The second tree is a distinct object, so this prints true only if equals compares node
		// contents rather than identity.
		System.out.println("built twice, equal: " + query.equals(buildQuery()));

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			// Serializing the whole tree requires every object reachable from it to be
			// serializable; if any is not, writeObject throws.
			out.writeObject(query);
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			// readObject returns a newly built object graph, so equality here again depends on
			// content comparison.
			System.out.println("serialized copy, equal: " + query.equals(in.readObject()));
		}
	}

	private static Source buildQuery() {
		Source orders = tableSource(SourceIdentifier.sourceName("o"), SqlIdentifier.name("orders"),
				tableSourceColumns("id", Integer.class, "customer_id", Integer.class, "amount", BigDecimal.class));
		Source customers = tableSource(SourceIdentifier.sourceName("c"), SqlIdentifier.name("customers"),
				tableSourceColumns("id", Integer.class, "name", String.class));

		// Columns are addressed by the source names "o" and "c" given above, not by the SQL table
		// names.
		Source joined = joinedSources(JoinedSources.JoinType.INNER, orders, customers,
				eq(column("o", "customer_id"), column("c", "id")));
		Source filtered = filteredSource(joined,
				and(gt(column("o", "amount"), constant(new BigDecimal("100"))), not(isNull(column("c", "name")))));

		// The grouping gets its own name "g" so that the ordering step can refer to its output
		// column "total". The last argument compares the count of o.id with 1.
		Source grouped = groupBySource(SourceIdentifier.sourceName("g"), filtered,
				orderedColumns(columns("total", "orders"), Arrays.asList(
						SourceAggregateFunctions.sum(column("o", "amount")),
						SourceAggregateFunctions.count(column("o", "id")))),
				orderedColumns(columns("customer"), Collections.<SourceExpression>singletonList(column("c", "name"))),
				gt(aggregate(SourceAggregateFunctions.count(column("o", "id"))), constant(1)));

		Source ordered = orderedSource(grouped,
				Collections.singletonList(orderBy(column("g", "total"), OrderedSource.Order.DESC)));
		// The limit node is the outermost one, so it is what main prints, compares and serializes.
		return limitedSource(ordered, 10);
	}
}
