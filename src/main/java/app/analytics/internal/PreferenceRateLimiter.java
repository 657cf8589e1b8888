/*
 * Keeps one sampled string, plus a count of how many values were offered, in SharedPreferences,
 * and releases them once per time window. storeValue adds values by reservoir sampling. loadValue
 * returns the sample and count only when the time since the window start lies between one and two
 * window lengths. clearStored empties the sample and starts a new window at the current time. Each
 * method that touches the store calls the owner's checkThread first, so callers must be on the
 * thread AppPreferences expects.
 */
package app.analytics.internal;

import android.content.SharedPreferences;
import android.util.Pair;

import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public final class PreferenceRateLimiter {

    private static String[] stringTable;

    public final String countKey;
    public final String timestampKey;
    public final String valueKey;
    public final long windowMillis;
    public final AppPreferences owner;

    static {
        String[] ss = new String[4];
        ss[0] = "ScKit-07f925356847211b29bac7b3476f385f";
        ss[1] = "ScKit-6b36769021d317e26c2ea52e24c70e1e8e100c840b4f1a05026672d5745f56c4";
        ss[2] = "ScKit-d7bcb9f1113084b0a77d65d6e23841b6fd134a95cc8ded9c53c0b1fa5f4504c3";
        ss[3] = "ScKit-18021d509fcb3f81bc67553a903b746b5dd28728636077ef68e553f51643eb5b";
        stringTable=ss;
        stringTable[0]=(StringDecoder.decode(stringTable[0]));
        stringTable[1]=(StringDecoder.decode(stringTable[1]));
        stringTable[2]=(StringDecoder.decode(stringTable[2]));
        stringTable[3]=(StringDecoder.decode(stringTable[3]));
    }

    /**
     * checkArgument rejects a window length of zero or less. The three preference keys come from
     * the static string table.
     */
    public PreferenceRateLimiter(AppPreferences analyticsSettings, String str, long j, LookupTableHolderB lookupTableHolderB) {
        this.owner=analyticsSettings;
        Preconditions.checkNotEmpty(stringTable[0].toString());
        Preconditions.checkArgument(j > 0);
        this.timestampKey = stringTable[1].toString();
        this.countKey = stringTable[2].toString();
        this.valueKey = stringTable[3].toString();
        this.windowMillis = j;
    }

    public final void storeValue(String str, long j) {
        this.owner.checkThread();
        // A zero timestamp means no window has started yet, so the first store opens one before
        // counting.
        if (getTimestamp() == 0) {
            clearStored();
        }
        // null is stored as the empty string, so loadValue, which treats a missing stored value as
        // nothing to report, still returns it.
        if (str == null) {
            str = "";
        }
        long j2 = this.owner.getPreferences().getLong(this.countKey, 0);
        // The first value in a window is always kept, and the count is set to 1.
        if (j2 <= 0) {
            SharedPreferences.Editor edit = this.owner.getPreferences().edit();
            edit.putString(this.valueKey, str);
            edit.putLong(this.countKey, 1);
            edit.apply();
            return;
        }
        // Masking with Long.MAX_VALUE clears the sign bit, so the comparison works on
        // 0..Long.MAX_VALUE. E.g. with a count of 3, j3 is 4 and the threshold is a quarter of
        // that range.
        long nextLong = this.owner.appComponent.getUtils().getRandom().nextLong();
        long j3 = 1 + j2;
        SharedPreferences.Editor edit = this.owner.getPreferences().edit();
        // replaces the stored value with probability 1/j3, so every value offered is equally likely to be kept
        if ((nextLong & Long.MAX_VALUE) < Long.MAX_VALUE / j3) {
            edit.putString(this.valueKey, str);
        }
        edit.putLong(this.countKey, j3);
        edit.apply();
    }

    public final Pair<String, Long> loadValue() {
        this.owner.checkThread();
        this.owner.checkThread();
        long timestamp = getTimestamp();
        // With no window started, one is opened now; the elapsed time of 0 is below the window, so
        // the method returns null.
        if (timestamp == 0) {
            clearStored();
            timestamp = 0;
        } else {
            // Math.abs makes a wall clock set backwards count as elapsed time as well.
            timestamp = Math.abs(timestamp - this.owner.appComponent.getClock().currentTimeMillis());
        }
        // With a one-hour window, 30 minutes returns null and keeps the sample, 90 minutes returns
        // it, and 3 hours discards it as stale and returns null.
        if (timestamp < this.windowMillis) {
            return null;
        }
        if (timestamp > this.windowMillis * 2) {
            clearStored();
            return null;
        }
        String a2 = this.owner.getPreferences().getString(this.valueKey, null);
        long j = this.owner.getPreferences().getLong(this.countKey, 0);
        // Reading the sample always clears it and restarts the window, so each sample is returned
        // at most once.
        clearStored();
        // When the window is due but nothing usable was stored, callers receive
        // AppPreferences.EMPTY_PAIR, so null only ever means not due yet or stale.
        if (a2 == null||j<=0) {
            return AppPreferences.EMPTY_PAIR;
        }
        return new Pair<>(a2, Long.valueOf(j));
    }

    /**
     * Only the count and value are removed; the timestamp is overwritten with now, which starts a
     * new window instead of clearing it.
     */
    public final void clearStored() {
        this.owner.checkThread();
        long a2 = this.owner.appComponent.getClock().currentTimeMillis();
        SharedPreferences.Editor edit = this.owner.getPreferences().edit();
        edit.remove(this.countKey);
        edit.remove(this.valueKey);
        edit.putLong(this.timestampKey, a2);
        edit.apply();
    }

    /**
     * Returns 0 when no window has been started.
     */
    public final long getTimestamp() {
        return this.owner.getPreferences().getLong(this.timestampKey, 0);
    }

    // The name one caller uses for loadValue.
    public final Pair<String, Long> getPair() {
        return loadValue();
    }
}
