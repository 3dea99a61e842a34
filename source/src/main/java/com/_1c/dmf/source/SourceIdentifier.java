/*
 * Names a source with a non-empty string, compared and hashed case-insensitively so "Total" and
 * "TOTAL" are the same key. randomIdentifier draws numbered names from one counter for the whole
 * JVM. The SQL identifier and the hash are computed on first use and cached in transient fields,
 * which start empty again after deserialization.
 */
package com._1c.dmf.source;

import com._1c.dmf.sql.SqlIdentifier;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

public final class SourceIdentifier implements Serializable {
	private static final AtomicLong ID_PROVIDER = new AtomicLong();

	public static SourceIdentifier randomIdentifier(){
		// getAndIncrement gives concurrent callers distinct numbers: "_id0", "_id1", and so on.
		return sourceName("_id" + ID_PROVIDER.getAndIncrement());
	}

	public static SourceIdentifier sourceName(String name) {
		return new SourceIdentifier(name);
	}

	public static SourceIdentifier rowNumber() {
		return sourceName("row_number");
	}

	private final String name;
	private transient SqlIdentifier sqlName;

	private SourceIdentifier(String name) {
		Preconditions.checkArgument(!Strings.isNullOrEmpty(name), "name must not be null or empty");
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public SqlIdentifier toSqlName() {
		// Built once per instance; after deserialization the field is null and is rebuilt here.
		if (sqlName == null)
			sqlName = SqlIdentifier.name(this.name);
		return sqlName;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		SourceIdentifier that = (SourceIdentifier) o;
		return name.equalsIgnoreCase(that.name);
	}

	private transient int hashCode = 0;

	@Override
	public int hashCode() {
		// Folding each code point through upper then lower case makes case-variant names hash
		// alike, as equalsIgnoreCase needs: "ab" and "AB" both give 31*97+98 = 3105. A name
		// hashing to 0 is simply recomputed on each call.
		if(hashCode == 0)
			hashCode = name.codePoints().map(c -> Character.toLowerCase(Character.toUpperCase(c))).reduce(0, (h, c) -> 31 * h + c);
		return hashCode;
	}

	@Override
	public String toString() {
		return "sourceName(" + name + ')';
	}
}
