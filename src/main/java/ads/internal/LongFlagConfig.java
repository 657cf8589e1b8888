/*
 * Long-valued flag whose raw values are parsed as decimal longs. A value that fails to parse is
 * logged as an error together with the flag key, and null is returned instead of an exception.
 */
package ads.internal;

import android.util.Log;

import app.strings.StringDecoder;

public final class LongFlagConfig extends Flag2 {
    private static String[] keys = new String[]{StringDecoder.decode("ScKit-34314c9dc3b60639102dab0f96d127d8559a7cbe665ff340592a5b3e63de1df5"), StringDecoder.decode("ScKit-4af6afc70ddca76afc1200bd7e3ceb17"), StringDecoder.decode("ScKit-e91e83c1f0ddc41615aec18a607e5a3d")};

    public LongFlagConfig(FlagBuilder factory, String str, Long l, boolean z) {
        super(factory, str, l, true, null);
    }

    @Override
    public final Object fromRaw(Object obj) {
        try {
            // The cast requires obj to be a String; the catch handles only NumberFormatException,
            // so other failures propagate.
            return Long.valueOf(Long.parseLong((String) obj));
        } catch (NumberFormatException e) {
            String key = super.getKey();
            String str = (String) obj;
            // The 25 only adds spare room to the presized builder beyond the key and value
            // lengths; a wrong estimate just lets the builder grow.
            Log.e(keys[2], new StringBuilder(String.valueOf(key).length() + 25 + str.length()).append(keys[0]).append(key).append(keys[1]).append(str).toString());
            return null;
        }
    }
}
