/*
 * Keeps the context passed to the constructor in a public, mutable field, and opens or stores
 * nothing else.
 */
package app.cache.store;

import android.content.Context;

/**
 * The file list's cache handle. Its users only create it, so it holds just the context.
 */
public class CacheDatabase {
    public Context context;

    public CacheDatabase(Context context) {
        this.context = context;
    }
}
