/*
 * Serializes an EventRecord as package, event and time joined by tabs. For example, app, "session
 * started" and 1000 become "app\tsession started\t1000" as UTF-8 bytes.
 */
package cast.ui;

import java.nio.charset.StandardCharsets;

/** Encodes an analytics event for its transport: its fields, tab-separated, in UTF-8. */
public final class EventTransformer implements c.g.a.a.e_2<EventRecord, byte[]> {
    /**
     * The transformer keeps no state, so one shared instance serves all callers.
     */
    public static final EventTransformer INSTANCE = new EventTransformer();

    @Override
    public byte[] a(EventRecord record) {
        return (record.packageName + '\t' + record.event + '\t' + record.timeMillis).getBytes(StandardCharsets.UTF_8);
    }
}
