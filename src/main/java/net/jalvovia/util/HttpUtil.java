/*
 * Static helpers only; the private constructor blocks instances.
 */
package net.jalvovia.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Small helpers of the HTTP layer.
 */
public final class HttpUtil {

    private HttpUtil() {
    }

    /** An unmodifiable copy of the list. */
    public static <T> List<T> immutableList(List<T> list) {
        // Copying first means later changes to the given list don't show in the result; a null
        // list throws from the ArrayList constructor.
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    /** True when both are null or a equals b. */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
