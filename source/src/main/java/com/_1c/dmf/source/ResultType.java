/*
 * Describes the set of Java value classes a database column or aggregate may yield, held as an
 * immutable set of ResultClass constants. Factory methods build instances from enum constants or
 * return shared single-class instances, and query methods test that set. merge takes the union of
 * two types. arithmeticResult widens every pair of numeric classes along the rank INTEGER < LONG <
 * DOUBLE < BIG_DECIMAL, using toNumericId and toResultClass to convert to and from that rank.
 */
package com._1c.dmf.source;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

/**
 * Type of the values of database column or aggregate function.
 * Realized as collection of possible types.
 */
public class ResultType implements Serializable{

    /**
     * Types of type produced by DB. The physical type of the type itself.
     */
    public enum ResultClass {
        BOOLEAN(Boolean.class),
        BIG_DECIMAL(BigDecimal.class),
        BYTES(byte[].class),
        UUID(java.util.UUID.class),
        LOCAL_DATE(LocalDate.class),
        LOCAL_TIME(LocalTime.class),
        LOCAL_DATE_TIME(LocalDateTime.class),
        INTEGER(Integer.class),
        LONG(Long.class),
        DOUBLE(Double.class),
        STRING(String.class),
        OTHER(Void.class),
        ;

        private final Class<?> clazz;

        ResultClass(Class<?> clazz) {
            this.clazz = clazz;
        }

        /**
         * Maps.uniqueIndex throws on a repeated key, so each constant must keep a distinct Java
         * class; OTHER is indexed under Void.class.
         */
        private static final ImmutableMap<Class<?>, ResultClass> BY_JAVA_CLASS =
                Maps.uniqueIndex(Arrays.asList(ResultClass.values()), ResultClass::toClass);

        public Class<?> toClass() {
            return clazz;
        }
    }

    private ResultType(ImmutableSet<ResultClass> possibleClasses) {
        this.possibleClasses = possibleClasses;
    }

    private final ImmutableSet<ResultClass> possibleClasses;

    /**
     * Throws IllegalStateException for an empty or multi-class type, so callers check size() or
     * isOnly first when the type may be ambiguous.
     */
    public ResultClass getOnly() {
        Preconditions.checkState(possibleClasses.size() == 1, "There should be exactly 1 possible class");
        return possibleClasses.iterator().next();
    }

    public boolean isOnly(ResultClass resultClass) {
        return possibleClasses.size() == 1 && possibleClasses.contains(resultClass);
    }

    /**
     * Compares the set's size with the argument count and then checks containment, so with
     * distinct arguments this is set equality regardless of order.
     */
    public boolean isClasses(ResultClass... resultClasses) {
        return possibleClasses.size() == resultClasses.length && possibleClasses.containsAll(Arrays.asList
                (resultClasses));
    }

    /**
     * Subset test against NUMERIC, so {INTEGER, DOUBLE} is numeric, {INTEGER, STRING} is not, and
     * an empty type counts as numeric.
     */
    public boolean isNumeric() {
        return NUMERIC.possibleClasses.containsAll(possibleClasses);
    }

    /**
     * Intersects this type with the arguments, keeping argument order; e.g. {LONG,
     * STRING}.reduceTo(STRING, BOOLEAN) gives {STRING}, and the result may be empty.
     */
    public ResultType reduceTo(ResultClass... types) {
        ImmutableSet.Builder<ResultClass> b = ImmutableSet.builder();
        for (ResultClass type : types) {
            if (this.possibleClasses.contains(type))
                b.add(type);
        }
        return new ResultType(b.build());
    }

    public int size() {
        return possibleClasses.size();
    }

    /**
     * Exact class lookup only, so a subclass or primitive class such as int.class is not matched
     * and raises SourceException.
     */
    public static ResultClass resultClassFromType(Class<?> clazz) {
        ResultClass resultClass = ResultClass.BY_JAVA_CLASS.get(clazz);
        if (resultClass == null)
            throw new SourceException(String.format("Result class not found for %s", clazz));

        return resultClass;
    }

    /**
     * Shared instances returned by the factory methods below; sharing works because
     * possibleClasses is an ImmutableSet assigned once.
     */
    private static final ResultType BOOLEAN_TYPE = ResultType.of(ResultClass.BOOLEAN);

    private static final ResultType BIG_DECIMAL_TYPE = ResultType.of(ResultClass.BIG_DECIMAL);
    private static final ResultType BYTES_TYPE = ResultType.of(ResultClass.BYTES);
    private static final ResultType UUID_TYPE = ResultType.of(ResultClass.UUID);

    private static final ResultType LOCAL_DATE_TYPE = ResultType.of(ResultClass.LOCAL_DATE);
    private static final ResultType LOCAL_TIME_TYPE = ResultType.of(ResultClass.LOCAL_TIME);
    private static final ResultType LOCAL_DATE_TIME_TYPE = ResultType.of(ResultClass.LOCAL_DATE_TIME);

    private static final ResultType INTEGER_TYPE = ResultType.of(ResultClass.INTEGER);
    private static final ResultType LONG_TYPE = ResultType.of(ResultClass.LONG);
    private static final ResultType DOUBLE_TYPE = ResultType.of(ResultClass.DOUBLE);
    private static final ResultType STRING_TYPE = ResultType.of(ResultClass.STRING);

    /**
     * Declared after the single-class constants but before any use by isNumeric, since static
     * fields initialise in textual order.
     */
    private static final ResultType NUMERIC = ResultType.of(ResultClass.INTEGER,
            ResultClass.LONG,
            ResultClass.DOUBLE,
            ResultClass.BIG_DECIMAL
    );

    /**
     * Includes every ResultClass, OTHER among them.
     */
    public static ResultType any() {
        return of(ResultClass.values());
    }

    /**
     * ImmutableSet.copyOf drops repeated arguments and keeps first-seen order.
     */
    public static ResultType of(ResultClass... classes) {
        return new ResultType(ImmutableSet.copyOf(classes));
    }

    public static ResultType of(Collection<? extends ResultClass> classes) {
        return new ResultType(ImmutableSet.copyOf(classes));
    }

    public static ResultType boolean_() {
        return BOOLEAN_TYPE;
    }

    public static ResultType bigDecimal() {
        return BIG_DECIMAL_TYPE;
    }

    public static ResultType bytes() {
        return BYTES_TYPE;
    }

    public static ResultType uuid() {
        return UUID_TYPE;
    }

    public static ResultType localDate() {
        return LOCAL_DATE_TYPE;
    }

    public static ResultType localTime() {
        return LOCAL_TIME_TYPE;
    }

    public static ResultType localDateTime() {
        return LOCAL_DATE_TIME_TYPE;
    }

    public static ResultType integer() {
        return INTEGER_TYPE;
    }

    public static ResultType long_() {
        return LONG_TYPE;
    }

    public static ResultType double_() {
        return DOUBLE_TYPE;
    }

    public static ResultType string() {
        return STRING_TYPE;
    }

    public static ResultType numeric() {
        return NUMERIC;
    }

    /**
     * Union with left's classes first, e.g. {INTEGER} and {INTEGER, STRING} give {INTEGER,
     * STRING}.
     */
    public static ResultType merge(ResultType left, ResultType right) {
        ImmutableSet.Builder<ResultClass> b = ImmutableSet.builder();
        b.addAll(left.possibleClasses);
        b.addAll(right.possibleClasses);
        return new ResultType(b.build());
    }

    public static ResultType arithmeticResult(ResultType left, ResultType right) {
        // An empty side contributes nothing, so the other side is returned unchanged and never
        // passed through toNumericId.
        if (left.possibleClasses.isEmpty())
            return right;
        if (right.possibleClasses.isEmpty())
            return left;

        ImmutableSet.Builder<ResultClass> b = ImmutableSet.builder();

        // Right ranks are converted once into a set, so each distinct rank is paired with each
        // left class without repeating the conversion.
        Set<Integer> right_typeIds = StreamSupport.stream(right.possibleClasses)
                .map(ResultType::toNumericId)
                .collect(Collectors.toSet());

        for (ResultClass resultClass : left.possibleClasses) {
            int left_typeId = toNumericId(resultClass);

            for (Integer right_typeId : right_typeIds) {
                // The wider rank wins: {INTEGER, LONG} with {DOUBLE} gives {DOUBLE}, while
                // {INTEGER} with {INTEGER, BIG_DECIMAL} gives {INTEGER, BIG_DECIMAL}.
                b.add(toResultClass(Math.max(left_typeId, right_typeId)));
            }
        }
        return new ResultType(b.build());
    }

    /**
     * Rank order defines widening; any non-numeric class, such as STRING, raises SourceException,
     * so arithmeticResult rejects non-numeric operands.
     */
    private static int toNumericId(ResultClass resultClass) {
        switch (resultClass) {
            case INTEGER:
                return 0;
            case LONG:
                return 1;
            case DOUBLE:
                return 2;
            case BIG_DECIMAL:
                return 3;
            default:
                throw new SourceException(String.format("Not numeric %s", resultClass));
        }
    }

    /**
     * Inverse of toNumericId; only 0 to 3 are valid, and arithmeticResult only passes ranks
     * produced by toNumericId.
     */
    private static ResultClass toResultClass(int numericId) {
        switch (numericId) {
            case 0:
                return ResultClass.INTEGER;
            case 1:
                return ResultClass.LONG;
            case 2:
                return ResultClass.DOUBLE;
            case 3:
                return ResultClass.BIG_DECIMAL;
            default:
                throw new SourceException(String.format("Not numeric id %d", numericId));
        }
    }

}
