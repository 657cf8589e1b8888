/*
 * Captures the arguments of one event-logging call so it can run later on another thread; run
 * passes them unchanged, in the same order, to EventManager.logEventInternal.
 */
package app.analytics.internal;

import android.os.Bundle;

public final class DeferredEventTask implements Runnable {

    public final String source;

    public final EventManager logger;

    public final String name;


    public final Bundle params;
    public final boolean realtime;

    public final boolean internal;

    public final boolean authenticated;

    public final String origin;

    public final long timestamp;

    /**
     * Arguments map by position: str is the name, str2 the origin, j the timestamp, then the
     * booleans realtime, internal and authenticated, and str3 the source.
     */
    public DeferredEventTask(EventManager appMeasurementService, String str, String str2, long j, Bundle bundle, boolean z, boolean z2, boolean z3, String str3) {
        logger=appMeasurementService;
        name=str;
        origin=str2;
        timestamp=j;
        params=bundle;
        realtime=z;
        internal=z2;
        authenticated=z3;
       source=str3;
    }

    @Override
    public final void run() {
        logger.logEventInternal(this.name, this.origin, this.timestamp, this.params, this.realtime, this.internal, this.authenticated, this.source);
    }

}
