/*
 * getLong reads an element without boxing, and mutableCopyWithCapacity narrows its return type so
 * copies stay LongList2.
 */
package ads.internal;

/** A repeated long field. */
public interface LongList2 extends ProtoList {
    long getLong(int index);

    @Override
    LongList2 mutableCopyWithCapacity(int capacity);
}
