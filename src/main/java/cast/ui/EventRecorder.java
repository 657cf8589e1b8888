/*
 * Wraps an analytics transport and turns each package/event pair into a timestamped EventRecord,
 * which it passes to the transport's a method. Instances come only from create, which stores the
 * preferences and maxAgeMillis alongside the transport.
 */
package cast.ui;

import android.content.SharedPreferences;

/** Sends the framework's analytics events through the transport that the framework made for them. */
public final class EventRecorder {
    /** Whether the framework sets analytics up at all. */
    public static boolean enabled = true;

    public final SharedPreferences preferences;
    public final c.g.a.a.f_2<EventRecord> transport;
    public final long maxAgeMillis;

    private EventRecorder(SharedPreferences preferences, c.g.a.a.f_2<EventRecord> transport, long maxAgeMillis) {
        this.preferences = preferences;
        this.transport = transport;
        this.maxAgeMillis = maxAgeMillis;
    }

    public static EventRecorder create(SharedPreferences preferences, c.g.a.a.f_2<EventRecord> transport, long maxAgeMillis) {
        return new EventRecorder(preferences, transport, maxAgeMillis);
    }

    public void record(String packageName, String event) {
        // The time is read when record is called, so each event carries its own wall-clock stamp.
        transport.a(new EventRecord(packageName, event, System.currentTimeMillis()));
    }
}
