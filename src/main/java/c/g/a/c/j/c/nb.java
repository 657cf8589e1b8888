/*
 * Works on a raw List stored at a field offset, read and written through UnsafeBytes. a() swaps in
 * a read-only wrapper, and b() merges the source's list into the target's without changing either
 * original list.
 */
package c.g.a.c.j.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.internal.StringHolder;
import ads.internal.UnsafeBytes;

/** The list schema for plain java.util.List fields, found at a field offset. */
public final class nb extends kb {
    public nb(StringHolder unused) {
        super(unused);
    }

    /** Replaces the list with a read-only view of it. */
    @Override
    public final void a(Object target, long offset) {
        List<?> list = (List<?>) UnsafeBytes.getObject(target, offset);
        if (list != null) {
            // A null list is left as it is. The wrapper is a view, so changes made through the old
            // list reference still show through it.
            UnsafeBytes.putObject(target, offset, Collections.unmodifiableList(list));
        }
    }

    /** Appends source's list to target's, in a new list where both have elements. */
    @Override
    public final <L> void b(Object target, Object source, long offset) {
        List<L> mine = (List<L>) UnsafeBytes.getObject(target, offset);
        List<L> other = (List<L>) UnsafeBytes.getObject(source, offset);
        if (other == null || other.isEmpty()) {
            return;
        }
        if (mine == null || mine.isEmpty()) {
            // When the target's list is empty, the source's list object itself is stored, so both
            // messages then share one list instead of a copy.
            UnsafeBytes.putObject(target, offset, other);
            return;
        }
        // Example: [a, b] and [c] give a new [a, b, c] with capacity 3, and both inputs stay as
        // they were.
        List<L> merged = new ArrayList<>(mine.size() + other.size());
        merged.addAll(mine);
        merged.addAll(other);
        UnsafeBytes.putObject(target, offset, merged);
    }
}
