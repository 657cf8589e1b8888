/*
 * Runnable that keeps a SessionTimer, name and timestamp from construction and, when run, passes
 * all three to SessionTimer.stopTimer.
 */
package app.analytics.internal;

public final class DataLogTask implements Runnable {
    public final SessionTimer store;
    public final String name;
    public final long timestamp;

    public DataLogTask(SessionTimer store, String name, long timestamp) {
        this.store = store;
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        SessionTimer.stopTimer(store, name, timestamp);
    }
}
