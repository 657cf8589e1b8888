/*
 * Thin wrappers over Collections that return unmodifiable lists; asList picks its form by argument
 * count.
 */
package app.security.util;

import androidx.annotation.RecentlyNonNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListUtils {
    @Deprecated
    public static @RecentlyNonNull <T> List<T> emptyList() {
        return Collections.emptyList();
    }

    @Deprecated
    public static @RecentlyNonNull <T> List<T> singletonList(@RecentlyNonNull T t) {
        return Collections.singletonList(t);
    }

    @Deprecated
    public static @RecentlyNonNull <T> List<T> asList(@RecentlyNonNull T... tArr) {
        // Zero arguments give the shared empty list, one gives a singleton, and more give an
        // unmodifiable view backed by tArr, so later writes into that array show through.
        int length = tArr.length;
        if (length == 0) {
            return emptyList();
        }
        if (length != 1) {
            return Collections.unmodifiableList(Arrays.asList(tArr));
        }
        return singletonList(tArr[0]);
    }
}
