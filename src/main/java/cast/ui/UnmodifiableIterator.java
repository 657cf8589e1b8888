/*
 * Iterator base whose final remove always throws UnsupportedOperationException, so subclasses
 * can't permit removal.
 */
package cast.ui;

import java.util.Iterator;

/** An iterator that can't remove what it walks. */
public abstract class UnmodifiableIterator<E> implements Iterator<E> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
