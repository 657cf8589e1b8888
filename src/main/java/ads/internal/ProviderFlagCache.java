/*
 * Caches string flag values read from one content provider URI, with one cache per URI kept in
 * INSTANCES under the class lock. The constructor registers an observer on the URI. getInstance
 * creates caches lazily, and clearAll unregisters every observer and empties the registry.
 * getFlags loads the map on first use under flagLock by calling through
 * CallerIdentity.callUnrestricted, and readFlags turns a provider query into a key-to-value map.
 * invalidateCache drops the loaded map so the next read reloads it, then notifies registered
 * listeners.
 */
package ads.internal;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.strings.StringDecoder;
import androidx.collection.ArrayMap;

public final class ProviderFlagCache implements FlagValueProvider {
    public static final Map<Uri, ProviderFlagCache> INSTANCES = new ArrayMap<>();
    public static final String[] PROJECTION;
    private static String[] strings;
    public final ContentObserver observer = new SdkFlagObserver(this, null);
    public final Uri uri;
    public volatile Map<String, String> flagMap;
    public final Object flagLock = new Object();
    public final List<FlagListener> listeners = new ArrayList<>();
    public final ContentResolver resolver;

    static {
        String[] strArr = {StringDecoder.decode("ScKit-eaecd6e6e47cd7bdecfea6aee22d13a8"), StringDecoder.decode("ScKit-f341dc03e852d2b19eb690837fbe80f1"), StringDecoder.decode("ScKit-3a7633307677a1a97d8036bb839d5c66551bd0fee51eecdff5c5f2a12e0b1851"), StringDecoder.decode("ScKit-d87099033d1470c8f1eaeb34a2468c59de60e709ff1926cd6f35b0b2fb4a184defc16d0d03ebcbf0e70d61cbdfcbc80506134b2617f9bb31d7ec6e1fd3c4d38afb51a16e5a63d3cb7e4194075168c7b8")};
        strings = strArr;
        PROJECTION = new String[]{Array.get(strings, 0).toString(), Array.get(strings, 1).toString()};
    }

    public ProviderFlagCache(ContentResolver contentResolver, Uri uri2) {
        Objects.requireNonNull(contentResolver);
        Objects.requireNonNull(uri2);
        this.resolver = contentResolver;
        this.uri = uri2;
        // With notifyForDescendants set to false, the observer hears only changes to this exact
        // URI.
        contentResolver.registerContentObserver(uri2, false, this.observer);
    }

    public static ProviderFlagCache getInstance(ContentResolver contentResolver, Uri uri2) {
        synchronized (ProviderFlagCache.class) {
            Map<Uri, ProviderFlagCache> instances = INSTANCES;
            ProviderFlagCache cache = instances.get(uri2);
            // When the constructor throws SecurityException, nothing is stored and null is
            // returned, so a later call tries again.
            if (cache == null) {
                // The provider may refuse access; no cache is created then.
                try {
                    cache = new ProviderFlagCache(contentResolver, uri2);
                    instances.put(uri2, cache);
                } catch (SecurityException e) {
                }
            }
            return cache;
        }
    }

    /**
     * A static synchronized method locks the class, the same lock getInstance takes, so registry
     * changes never interleave.
     */
    public static synchronized void clearAll() {
        for (ProviderFlagCache cache : INSTANCES.values()) {
            cache.resolver.unregisterContentObserver(cache.observer);
        }
        INSTANCES.clear();
    }

    @Override
    public final Object getValue(String str) {
        return (String) getFlags().get(str);
    }

    // Loaded once under the lock; a failed load is cached as empty until invalidated.
    public final Map<String, String> getFlags() {
        Map<String, String> map = this.flagMap;
        if (map == null) {
            synchronized (this.flagLock) {
                // Read again under the lock so a thread that waited does not reload a map another
                // thread already set.
                map = this.flagMap;
                if (map == null) {
                    // Disk reads are allowed during the load, and the earlier policy is restored
                    // in finally, even on failure.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        map = (Map<String, String>) CallerIdentity.callUnrestricted(new SourceSupplier(this));
                    } catch (SecurityException | SQLiteException | IllegalStateException unused) {
                        Log.e(Array.get(strings, 2).toString(), Array.get(strings, 3).toString());
                        // After a failure flagMap stays null, so each later call tries the load
                        // again, and callers get an empty map in the meantime.
                        map = null;
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    }
                    this.flagMap = map;
                }
            }
        }
        return map != null ? map : Collections.emptyMap();
    }

    public final void invalidateCache() {
        synchronized (this.flagLock) {
            // Clearing under flagLock means a load in progress finishes first. Listeners are then
            // notified under this object's own monitor.
            this.flagMap = null;
            Flag2.bumpGeneration();
        }
        synchronized (this) {
            for (FlagListener listener : this.listeners) {
                listener.onFlagsChanged();
            }
        }
    }

    public final Map readFlags() {
        Cursor query = this.resolver.query(this.uri, PROJECTION, (String) null, (String[]) null, (String) null);
        if (query == null) {
            return Collections.emptyMap();
        }
        try {
            int count = query.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Up to 256 rows use an ArrayMap sized to the count. More rows, for example 300, use a
            // HashMap with load factor 1 so all rows fit without resizing. A repeated key keeps
            // the value from its last row.
            Map<String, String> flags = count <= 256 ? new ArrayMap<>(count) : new HashMap<>(count, 1.0f);
            while (query.moveToNext()) {
                flags.put(query.getString(0), query.getString(1));
            }
            return flags;
        } finally {
            // The cursor is closed on every path out of the try, including the return for an empty
            // count.
            query.close();
        }
    }
}
