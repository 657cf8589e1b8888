/*
 * Iterates over the strings in the list that UnmodifiableList.getDelegate returns for the given
 * list, forwarding hasNext and next to that list's iterator. remove always throws, so the
 * underlying list cannot be changed through this iterator.
 */
package ads.internal;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    private static String[] keys;
    public final UnmodifiableList owner;
    public final Iterator<String> delegate;

    public StringIterator(UnmodifiableList list) {
        super();
        this.owner = list;
        this.delegate = UnmodifiableList.getDelegate(list).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return (String) this.delegate.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
