// Stand-in for 1C's module com.e1c.annotations, which is not published; see README.
package com.e1c.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Помечает пакет, в котором параметры не могут быть {@code null}, если они не помечены {@link Nullable}.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PACKAGE)
public @interface ParametersAreNonnullByDefault {
}
