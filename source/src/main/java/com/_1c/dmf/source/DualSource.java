/*
 * Stands for a source with no alias or columns: every instance equals every other, so equality and
 * hashing depend only on the class.
 */
package com._1c.dmf.source;

/**
 * Источник данных, эквивалентный DUAL.
 */
public final class DualSource extends Source {

    /**
     * Конструктор для создания {@link DualSource}.
     */
    DualSource() {

    }

    @Override
    public boolean equals(Object obj) {

        return obj != null && obj.getClass() == DualSource.class;
    }

    @Override
    public int hashCode() {

        return DualSource.class.hashCode();
    }

    @Override
    public String toString() {

        return "dualSource()";
    }
}
