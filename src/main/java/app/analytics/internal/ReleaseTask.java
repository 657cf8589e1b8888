/*
 * Defers a MeasurementHandler.recordStart call: the owner and timestamp fixed at construction are
 * passed unchanged when run() executes.
 */
package app.analytics.internal;

public final class ReleaseTask implements Runnable {
    public final MeasurementHandler owner;
    public final long timestamp;

    public ReleaseTask(MeasurementHandler owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        MeasurementHandler.recordStart(owner, timestamp);
    }
}
