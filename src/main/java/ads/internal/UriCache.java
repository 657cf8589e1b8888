/*
 * Builds one Uri on first use and caches it under the first decoded string. The Uri is the second
 * decoded string followed by the Uri-encoded first string. getUri is synchronized, so the
 * ArrayMap, which is not thread-safe, is used by one thread at a time, and concurrent first calls
 * build the Uri only once.
 */
package ads.internal;

import android.net.Uri;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class UriCache {
    private static String[] strings;
    public static final androidx.collection.ArrayMap<String, Uri> uriCache;

    static {
        String[] strArr = {"ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524",
                "ScKit-a4f179f96d786a511e144b1b7f685f8868bfc875ccbbd044cdaaa1e1a5e579896f04d2bebd7e9639dca93caad2d9af9a"};
        String[] decoded = new String[2];
        decoded[1] = StringDecoder.decode(strArr[1]);
        decoded[0] = StringDecoder.decode(strArr[0]);
        strings = decoded;
        uriCache = new androidx.collection.ArrayMap<>();
    }

    // The cache key is always the first stored string; the argument is not consulted.
    public static synchronized Uri getUri(String str) {
        String key = Array.get(strings, 0).toString();
        androidx.collection.SimpleArrayMap uriCache2 = uriCache;
        Uri uri = (Uri) uriCache2.get(key);
        // Only the first call builds the Uri; later calls return the same cached object.
        if (uri == null) {
            String valueOf2 = String.valueOf(Uri.encode(key));
            String str3 = Array.get(strings, 1).toString();
            // If the encoded key is empty, the Uri is parsed from a copy of the second string
            // alone.
            uri = Uri.parse(valueOf2.length() != 0 ? str3.concat(valueOf2) : new String(str3));
            uriCache2.put(key, uri);
        }
        return uri;
    }
}
