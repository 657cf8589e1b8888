/*
 * Any change notice, whatever selfChange says, raises Flag2's generation through bumpGeneration;
 * the observer keeps no state of its own.
 */
package ads.internal;

import android.database.ContentObserver;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    private static String[] strings;

    /**
     * Both arguments are ignored and null goes to ContentObserver; every change calls Flag2.bumpGeneration().
     */
    public SettingsObserver(FlagProvider2 view, Handler handler) {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        Flag2.bumpGeneration();
    }
}
