/*
 * Wraps TrafficStats so callers can tag and untag socket traffic per thread. A tag set by
 * setLogLevel stays on that thread until releaseResources runs on the same thread.
 */
package cast.ipc;

import android.net.TrafficStats;

/**
 * Tags the network traffic of the calling thread, so that it is counted apart.
 */
public final class CastDelegates {

    private CastDelegates() {
    }

    /** Tags the calling thread's sockets with the given tag. */
    public static void setLogLevel(int tag) {
        TrafficStats.setThreadStatsTag(tag);
    }

    /** Clears the calling thread's tag. */
    public static void releaseResources() {
        TrafficStats.clearThreadStatsTag();
    }
}
