/*
 * Argument, state, null, emptiness and thread checks. Each one throws a platform exception type
 * when its condition fails; otherwise it returns the checked value or nothing, so it can guard a
 * parameter inline. Default messages come from eight strings decoded in the static block at the
 * bottom, which runs at class initialization before any method can read them. The variants ending
 * in Message use the caller's message instead and pass it through String.valueOf.
 */
package app.service.connection;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;

import java.lang.reflect.Array;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

import app.strings.StringDecoder;
import app.security.util.MainThreadUtils;

public final class Preconditions {

    private static String[] lookupStrings;

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentMessage(boolean expression, @RecentlyNonNull Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkHandlerThread(@RecentlyNonNull Handler handler) {
        Looper looper = Looper.myLooper();
        // A thread without a looper gets null from myLooper, which cannot equal the handler's
        // looper, so such a thread always throws.
        if (looper != handler.getLooper()) {
            // Entry 0 stands in for the thread name when the current thread has no looper.
            String name = looper != null ? looper.getThread().getName() : Array.get(lookupStrings, 0).toString();
            String name2 = handler.getLooper().getThread().getName();
            // The message is entry 1, the handler thread's name, entry 2, the current thread's
            // name, then entry 3. The 36 only presizes the builder, which still grows if the fixed
            // text is longer.
            throw new IllegalStateException(new StringBuilder(name.length() + 36 + String.valueOf(name2).length()).append(Array.get(lookupStrings, 1).toString()).append(name2).append(Array.get(lookupStrings, 2).toString()).append(name).append(Array.get(lookupStrings, 3).toString()).toString());
        }
    }

    public static void checkMainThread(@RecentlyNonNull String errorMessage) {
        // MainThreadUtils.isMainThread decides; checkMainThread and checkNotMainThread test
        // exactly opposite conditions.
        if (!MainThreadUtils.isMainThread()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    @EnsuresNonNull({"#1"})
    @RecentlyNonNull
    public static String checkNotEmpty(String value) {
        // TextUtils.isEmpty is true for null and for zero length, so both throw, while a string of
        // spaces passes.
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        throw new IllegalArgumentException(Array.get(lookupStrings, 4).toString());
    }

    @EnsuresNonNull({"#1"})
    @RecentlyNonNull
    public static String checkNotEmptyMessage(String value, @RecentlyNonNull Object errorMessage) {
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        throw new IllegalArgumentException(String.valueOf(errorMessage));
    }

    public static void checkNotMainThreadDefault() {
        checkNotMainThread(Array.get(lookupStrings, 5).toString());
    }

    public static void checkNotMainThread(@RecentlyNonNull String errorMessage) {
        if (MainThreadUtils.isMainThread()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    @EnsuresNonNull({"#1"})
    public static <T> T checkNotNull(T obj) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(Array.get(lookupStrings, 6).toString());
    }

    @EnsuresNonNull({"#1"})
    public static <T> T checkNotNullMessage(@RecentlyNonNull T obj, @RecentlyNonNull Object errorMessage) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(String.valueOf(errorMessage));
    }

    public static int checkNonZero(int i) {
        // Only 0 fails; negative values pass.
        if (i != 0) {
            return i;
        }
        throw new IllegalArgumentException(Array.get(lookupStrings, 7).toString());
    }

    /** Returns value, or throws where it is negative; name says what the value is. */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " is negative: " + value);
        }
        return value;
    }

    /** Returns index, or throws where it is not a position in a list of size elements (0 to size). */
    public static int checkPositionIndex(int index, int size) {
        // Example: with size 3, indexes 0 to 3 pass because 3 marks the end position, while -1 and
        // 4 throw.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("position " + index + " not in 0.." + size);
        }
        return index;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateMessage(boolean expression, @RecentlyNonNull Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    static {
        String[] strArr = {"ScKit-fa25b46c1b8843d3cdf080cae50f1f711ec68dda00577e0d9a7b46640bec9d06", "ScKit-7c67f414da202ccb9460450ee3b54e9c6365865ba8a1c8dc0047cb6a15887cd7", "ScKit-659c27effda2cf91fb26a415220a322eb6d315da21f659091464fd940f906476", "ScKit-e9a44b8858b123ec12c93df5fe293687", "ScKit-2fb9376fe76a62899ef7afafd14e85c48738e6b3f457daf75bc65e4a53f7213b", "ScKit-23fb7b69cedcefd9384ace5fbeff63254ca0dd2832e63d5a47f4e5ae66a3b9fe4d351d0fae2b093e9d554d159339ee22eb23857af36a30c842cc3f8574b4044d", "ScKit-9d6f7e946e8de6299b243f415402119a", "ScKit-ec56f3c158d7ef0cd158c0b85b8187b6118206f60069e7d93ef88998466bb831"};
        // The strings are filled into a local array and published in one assignment, so
        // lookupStrings is either null or complete, never partly filled. The decode order has no
        // effect.
        String[] decoded = new String[8];
        decoded[3] = StringDecoder.decode(strArr[3]);
        decoded[1] = StringDecoder.decode(strArr[1]);
        decoded[6] = StringDecoder.decode(strArr[6]);
        decoded[0] = StringDecoder.decode(strArr[0]);
        decoded[4] = StringDecoder.decode(strArr[4]);
        decoded[2] = StringDecoder.decode(strArr[2]);
        decoded[5] = StringDecoder.decode(strArr[5]);
        decoded[7] = StringDecoder.decode(strArr[7]);
        lookupStrings = decoded;
    }
}
