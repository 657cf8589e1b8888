/*
 * Remembers one elapsed-realtime reading and reports whether an hour has passed since then.
 */
package app.analytics.internal;

import com.google.android.gms.common.util.Clock;
import app.service.connection.Preconditions;

public final class ElapsedTimer{

    public long lastTimestamp;
    public final Clock clock;

    public ElapsedTimer(Clock clock) {
        Preconditions.checkNotNull(clock);
        this.clock=clock;
    }

    /**
     * elapsedRealtime is not affected by wall-clock changes, so setting the device time does not
     * shift the hour check.
     */
    public final void recordNow() {
        this.lastTimestamp = clock.elapsedRealtime();
    }

    public final void reset() {
        this.lastTimestamp = 0;
    }

    /**
     * A zero timestamp means nothing was recorded, so a fresh or reset timer counts as expired.
     * E.g. recorded at 1000 ms and checked at 3601000 ms, the difference is exactly 3600000, so
     * the timer is expired.
     */
    public final boolean isExpired(long j) {
        if (this.lastTimestamp == 0) {
            return true;
        } else if (this.clock.elapsedRealtime() - this.lastTimestamp >= 3600000L) {
            // fixed one-hour window; the argument is not used
            return true;
        }
        return false;
    }

}
