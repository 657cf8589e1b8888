/*
 * Content observer that, on every change notification, sets ContentFlags' shared change flag to
 * true.
 */
package ads.internal;

import android.database.ContentObserver;
import android.os.Handler;

public final class FlagsObserver extends ContentObserver {
    private static String[] decodedStrings;

    public FlagsObserver(Handler handler) {
        // The handler is not passed on.
        super(null);
    }

    @Override
    public final void onChange(boolean z) {
        ContentFlags.getChangeObserved().set(true);
    }
}
