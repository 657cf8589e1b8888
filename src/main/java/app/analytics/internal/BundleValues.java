/*
 * Moves values into and out of an Android Bundle: putValue stores one value under a fixed key
 * chosen by its runtime type, and getTypedValue reads a key and type-checks the value before
 * casting it.
 */
package app.analytics.internal;

import android.os.Bundle;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class BundleValues {
    /**
     * Double and Long keep their types; anything else is stored as its toString, so Integer 5
     * becomes "5", and a null value throws NullPointerException.
     */
    public static void putValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble(Array.get(stringTable, 0).toString(), ((Double) value).doubleValue());

        } else {
            if (value instanceof Long) {
                bundle.putLong(Array.get(stringTable, 0).toString(), ((Long) value).longValue());
                return;
            }
            bundle.putString(Array.get(stringTable, 0).toString(), value.toString());
        }
    }

    /**
     * An absent or null value returns defaultValue. A stored Long read as Number is returned, but
     * read as Integer it throws IllegalStateException naming the key and both classes.
     */
    public static <T> T getTypedValue(Bundle bundle, String key, Class<T> type, T defaultValue) {
        Object stored = bundle.get(key);
        if (stored == null) {
            return defaultValue;
        } else if (type.isAssignableFrom(stored.getClass())) {
            return (T) stored;
        } else {
            throw new IllegalStateException(String.format(Array.get(stringTable, 1).toString(), key, type.getCanonicalName(), stored.getClass().getCanonicalName()));
        }
    }

    private static String[] stringTable;

    // Encoded string table, decoded once at class load
    static {
        String[] STRINGS = new String[]{
                "ScKit-f341dc03e852d2b19eb690837fbe80f1"
                , "ScKit-16f338e4cc35b910d8430a927d8f0737c01946d68cec50fefa057abe4903ea2fb821ea1cfce366c41f1f6339fa7792954eefc6325619a3d9b10de35a8d7976cfd54a7a5cae206a202c954ec64ec9382e"
        };
        String[] decoded = new String[2];
        decoded[1] = StringDecoder.decode(STRINGS[1]);
        decoded[0] = StringDecoder.decode(STRINGS[0]);
        stringTable = decoded;
    }
}
