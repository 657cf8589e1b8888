/*
 * Holds a required owner sink plus a mutable count, timestamp and value, with no logic of its own.
 */
package ads.internal;

public final class CacheSlot {
    private static String[] strings;
    public int count;
    public long timestamp;
    public Object value;
    public final EventSink owner;

    public CacheSlot(EventSink owner) {
        // Rejects a null owner.
        owner.getClass();
        this.owner = owner;
    }
}
