/*
 * Immutable record of a named event value with its origin and timestamp. The constructor rejects
 * an empty name or event and a null value, but stores origin and timestamp unchecked.
 */
package app.analytics.internal;

import app.service.connection.Preconditions;

public final class EventRecord {
    public final String name;
    public final String origin;
    public final String event;
    public final long timestamp;
    public final Object value;

    public EventRecord(String name, String origin, String event, long timestamp, Object value) {
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(event);
        Preconditions.checkNotNull(value);
        this.name = name;
        this.origin = origin;
        this.event = event;
        this.timestamp = timestamp;
        this.value = value;
    }
}
