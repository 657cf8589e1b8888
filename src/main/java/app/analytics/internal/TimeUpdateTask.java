/*
 * Runnable that holds a MeasurementHandler and a time. When run, it passes both to
 * MeasurementHandler.recordStop, on whichever thread runs it.
 */
package app.analytics.internal;

public final class TimeUpdateTask implements Runnable {
    public final long time;
    public final MeasurementHandler handler;

    public TimeUpdateTask(MeasurementHandler handler, long time) {
        this.handler = handler;
        this.time = time;
    }

    @Override
    public final void run() {
        MeasurementHandler.recordStop(this.handler, this.time);
    }
}
