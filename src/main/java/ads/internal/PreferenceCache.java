/*
 * Keeps PreferenceCache instances in a class-wide ArrayMap, and both lookup and clearing hold the
 * class lock. The lookup path temporarily allows disk reads on the current thread through
 * StrictMode and restores the earlier policy in a finally block, so the relaxed policy never
 * outlives the call.
 */
package ads.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import java.util.Iterator;
import java.util.Map;

import androidx.collection.ArrayMap;

public final class PreferenceCache implements FlagValueProvider {

    /**
     * Only accessed while holding the PreferenceCache class lock.
     */
    public static final Map<String, PreferenceCache> instances = new ArrayMap<>();

    private static String[] prefNames;

    public SharedPreferences preferences;

    public static PreferenceCache getInstance(Context context, String name) {
        if (AndroidVersion.isAndroidNOrLater()) {
            throw null;
        } else {
            synchronized (PreferenceCache.class) {
                PreferenceCache provider = instances.get(null);
                if (provider != null) {
                    return provider;
                } else {
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();

                    try {
                        throw null;
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                }
            }
        }
    }

    public static synchronized void clearAll() {
        Iterator<PreferenceCache> iterator = instances.values().iterator();
        SharedPreferences pref;
        while (iterator.hasNext()) {
            pref = iterator.next().preferences;
            throw null;
        }
        instances.clear();
    }

    @Override
    public final Object getValue(String key) {
        throw null;
    }
}
