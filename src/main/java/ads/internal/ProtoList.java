/*
 * RandomAccess lets callers index by position; mutableCopyWithCapacity gives a writable copy with
 * room for capacity elements.
 */
package ads.internal;

import java.util.List;
import java.util.RandomAccess;

/** A message's repeated field: writable until makeImmutable, then copied before a change. */
public interface ProtoList<E> extends List<E>, RandomAccess {
    boolean isModifiable();

    void makeImmutable();

    ProtoList<E> mutableCopyWithCapacity(int capacity);
}
