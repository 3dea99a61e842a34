/*
 * Holds an explicitly given table made of column names and rows of values, with the alias passed
 * to the superclass. The constructor rejects null or empty columns or rows, rows whose length
 * differs from the column count, and columns whose non-null values differ in runtime class. Rows
 * are Object arrays, so equals, hashCode and toString use the Arrays helpers to work on element
 * contents rather than on array identity.
 */
package com._1c.dmf.source;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Источник данных, представляющий явное задание данных.
 */
public final class FixedDataSource extends AliasedSource {

    private final ImmutableList<SourceIdentifier> columns;
    /**
     * Each array is one row, and index i holds the value for columns.get(i).
     */
    private final ImmutableList<Object[]> data;

    /**
     * Конструктор, создающий {@link FixedDataSource} на основе переданных псевдонима, наименований колонок и данных.
     *
     * @param alias   псевдоним источника
     * @param columns имена колонок
     * @param data    данные
     */
    FixedDataSource(
        SourceIdentifier alias,
        ImmutableList<SourceIdentifier> columns,
        ImmutableList<Object[]> data
    ) {
        super(alias);
        Preconditions.checkNotNull(columns, "columns must not be null");
        Preconditions.checkNotNull(data, "data must not be null");
        Preconditions.checkArgument(!columns.isEmpty(), "columns must not be empty");
        Preconditions.checkArgument(!data.isEmpty(), "data must not be empty");
        // For example, with two columns, a three-element row fails this check.
        Preconditions.checkArgument(
            StreamSupport
                .stream(data)
                .allMatch(row -> row.length == columns.size()),
            "All data row must have same size as columns"
        );
        // По каждой колонке все записи должны быть одного типа.
        for (int i = 0; i < columns.size(); i++) {
            // The first non-null value in column i fixes the class, and later non-null values must
            // have exactly that class; nulls are skipped, so an all-null column passes. For
            // example, Integer 1 and Long 2L in one column fail, because the classes are compared
            // with == and subclasses are not accepted.
            Class<?> clazz = null;
            for (Object[] row : data) {
                if (row[i] != null) {
                    if (clazz == null) {
                        clazz = row[i].getClass();
                    } else {
                        Preconditions.checkArgument(
                            row[i].getClass() == clazz,
                            "All data row must have same column types"
                        );
                    }
                }
            }
        }
        this.columns = columns;
        this.data = data;
    }

    /**
     * Имена колонок.
     *
     * @return имена колонок.
     */
    public ImmutableList<SourceIdentifier> getColumns() {

        return columns;
    }

    /**
     * Данные.
     *
     * @return данные.
     */
    public ImmutableList<Object[]> getData() {

        return data;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FixedDataSource that = (FixedDataSource) o;

        if (!columns.equals(that.columns)) return false;
        if (!getAlias().equals(that.getAlias())) return false;
        // The size check keeps that.data.get(i) in range inside the loop below.
        if (data.size() != that.data.size()) {
            return false;
        }
        for (int i = 0; i < data.size(); i++) {
            Object[] first = data.get(i);
            Object[] second = that.data.get(i);
            // Arrays.equals compares elements with equals one level deep, so nested arrays match
            // only if they are the same instance.
            if (!Arrays.equals(first, second)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {

        // The alias is left out of the hash, but equal objects still share columns and rows and so
        // get equal hashes.
        int result = columns.hashCode();
        for (Object[] element : data) {
            result = 31 * result + Arrays.hashCode(element);
        }
        return result;
    }

    @Override
    public String toString() {

        return "fixedDataSource("
            + getAlias() + ", "
            + columns + ", "
            + StreamSupport.stream(data)
            .map(Arrays::toString)
            .collect(Collectors.toList())
            + ")";
    }
}
