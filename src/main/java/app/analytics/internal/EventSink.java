/*
 * The hub interface each engine part holds: five getters for shared services and a default check
 * method, so an implementation has to supply only the getters.
 */
package app.analytics.internal;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

/**
 * What every part of the engine reaches through its hub: the app's context, the clock, the task
 * executor, the measurement utilities and the logger.
 */
public interface EventSink {
    Context getContext();

    Clock getClock();

    TaskExecutor getTaskExecutor();

    BundleFetcher getUtils();

    Logger2 getLogger();

    /** A check that the engine is set up for the call; it has nothing to check. */
    default void checkState() {
    }
}
