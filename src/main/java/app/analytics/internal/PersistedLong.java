/*
 * Caches a long stored under one preferences key. get reads it lazily on first use, and set writes
 * it through to the preferences and the in-memory copy.
 */
package app.analytics.internal;

import android.content.SharedPreferences;

import app.service.connection.Preconditions;

/**
 * Represents a persisted long value backed by shared preferences.
 */
public final class PersistedLong {
    private static String[] strings = null;
    public boolean loaded;
    public long value;
    public final String key;
    public final long defaultValue;
    public final AppPreferences settings;

    public PersistedLong(AppPreferences settings, String key, long defaultValue) {
        this.settings = settings;
        // An empty key is rejected here, so every instance has a usable key.
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long get() {
        // loaded is set before the read, so later calls return the cached field. A value written
        // to the same key by other code after the first read is not seen.
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.settings.getPreferences().getLong(this.key, this.defaultValue);
        }

        return this.value;
    }

    public final void set(long value) {
        SharedPreferences.Editor editor = this.settings.getPreferences().edit();
        editor.putLong(this.key, value);
        // apply queues the disk write asynchronously. The field is updated right away, so get
        // returns the new value at once.
        editor.apply();
        // set does not mark the value loaded. A later first get re-reads the preferences, which
        // already hold the applied value.
        this.value = value;
    }

    // The names some callers use for get and set.
    public final long getValue() {
        return get();
    }

    public final void setValue(long value) {
        set(value);
    }
}
