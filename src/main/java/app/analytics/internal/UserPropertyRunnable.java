/*
 * Captures an app id, a property name, a value and a timestamp at construction. When run, it
 * passes them unchanged to target.recordUserProperty, so the recorded time is the one fixed when
 * the runnable was made, not when it runs.
 */
package app.analytics.internal;

public final class UserPropertyRunnable implements Runnable {
    private static String[] stringTable;
    public final long timestamp;
    public final Object value;
    public final String appId;
    public final EventManager target;
    public final String name;

    public UserPropertyRunnable(EventManager eventManager, String appId, String name, Object value, long timestamp) {
        this.target = eventManager;
        this.appId = appId;
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        this.target.recordUserProperty(this.appId, this.name, this.value, this.timestamp);
    }
}
