/*
 * Caches one boolean from the store's SharedPreferences under a fixed key. get reads the
 * preference only on its first call and returns the cached field after that.
 */
package app.analytics.internal;

import android.content.SharedPreferences;

import app.service.connection.Preconditions;

/**
 * Stores a boolean value in preferences with the given key.
 */
public final class BooleanPreference {

    public boolean loaded;

    public boolean value;

    public final String key;

    public final AppPreferences store;

    public final boolean defaultValue;

    private static String[] strings;

    public BooleanPreference(AppPreferences store, String key, boolean defaultValue) {
        this.store = store;
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean get() {
        // loaded is set only here. set leaves it alone, so a get that comes after a set but before
        // any earlier get still reads the store once.
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.store.getSharedPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void set(boolean value) {
        SharedPreferences.Editor editor = this.store.getSharedPreferences().edit();
        editor.putBoolean(this.key, value);
        // apply writes in the background. The next line updates the cache, so get returns the new
        // value at once.
        editor.apply();
        this.value = value;
    }

    // The name one caller uses for get.
    public final boolean getValue() {
        return get();
    }
}
