/*
 * Base for components that are started once before use. Construction registers with the app
 * component's counter. Either start method marks the instance started and bumps the hub's
 * pending-op count, and checkStarted guards later calls. Both start methods throw if the instance
 * is already started.
 */
package app.analytics.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public abstract class Lifecycle extends AppComponentBase {
    private static String[] messages;
    public boolean started;

    static {
        String[] encoded = {"ScKit-f77806db8c0e9053e9ad060763ca3034",
                "ScKit-370d783f9d518fa8dfc209bec0f47048f806a7bafe89e484bb9b12d4c46e1598"};
        messages = new String[]{StringDecoder.decode(encoded[0]),
                StringDecoder.decode(encoded[1])};
    }

    public Lifecycle(MeasurementManager cntr) {
        super(cntr);
        appComponent.incrementCounter();
    }

    public abstract boolean isStartable();

    public void onBeforeStart() {
    }

    public final boolean isStarted() {
        return started;
    }

    public final void checkStarted() {
        if (!isStarted()) {
            throw new IllegalStateException(Array.get(messages, 0).toString());
        }
    }

    public final void start2() {
        if (started) {
            throw new IllegalStateException(Array.get(messages, 1).toString());
        }
        // Only subclasses whose isStartable returns false are marked started here; otherwise
        // started stays false and nothing is counted.
        if (!isStartable()) {
            appComponent.incrementPendingOps();
            started = true;
        }
    }

    public final void startWithHook() {
        if (started) {
            throw new IllegalStateException(Array.get(messages, 1).toString());
        }

        // Unlike start2, this ignores isStartable and runs the subclass hook before the pending-op
        // count and the flag change.
        onBeforeStart();

        appComponent.incrementPendingOps();
        started = true;
    }

    /**
     * The hub's readiness check, which BundleFetcher runs even before it is started (from
     * onBeforeStart); unlike checkStarted it doesn't ask for start to have run.
     */
    public final void checkInitialized() {
        appComponent.ensureReady();
    }
}
