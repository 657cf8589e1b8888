/*
 * Reads string flags from a content provider and caches them per key in a process-wide map guarded
 * by the class lock. The first lookup creates the cache and a fresh token object, and registers a
 * FlagsObserver on flagsUri. Later lookups clear every cache once changeObserved has been set.
 * Misses are queried outside the lock, and putIfCurrent stores the answer only if the token is
 * still the one seen before the query, so results from before an invalidation are dropped.
 */
package ads.internal;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import app.strings.StringDecoder;

public final class ContentFlags {

    /**
     * Null until the first getFlagValue call. A key mapped to null records that the provider
     * returned no row for it.
     */
    public static HashMap<String, String> flagCache = null;
    /**
     * getFlagValue consumes a true value with getAndSet(false) and then clears all caches.
     */
    public static final AtomicBoolean changeObserved = new AtomicBoolean();
    public static final HashMap<String, Boolean> booleanCache = new HashMap<>();
    public static final HashMap<String, Integer> integerCache = new HashMap<>();
    public static final HashMap<String, Long> longCache = new HashMap<>();
    public static final HashMap<String, Float> floatCache = new HashMap<>();
    public static final String[] emptyArray = new String[0];
    /**
     * Identity stamp for the current cache generation; replacing it makes any in-flight query's
     * result unstorable.
     */
    public static Object cacheToken = null;
    public static boolean cacheInvalidated = false;

    private static String[] lookupKeys = {
            StringDecoder.decode("ScKit-a4f179f96d786a511e144b1b7f685f88b9d3fa97e77e6b25dead72f80ca069226ad277e3c266ae7116cebbc74e287cd7"),
            StringDecoder.decode("ScKit-a4f179f96d786a511e144b1b7f685f88b9d3fa97e77e6b25dead72f80ca069220920da50da6746b02eaf45c9581e456ea830c99736f32138dd7c648da166e6bb"),
            StringDecoder.decode("ScKit-b668c4ae1448a1d543d8c5cc4032a43a0d52c83e9a6127918ae39a88801000e2"),
            StringDecoder.decode("ScKit-8a654fd53d29166b7988ede6dc50a6f6f0caeb315b7609714beaf662e5cf9f93")};

    public static final Uri flagsUri = Uri.parse(lookupKeys[0].toString());
    public static final Uri altFlagsUri = Uri.parse(lookupKeys[1].toString());
    /**
     * Flag value 2 is Pattern.CASE_INSENSITIVE.
     */
    public static final Pattern pattern = Pattern.compile(lookupKeys[2].toString(), 2);
    public static final Pattern altPattern = Pattern.compile(lookupKeys[3].toString(), 2);

    public static String getFlagValue(ContentResolver resolver, String key, String defaultValue) {
        String result;
        Object cacheReference;
        AtomicBoolean atomicBoolean;
        HashMap<?, ?> hashMap;
        synchronized (ContentFlags.class) {
            result = null;
            if (flagCache == null) {
                atomicBoolean = getChangeObserved();
                atomicBoolean.set(false);
                flagCache = new HashMap<>();
                cacheToken = new Object();
                cacheInvalidated = false;
                // true asks for notifications for URIs beneath flagsUri as well.
                resolver.registerContentObserver(flagsUri, true, new FlagsObserver(null));
            } else {
                atomicBoolean = changeObserved;
                if (atomicBoolean.getAndSet(false)) {
                    hashMap = flagCache;
                    hashMap.clear();
                    booleanCache.clear();
                    integerCache.clear();
                    longCache.clear();
                    floatCache.clear();
                    cacheToken = new Object();
                    cacheInvalidated = false;
                }
            }
            // Captured under the lock so putIfCurrent can tell whether the cache was reset while
            // the query ran.
            cacheReference = cacheToken;
            hashMap = flagCache;
            // containsKey rather than get, so a cached null is returned as a known miss instead of
            // querying again.
            if (hashMap.containsKey(key)) {
                String value = (String) flagCache.get(key);
                if (value != null) {
                    result = value;
                }
                return result;
            }
            for (String str : emptyArray) {
            }
        }
        // The key goes in as the only selection argument. The query runs without holding the lock.
        Cursor cursor = resolver.query(flagsUri, null, null, new String[]{key}, null);
        // A null cursor returns null without caching, so the next call queries again.
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                putIfCurrent(cacheReference, key, null);
                return null;
            }
            // Takes column 1 of the first row; the finally block closes the cursor on every path.
            String value = cursor.getString(1);
            if (value != null && value.equals(null)) {
                value = null;
            }
            putIfCurrent(cacheReference, key, value);
            return value != null ? value : result;
        } finally {
            cursor.close();
        }
    }

    public static AtomicBoolean getChangeObserved() {
        return changeObserved;
    }

    public static void putIfCurrent(Object cacheReference, String key, String value) {
        synchronized (ContentFlags.class) {
            // Identity check: if getFlagValue replaced the token after cacheReference was taken,
            // the value is discarded.
            if (cacheReference == cacheToken) {
                flagCache.put(key, value);
            }
        }
    }
}
