/*
 * Writes the timestamp captured at construction to the preferences' storedTimestamp entry, then
 * logs it at debug level. Running it later still stores that original value.
 */
package app.analytics.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * Stores the given timestamp and logs it.
 */
public final class SessionResetTask implements Runnable {
    private static String[] strings = {
            StringDecoder.decode((new String[]{"ScKit-f05a555579459d77bb149a3d342a2c1bfac22504b67d360fd6b445fd7e6357d6"})[0])
    };
    public final EventManager app;
    public final long timestamp;

    public SessionResetTask(EventManager app, long timestamp) {
        this.app = app;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // Stored before logging, so the debug line reports a value already handed to the
        // preference store.
        this.app.appComponent.getPreferences().storedTimestamp.set(this.timestamp);
        this.app.appComponent.getLogger().getDebugLogger().logWithArg(Array.get(strings, 0).toString(),
                this.timestamp);
    }
}
