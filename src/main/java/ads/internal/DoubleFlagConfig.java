/*
 * Turns a flag's raw text into a Double for Flag2, logging text that does not parse and returning
 * null instead of throwing.
 */
package ads.internal;

import android.util.Log;

/** A double flag: raw values are parsed as doubles, and text that doesn't parse gives null. */
public final class DoubleFlagConfig extends Flag2 {
    public DoubleFlagConfig(FlagBuilder factory, String str, Double d, boolean z) {
        super(factory, str, d, true, null);
    }

    @Override
    public final Object fromRaw(Object obj) {
        try {
            // The cast expects a String. A null raw value makes parseDouble throw
            // NullPointerException, which this catch does not handle, so only malformed text gives
            // null.
            return Double.valueOf(Double.parseDouble((String) obj));
        } catch (NumberFormatException e) {
            Log.e("Flag2", "Invalid double value for " + getKey() + ": " + obj);
            return null;
        }
    }
}
