/*
 * Abstract contract for freezing and merging list fields that are reached by raw offsets inside
 * message objects; the constructor discards its argument.
 */
package ads.internal;

/** Freezes and merges a message's list fields, found at a field offset. */
public abstract class EventOwner {
    public EventOwner(StringHolder unused) {
    }

    public abstract void makeImmutableListAt(Object message, long offset);

    public abstract <E> void mergeListsAt(Object message, Object other, long offset);
}
