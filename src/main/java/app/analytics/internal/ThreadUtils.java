/*
 * Reports whether the caller runs on the main thread by comparing its Looper with the main Looper.
 */
package app.analytics.internal;

import android.content.Context;
import android.os.Looper;

@SuppressWarnings("ALL")
public final class ThreadUtils {

    public ThreadUtils(Context context) {
    }

    public final static boolean isMainThread() {
        // A thread without a Looper gets null here, so the result is false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private static String[] threadUtilKeys;
}
