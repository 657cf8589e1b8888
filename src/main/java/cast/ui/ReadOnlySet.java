/*
 * Read-only set base whose subclasses supply a typed iterator, an array copy and a list form;
 * listView builds that list once and then keeps it.
 */
package cast.ui;

import java.util.AbstractSet;

/** A set that can't be changed (AbstractSet's writes throw); its elements can be read as a list. */
public abstract class ReadOnlySet<E> extends AbstractSet<E> {
    private transient ReadOnlyList<E> list;

    public abstract UnmodifiableIterator<E> typedIterator();

    /** Copies the elements into dst from offset on; gives the index after the last one. */
    public abstract int copyIntoArray(Object[] dst, int offset);

    /** A new list of the elements, in the set's order. */
    public abstract ReadOnlyList<E> asList();

    /** The list of the elements, made on first use. */
    public final ReadOnlyList<E> listView() {
        // Built on first call and reused after; the field is transient, so a deserialized set
        // starts with null and rebuilds the list on first use.
        if (list == null) {
            list = asList();
        }
        return list;
    }
}
