package com._1c.dmf.source;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.Serializable;

/**
 * Идентификатор коллекции NoSQL, из которой читают {@link NitriteSource} и {@link XodusSource}.
 */
public final class NoSqlStoreId implements Serializable {

    private final String name;

    /**
     * Создаёт {@link NoSqlStoreId} с указанным именем.
     *
     * @param name имя коллекции
     * @return вновь созданный {@link NoSqlStoreId}
     */
    public static NoSqlStoreId noSqlStoreId(String name) {
        return new NoSqlStoreId(name);
    }

    private NoSqlStoreId(String name) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(name), "name must not be null or empty");

        this.name = name;
    }

    /**
     * Возвращает имя коллекции.
     *
     * @return имя коллекции
     */
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final NoSqlStoreId that = (NoSqlStoreId) o;
        return this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "noSqlStoreId(" + name + ")";
    }
}
