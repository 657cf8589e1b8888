/*
 * Process-wide holder for the latest ParcelableStatus, created lazily by getInstance. updateConfig
 * accepts only a status with a higher version than the one stored, and resets to DEFAULT_CONFIG on
 * null.
 */
package app.service.connection;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

public final class TelemetryConfigHolder {

    public static final ParcelableStatus DEFAULT_CONFIG;
    private static String[] lookupStrings;
    public static TelemetryConfigHolder instance;
    public ParcelableStatus config;

    static {
        DEFAULT_CONFIG = new ParcelableStatus(0, false, false, 0, 0);
    }

    @RecentlyNonNull
    public static synchronized TelemetryConfigHolder getInstance() {
        TelemetryConfigHolder cfg;
        synchronized (TelemetryConfigHolder.class) {
            if (instance == null) {
                instance = new TelemetryConfigHolder();
            }
            cfg = instance;
        }
        return cfg;
    }

    @RecentlyNullable
    public ParcelableStatus getConfig() {
        // Returns null until the first updateConfig call.
        return this.config;
    }

    public final void updateConfig(ParcelableStatus parcelableStatus) {
        synchronized (this) {
            if (parcelableStatus == null) {
                // A null argument resets the config to DEFAULT_CONFIG whatever version is stored.
                this.config = DEFAULT_CONFIG;
            } else {
                if (this.config != null) {
                    // Equal or older versions are ignored. With version 3 stored, an incoming 3 is
                    // dropped and an incoming 4 replaces it. When nothing is stored yet, any
                    // status is accepted.
                    if (this.config.getVersion() >= parcelableStatus.getVersion()) {
                        return;
                    }
                }
                this.config = parcelableStatus;
            }
        }
    }
}
