/*
 * Reports whether the calling thread is the one running the main Looper.
 */
package app.security.util;

import android.os.Looper;

public final class MainThreadUtils {

    private static String[] strings;

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

}
