/*
 * A value-type identifier for SQL sources, compared by its long value. It offers two shared
 * constants and a process-wide counter that hands out fresh ids.
 */
package com._1c.dmf.source;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Identifier of an SQL source. The values -1 (default) and 0 (unknown) are reserved;
 * {@link #newId()} never returns them.
 */
public class SqlSourceId implements Serializable {
	private static final AtomicLong ID_PROVIDER = new AtomicLong();
	private final long id;

	private static final SqlSourceId DEFAULT_ID = new SqlSourceId(-1L);
	private static final SqlSourceId UNKNOWN_ID = new SqlSourceId(0L);

	private SqlSourceId(long id) {
		this.id = id;
	}

	public static SqlSourceId defaultId() {
		return DEFAULT_ID;
	}

	public static SqlSourceId unknownId() {
		return UNKNOWN_ID;
	}

	public static SqlSourceId newId() {
		long id;
		// The counter starts at 0 and yields 1, 2 and so on. The values -1 and 0 come up only
		// after it wraps past Long.MAX_VALUE, and the loop then takes the next value.
		do {
			id = ID_PROVIDER.incrementAndGet();
		} while (id == DEFAULT_ID.id || id == UNKNOWN_ID.id);
		return new SqlSourceId(id);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		SqlSourceId that = (SqlSourceId) o;
		return id == that.id;
	}

	@Override
	public int hashCode() {
		// Mixes the high and low 32 bits in the same way as Long.hashCode.
		return (int) (id ^ (id >>> 32));
	}

	@Override
	public String toString() {
		return Long.toString(id);
	}
}
