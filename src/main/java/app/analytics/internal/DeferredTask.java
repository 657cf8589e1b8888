/*
 * Runnable that carries an EventManager, ConsentSettings, a code, a time and a flag to whichever
 * thread runs it. run passes the settings to updateMeasurementState first and then applies the
 * session update with them, always passing false as the fifth argument.
 */
package app.analytics.internal;

public final class DeferredTask implements Runnable {
    public final ConsentSettings handler;
    public final EventManager eventManager;
    public final int code;
    public final long timestamp;
    public final boolean flag;

    public DeferredTask(EventManager eventManager, ConsentSettings handler, int code, long timestamp, boolean flag) {
        this.eventManager = eventManager;
        this.handler = handler;
        this.code = code;
        this.timestamp = timestamp;
        this.flag = flag;
    }

    @Override
    public final void run() {
        this.eventManager.updateMeasurementState(this.handler);
        EventManager.applySessionUpdate(this.eventManager, this.handler, this.code, this.timestamp, false, this.flag);
    }
}
