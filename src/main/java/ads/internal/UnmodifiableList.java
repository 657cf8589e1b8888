/*
 * Presents a LazyStringList as a read-only List of String. Reads, size and raw entries pass
 * through to the delegate, iterators are built over this view, and addBytes throws; the write
 * methods inherited from AbstractList throw UnsupportedOperationException by default.
 */
package ads.internal;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableList extends AbstractList<String> implements RandomAccess, LazyStringList {
    public final LazyStringList delegate;
    private static String[] strings;

    public UnmodifiableList(LazyStringList delegate) {
        this.delegate = delegate;
    }

    /**
     * Static accessor for the underlying delegate, which is also a public field.
     */
    public static LazyStringList getDelegate(UnmodifiableList list) {
        return list.delegate;
    }

    @Override
    public final String get(int i) {
        // Requires delegate to be a LazyStringArrayList. Any other LazyStringList throws
        // ClassCastException here.
        return ((LazyStringArrayList) this.delegate).get(i);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final Iterator<String> iterator() {
        return new StringIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int i) {
        return new UnmodifiableListIterator(this, i);
    }

    @Override
    public final void addBytes(ByteString data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List<?> asUnmodifiableList() {
        return this.delegate.asUnmodifiableList();
    }

    @Override
    public final LazyStringList mutableCopy() {
        // Returns this view rather than a new list, so the result stays unmodifiable.
        return this;
    }

    @Override
    public final Object getRaw(int i) {
        return this.delegate.getRaw(i);
    }
}
