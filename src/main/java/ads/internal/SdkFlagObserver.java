/*
 * Every change notice, self-caused or not, makes the cache drop its values through
 * invalidateCache.
 */
package ads.internal;

import android.database.ContentObserver;

/** Drops a ProviderFlagCache's values when its content provider reports a change. */
public final class SdkFlagObserver extends ContentObserver {
    public final ProviderFlagCache cache;

    public SdkFlagObserver(ProviderFlagCache cache, android.os.Handler handler) {
        super(handler);
        this.cache = cache;
    }

    @Override
    public final void onChange(boolean selfChange) {
        this.cache.invalidateCache();
    }
}
