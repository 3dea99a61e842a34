package com._1c.dmf.source;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.io.Serializable;

/**
 * Источник, представляющий явно заданные документы NoSQL.
 */
public final class NoSqlFixedSource extends Source {

    private final ImmutableList<Document> documents;

    /**
     * Конструктор для создания {@link NoSqlFixedSource} из переданных документов.
     *
     * @param documents документы
     */
    NoSqlFixedSource(ImmutableList<Document> documents) {
        Preconditions.checkNotNull(documents, "documents must not be null");

        this.documents = documents;
    }

    /**
     * Возвращает документы.
     *
     * @return документы
     */
    public ImmutableList<Document> getDocuments() {
        return documents;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NoSqlFixedSource that = (NoSqlFixedSource) o;

        return documents.equals(that.documents);
    }

    @Override
    public int hashCode() {
        return documents.hashCode();
    }

    @Override
    public String toString() {
        return "noSqlFixedSource(" + documents + ")";
    }

    /**
     * Документ NoSQL: значения по именам свойств.
     */
    public static final class Document implements Serializable {

        private final ImmutableMap<String, Object> values;

        /**
         * Конструктор для создания {@link Document} из переданных значений.
         *
         * @param values значения по именам свойств
         */
        Document(ImmutableMap<String, Object> values) {
            Preconditions.checkNotNull(values, "values must not be null");

            this.values = values;
        }

        /**
         * Возвращает значения по именам свойств.
         *
         * @return значения по именам свойств
         */
        public ImmutableMap<String, Object> getValues() {
            return values;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Document that = (Document) o;

            return values.equals(that.values);
        }

        @Override
        public int hashCode() {
            return values.hashCode();
        }

        @Override
        public String toString() {
            return "document(" + values + ")";
        }
    }
}
