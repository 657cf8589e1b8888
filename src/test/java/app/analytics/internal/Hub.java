/*
 * Gives each test a fresh analytics hub and lets tests wait for that hub's background work. start
 * clears the singleton field by reflection before getInstance builds a new hub. drain and onWorker
 * then keep the test thread in step with that hub's task executor and the main looper.
 */
package app.analytics.internal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The analytics hub as the start makes it, for the current test's application: the hub is one
 * per process, and a test's JVM holds earlier tests' hubs, so the held one is let go first.
 */
final class Hub {
    private Hub() {
    }

    static MeasurementManager start() throws Exception {
        // The singleton is a private static field, so reflection is needed to clear it.
        Field instance = MeasurementManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        MeasurementManager hub = MeasurementManager.getInstance(RuntimeEnvironment.getApplication(), null, null);
        // Draining before returning lets the hub's start-up work finish, so callers begin from a
        // settled hub.
        drain(hub);
        return hub;
    }

    /** Waits until the hub's worker has run what was posted so far, and idles the main looper. */
    static void drain(MeasurementManager hub) throws Exception {
        // Three rounds, because work on the worker can post to the main looper and work there can
        // post back. Each round flushes one such hop each way.
        for (int i = 0; i < 3; i++) {
            // Waiting on a no-op task waits for what was queued before it. The 10 second timeout
            // makes a stuck worker fail the test with TimeoutException instead of blocking
            // forever.
            hub.getTaskExecutor().submit(() -> null).get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the call on the hub's worker, where the client's calls run, and gives its result. */
    static <T> T onWorker(MeasurementManager hub, Callable<T> call) throws Exception {
        // A failure inside the call comes back wrapped in ExecutionException, and a call that runs
        // past 10 seconds throws TimeoutException.
        return hub.getTaskExecutor().submit(call).get(10, TimeUnit.SECONDS);
    }
}
