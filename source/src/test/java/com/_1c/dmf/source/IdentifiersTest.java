/*
 * Covers how SourceIdentifier and SqlSourceId are built, printed and compared: source names map to
 * SQL names, and they match regardless of case, even under a Turkish default locale. Generated
 * identifiers do not repeat within one hundred draws.
 */
package com._1c.dmf.source;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com._1c.dmf.sql.SqlIdentifier;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * Идентификаторы источников и sql-хранилищ.
 */
class IdentifiersTest {
	@Test
	void sourceIdentifierAndSqlSourceId() {
		SourceIdentifier amount = SourceIdentifier.sourceName("Amount");
		assertEquals("Amount", amount.getName());
		assertEquals(SqlIdentifier.name("Amount"), amount.toSqlName());
		assertEquals("sourceName(Amount)", amount.toString());
		assertEquals(SourceIdentifier.sourceName("row_number"), SourceIdentifier.rowNumber());

		// The two fixed ids print as -1 and 0, while a new id must parse to a positive long, so it
		// can never equal either of them.
		assertEquals("-1", SqlSourceId.defaultId().toString());
		assertEquals("0", SqlSourceId.unknownId().toString());
		assertTrue(Long.parseLong(SqlSourceId.newId().toString()) > 0);
	}

	@Test
	void sourceIdentifierIgnoresCase() {
		SourceIdentifier upper = SourceIdentifier.sourceName("ORDERS");
		SourceIdentifier lower = SourceIdentifier.sourceName("orders");
		assertEquals(upper, lower);
		assertEquals(upper.hashCode(), lower.hashCode());
		assertNotEquals(upper, SourceIdentifier.sourceName("order"));

		Locale locale = Locale.getDefault();
		Locale.setDefault(new Locale("tr", "TR"));
		try {
			assertEquals(SourceIdentifier.sourceName("ID").hashCode(), SourceIdentifier.sourceName("id").hashCode());
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	void generatedIdentifiersDiffer() {
		Set<SourceIdentifier> sourceIdentifiers = new HashSet<>();
		Set<SqlSourceId> sqlSourceIds = new HashSet<>();
		// Each add must return true, so no random identifier or new SqlSourceId repeats, and no
		// new id equals the default or unknown id.
		for (int i = 0; i < 100; i++) {
			assertTrue(sourceIdentifiers.add(SourceIdentifier.randomIdentifier()));
			SqlSourceId id = SqlSourceId.newId();
			assertNotEquals(SqlSourceId.defaultId(), id);
			assertNotEquals(SqlSourceId.unknownId(), id);
			assertTrue(sqlSourceIds.add(id));
		}
	}
}
