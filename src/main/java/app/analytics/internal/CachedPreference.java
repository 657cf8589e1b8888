/*
 * Caches one string preference under a non-empty key and reads SharedPreferences only on the first
 * getValue. loaded is set even when the stored value is null, so a missing key is not read again.
 * The third constructor argument is not used.
 */
package app.analytics.internal;

import android.content.SharedPreferences;

import app.service.connection.Preconditions;

public final class CachedPreference {
    private static String[] stringTable;
    public boolean loaded;
    public String cachedValue;
    public final String key;
    public final AppPreferences preferences;

    public CachedPreference(AppPreferences logState, String key, String ignored) {
        this.preferences = logState;
        Preconditions.checkNotEmpty(key);
        this.key = key;
    }

    public final String getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = this.preferences.getPreferences().getString(this.key, null);
        }
        return this.cachedValue;
    }

    /**
     * The cache is updated at once while apply writes in the background. loaded is not touched, so
     * an instance that has not been read yet still loads once, and it gets the value that apply
     * already put in memory.
     */
    public final void setValue(String value) {
        SharedPreferences.Editor edit = this.preferences.getPreferences().edit();
        edit.putString(this.key, value);
        edit.apply();
        this.cachedValue = value;
    }

    // The names some callers use for getValue and setValue.
    public final String get() {
        return getValue();
    }

    public final void set(String value) {
        setValue(value);
    }
}
