/*
 * Static helpers over arrays: concat joins several arrays of one element type into a new array,
 * and containsInt and containsObject scan linearly, stopping at the first match.
 */
package app.security.util;

import androidx.annotation.RecentlyNonNull;

import java.lang.reflect.Array;
import java.util.Arrays;

import app.service.connection.Objects;

public final class ArrayUtils {


    /**
     * Sums every input length first, then copies the first array grown to that total and appends
     * each later array at a running offset; lengths 2, 0 and 3 give a 5-element result, with the
     * third array written from offset 2.
     */
    public static @RecentlyNonNull <T> T[] concat(@RecentlyNonNull T[]... tArr) {
        if (tArr.length == 0) {
            return (T[]) Array.newInstance(tArr.getClass(), 0);
        }
        int i = 0;
        for (int i2 = 0; i2 < tArr.length; i2++) {
            i += tArr[i2].length;
        }
        T[] copyOf = Arrays.copyOf(tArr[0], i);
        int length = tArr[0].length;
        for (int i3 = 1; i3 < tArr.length; i3++) {
            T[] tArr2 = tArr[i3];
            int length2 = tArr2.length;
            System.arraycopy(tArr2, 0, copyOf, length, length2);
            length += length2;
        }
        return copyOf;
    }

    public static boolean containsInt(@RecentlyNonNull final int[] iArr, final int i) {
        boolean z = false;
        // A null array yields false rather than an exception.
        if (iArr == null) {
            return false;
        } else {
            for (int j : iArr) {
                if (j == i) {
                    z = true;
                    break;
                }
            }
        }

        return z;
    }

    public static <T> boolean containsObject(@RecentlyNonNull T[] t, @RecentlyNonNull T t2) {

        // A null array counts as length zero, so it yields false; i2 stays -1 unless Objects.equal
        // reports a match.
        int length = t != null ? t.length : 0;

        int i = 0;

        int i2 = -1;

        while (true) {

            if (i >= length) {
                break;

            }

            if (!Objects.equal(t[i], t2)) {

                i++;

            } else {

                i2 = i;

                break;

            }
        }

        return i2 >= 0;

    }
}
