/*
 * Two-level lookup over a map taken as given. The outer key is the URI's string form, or the
 * package name when the URI is null. The inner key is the prefixed flag name.
 */
package ads.internal;

import android.net.Uri;

import java.util.Map;

/**
 * Flag values read from the override file: by flag source (a content URI, or a package name),
 * then by flag name with the source's prefix.
 */
public final class FlagMap {
    public final Map<String, Map<String, String>> values;

    public FlagMap(Map<String, Map<String, String>> values) {
        this.values = values;
    }

    /** The value for name under the source that uri (or else packageName) names, or null. */
    public final String lookup(Uri uri, String packageName, String prefix, String name) {
        String source = uri != null ? uri.toString() : packageName;
        if (source == null) {
            return null;
        }
        Map<String, String> flags = this.values.get(source);
        if (flags == null) {
            return null;
        }
        // A null prefix uses name unchanged; for example, prefix "a:" with name "b" looks up
        // "a:b".
        if (prefix != null) {
            name = prefix.concat(name);
        }
        return flags.get(name);
    }
}
