/*
 * Turns event names, parameter names, user property names and Bundle contents into labelled debug
 * text, but only when shouldLog holds; otherwise each formatter returns its input unchanged, with
 * null giving null. Names are looked up in paired tables, and the labelled text for each match is
 * built once and kept in a per-table AtomicReference array. formatBundle and formatArray call each
 * other, so nested bundles and arrays are rendered recursively. Labels and separators come from
 * the decoded logTags array by fixed index.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public final class SafeLogger extends Lifecycle {
    private static String[] logTags;
    public static final AtomicReference<String[]> keyCache = new AtomicReference();
    public static final AtomicReference<String[]> nameCache = new AtomicReference();
    public static final AtomicReference<String[]> valueCache = new AtomicReference();

    static {
        // Loaded once at class load; the formatters read indexes 0 to 10, so the array must hold
        // eleven entries.
        String[] strArr = new String[]{StringDecoder.decode(new String[]{"ScKit-f7d1c10ae6cdedbcc423bbcc9adc2b18"}[0]), StringDecoder.decode(new String[]{"ScKit-c25bb95bf3ec78b9a68bb9587f5b1a6e"}[0]), StringDecoder.decode(new String[]{"ScKit-e6f562fca077147ff8874f5115ce79ba"}[0]), StringDecoder.decode(new String[]{"ScKit-82c09f35df8a95c23ce4e82eb20b5903"}[0]), StringDecoder.decode(new String[]{"ScKit-9128912cb9064dbc90fcb9bc03828b9b"}[0]), StringDecoder.decode(new String[]{"ScKit-7cf0ed0635c7c2c147cf67a4ef0ea01f"}[0]), StringDecoder.decode(new String[]{"ScKit-59c247a7a006326f633755fa596b8aec"}[0]), StringDecoder.decode(new String[]{"ScKit-c4dec7e62e594ed779447f9692ec8ef3"}[0]), StringDecoder.decode(new String[]{"ScKit-18ca4b78d2fcc4244386be9c3c83fe5b"}[0]), StringDecoder.decode(new String[]{"ScKit-ed8a98320447644fc9ea35d375d0d512"}[0]), StringDecoder.decode(new String[]{"ScKit-4c503d16c80a3ecf783c44f93eef9a44"}[0])};
        logTags = strArr;
    }

    public SafeLogger(MeasurementManager appComponent) {
        super(appComponent);
    }

    @Override
    public final boolean isStartable() {
        // Always reports false, so lifecycle code treating it as startable will not start this
        // component.
        return false;
    }

    public final String formatKey(String s) {
        if (s == null) {
            return null;
        }

        if (!(shouldLog())) {
            return s;
        }

        // The key is matched against ScKitStringTable.secondaryNames, and the labelled output uses
        // the entry at the same index in primaryNames.
        return resolveCached(s, ScKitStringTable.secondaryNames, ScKitStringTable.primaryNames, keyCache);
    }

    public final String formatValueKey(String s) {
        if (s == null) {
            return null;
        }

        if (!(shouldLog())) {
            return s;
        }

        return resolveCached(s, ScKitHashes.secondaryHashes, ScKitHashes.primaryHashes, valueCache);
    }

    public final String formatName(String s) {
        if (s == null) {
            return null;
        }

        if (!(shouldLog())) {
            return s;
        }

        // Names with this prefix skip the table lookup and are wrapped directly between labels 3
        // and 0 in front and label 1 behind.
        if (s.startsWith(Array.get(logTags, 2).toString())) {
            return Array.get(logTags, 3).toString() + Array.get(logTags, 0).toString() + s + Array.get(logTags, 1).toString();
        }
        return resolveCached(s, LookupStrings.values, LookupStrings.keys, nameCache);
    }

    public final String formatBundle(Bundle value) {
        if (value == null) {
            return null;
        }
        if (!(shouldLog())) {
            return value.toString();
        }

        StringBuilder builder = new StringBuilder();
        builder.append(Array.get(logTags, 4).toString());
        for (String key : value.keySet()) {
            // A separator is added whenever the builder is not exactly 8 characters long, which
            // skips it only for the first entry and only if the opening label is 8 characters.
            if (builder.length() != 8) {
                builder.append(Array.get(logTags, 5).toString());
            }

            builder.append(formatValueKey(key));
            builder.append(Array.get(logTags, 6).toString());
            Object o = value.get(key);
            // A nested Bundle is wrapped in a one-element array so formatArray can route it back
            // through formatBundle; arrays and ArrayLists are listed element by element, and other
            // values use String.valueOf.
            builder.append(o instanceof Bundle ? formatArray(new Object[]{o}) : o instanceof Object[] ? formatArray((Object[]) o) : o instanceof ArrayList ? formatArray(((ArrayList) o).toArray()) : String.valueOf(o));
        }

        builder.append(Array.get(logTags, 7).toString());
        return builder.toString();
    }

    public final boolean shouldLog() {
        appComponent.getContextConfig();

        // Labelled output needs both an empty app id and Android logging at DEBUG level (3)
        // enabled for the logger's tag.
        return appComponent.isAppIdEmpty() && Log.isLoggable(appComponent.getLogger().getLogTag(), 3);
    }

    /**
     * Scans primaryNames linearly and the first equal entry wins; an unmatched key comes back
     * unchanged. Both tables must be equal in length, and each table pair needs its own ref
     * because cache slots are matched by index.
     */
    public static final String resolveCached(String key, String[] primaryNames, String[] secondaryNames, AtomicReference<String[]> ref) {
        Preconditions.checkNotNull(primaryNames);
        Preconditions.checkNotNull(secondaryNames);
        Preconditions.checkNotNull(ref);

        Preconditions.checkArgument(primaryNames.length == secondaryNames.length);
        int i = 0;
        while (i < primaryNames.length) {

            if (BundleFetcher.stringsEqual(key, primaryNames[i])) {

                // Locking on ref makes the cache array and each slot be created once, even when
                // several threads hit the same name together.
                synchronized (ref) {
                    String[] cached = (String[]) ref.get();
                    if (cached == null) {
                        cached = new String[secondaryNames.length];
                        ref.set(cached);
                    }

                    String existing = cached[i];
                    if (existing == null) {
                        // For a match at index 2 this stores secondaryNames[2], label 0,
                        // primaryNames[2] and label 1, and later calls return that same String.
                        existing = secondaryNames[i] + Array.get(logTags, 0).toString() + primaryNames[i] + Array.get(logTags, 1).toString();
                        cached[i] = existing;
                    }

                    return existing;
                }
            }

            i++;
        }
        return key;
    }

    public final String formatArray(Object[] value) {
        if (value == null) {
            // A null array gets a fixed label instead of null, unlike the name formatters.
            return Array.get(logTags, 8).toString();
        }

        StringBuilder builder = new StringBuilder();
        builder.append(Array.get(logTags, 9).toString());
        int i = 0;
        while (true) {
            if (i >= value.length) {
                break;
            }

            String text;
            Object obj = value[i];
            if (obj instanceof Bundle) {
                text = formatBundle((Bundle) obj);
            } else {
                text = String.valueOf(obj);
            }

            if (text != null) {
                // The separator is skipped only while the builder is 1 character long, so it works
                // only if the opening label is a single character.
                if (builder.length() != 1) {
                    builder.append(Array.get(logTags, 5).toString());
                }

                builder.append(text);
            }

            i++;
        }

        builder.append(Array.get(logTags, 10).toString());
        return builder.toString();
    }

    // The names the engine's other files call the formatters above by: event names (formatKey), user
    // property names (formatName) and parameter names (formatValueKey).
    public final String formatEventName(String name) {
        return formatKey(name);
    }

    public final String describeEventName(String name) {
        return formatKey(name);
    }

    public final String format(String name) {
        return formatName(name);
    }

    public final String sanitizeName(String name) {
        return formatName(name);
    }

    public final String formatLabel(String name) {
        return formatKey(name);
    }

    public final String formatUserProperty(String name) {
        return formatName(name);
    }

    public final String formatUserPropertyName(String name) {
        return formatName(name);
    }

    public final String formatParamName(String name) {
        return formatValueKey(name);
    }
}
