/*
 * A read-only list iterator base. set and add always throw UnsupportedOperationException, while
 * subclasses supply the traversal methods.
 */
package c.g.a.c.j.c;

import java.util.ListIterator;

import cast.ui.UnmodifiableIterator;

/** A list iterator that can't change the list it walks. */
public abstract class z1<E> extends UnmodifiableIterator<E> implements ListIterator<E> {
    @Override
    public final void set(E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(E element) {
        throw new UnsupportedOperationException();
    }
}
