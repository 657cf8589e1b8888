/*
 * Holds one named event for an app with its creation time, an enabled flag and a time-to-live;
 * every field is final except dispatched, which starts false.
 */
package app.analytics.internal;

public final class AppEvent {
    private static String[] stringTable;
    public final long creationTime;
    public final boolean enabled;
    public final String appId;
    public final long timeToLive;
    public final String name;
    public boolean dispatched;

    public AppEvent(String appId, String name, long creationTime) {
        // The three-argument form leaves enabled false and timeToLive at 0.
        this(appId, name, creationTime, false, 0L);
    }

    public AppEvent(String appId, String name, long creationTime, boolean enabled, long timeToLive) {
        this.appId = appId;
        this.name = name;
        this.creationTime = creationTime;
        this.dispatched = false;
        this.enabled = enabled;
        this.timeToLive = timeToLive;
    }
}
