package com._1c.dmf.source;

import com.google.common.base.Preconditions;

/**
 * Источник, который обладает псевдонимом.
 */
public abstract class AliasedSource extends Source {

    /**
     * Псевдоним источника.
     */
    private final SourceIdentifier alias;

    /**
     * Конструктор, создающий {@link AliasedSource} на основе переданного псевдонима.
     *
     * @param alias псевдоним источника
     */
    protected AliasedSource(SourceIdentifier alias) {
        Preconditions.checkNotNull(alias, "alias must not be null");

        this.alias = alias;
    }

    /**
     * Возвращает псевдоним источника.
     *
     * @return псевдоним источника
     */
    public SourceIdentifier getAlias() {
        return alias;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AliasedSource that = (AliasedSource) o;

        return alias.equals(that.alias);
    }

    @Override
    public int hashCode() {

        return alias.hashCode();
    }
}
