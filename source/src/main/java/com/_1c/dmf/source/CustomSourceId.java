package com._1c.dmf.source;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.Serializable;

/**
 * Идентификатор произвольного источника {@link CustomSource}.
 */
public final class CustomSourceId implements Serializable {

    private final String name;

    /**
     * Создаёт {@link CustomSourceId} с указанным именем.
     *
     * @param name имя произвольного источника
     * @return вновь созданный {@link CustomSourceId}
     */
    public static CustomSourceId customSourceId(String name) {
        return new CustomSourceId(name);
    }

    private CustomSourceId(String name) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(name), "name must not be null or empty");

        this.name = name;
    }

    /**
     * Возвращает имя произвольного источника.
     *
     * @return имя произвольного источника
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
        final CustomSourceId that = (CustomSourceId) o;
        return this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "customSourceId(" + name + ")";
    }
}
