/*
 * Forwards every read and navigation call to a list iterator of the wrapped list and throws
 * UnsupportedOperationException from remove, set and add, so the list cannot be changed through
 * it.
 */
package ads.internal;

import java.util.ListIterator;

/** A list iterator over an UnmodifiableList's delegate that rejects every change. */
public final class UnmodifiableListIterator implements ListIterator<String> {
    public final ListIterator<String> delegate;

    public UnmodifiableListIterator(UnmodifiableList list, int index) {
        // The start index goes straight to the delegate's listIterator, which under the List
        // contract throws IndexOutOfBoundsException outside 0 to size; index 0 starts before the
        // first element.
        this.delegate = UnmodifiableList.getDelegate(list).listIterator(index);
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final String next() {
        return this.delegate.next();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final String previous() {
        return this.delegate.previous();
    }

    @Override
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(String s) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(String s) {
        throw new UnsupportedOperationException();
    }
}
