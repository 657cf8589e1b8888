/*
 * A value that is either absent, shared as Absent.ABSENT, or present, held by a RequestClient
 * created in of.
 */
package ads.internal;

import java.io.Serializable;

public abstract class Optional<T> implements Serializable {
    private static String[] strings;

    public abstract boolean isPresent();

    public abstract T get();

    public static <T> Optional<T> absent() {
        return (Optional<T>) Absent.ABSENT;
    }

    public static <T> Optional<T> of(T t) {
        return new RequestClient<>(t);
    }
}
