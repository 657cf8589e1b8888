/*
 * An immutable value carrying one analytics event; the caller supplies the timestamp in wall-clock
 * milliseconds.
 */
package cast.ui;

/** One cast analytics event: the app's package, what happened, and when. */
public final class EventRecord {
    public final String packageName;
    public final String event;
    public final long timeMillis;

    public EventRecord(String packageName, String event, long timeMillis) {
        this.packageName = packageName;
        this.event = event;
        this.timeMillis = timeMillis;
    }
}
