/*
 * Works out whether this app runs as an instant app and caches the answer in two shared static
 * fields, keyed to the application context and guarded by the synchronized method. Before Android
 * O it probes the class loader for a class named by a decoded lookup key. From O onward it asks
 * the package manager.
 */
package app.packages;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import app.security.util.DeviceFlags;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public class InstantAppChecker {
    public static Context applicationContext;
    public static Boolean isInstantApp = null;
    private static String[] lookupKeys = {StringDecoder.decode((new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092f13209c5fe7c8cb3ad4554104cca566c730c4d40d651ab311a7090aa1e0f450e0c6390a2b178532b3ff27ee77c853577f"})[0])};

    public synchronized static boolean isInstantApp2(@RecentlyNonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        // The cached result is only valid for the same application context.
        Context cachedContext = InstantAppChecker.applicationContext;
        if (cachedContext != null) {
            Boolean cachedResult = isInstantApp;
            if (cachedResult != null && cachedContext == applicationContext) {
                return cachedResult;
            }
        }
        // The stale result is cleared before recomputing, so a failed probe cannot leave an old
        // answer paired with the old context.
        isInstantApp = null;
        if (!DeviceFlags.isAtLeastO()) {
            try {
                context.getClassLoader()
                        .loadClass(Array.get(lookupKeys, 0).toString());
                // Loading the class counts as running as an instant app, and its absence means it
                // is not.
                isInstantApp = true;
            } catch (ClassNotFoundException e) {
                isInstantApp = false;
            }
        } else {
            isInstantApp = applicationContext.getPackageManager()
                    .isInstantApp();
        }
        // The context is stored only after a result is set, so a cache hit needs both fields to
        // match.
        InstantAppChecker.applicationContext = applicationContext;
        return isInstantApp;
    }
}
