/*
 * Gives read-only lists an index-walking iterator whose remove always throws, and a bulk copy into
 * an array; both reach elements only through the subclass's size and get.
 */
package cast.ui;

import java.util.AbstractList;
import java.util.NoSuchElementException;

/** A list that can't be changed (AbstractList's writes throw). */
public abstract class ReadOnlyList<E> extends AbstractList<E> {
    @Override
    public UnmodifiableIterator<E> iterator() {
        return new UnmodifiableIterator<E>() {
            private int index;

            @Override
            public boolean hasNext() {
                // Reads size() on every check, so the walk follows the list's length as it stands
                // at each step.
                return index < size();
            }

            @Override
            public E next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return get(index++);
            }
        };
    }

    /** Copies the elements into dst from offset on; gives the index after the last one. */
    public int copyIntoArray(Object[] dst, int offset) {
        int size = size();
        for (int i = 0; i < size; i++) {
            // dst needs room for offset plus size slots, or the write throws; offset 2 with three
            // elements fills slots 2 to 4 and returns 5.
            dst[offset + i] = get(i);
        }
        return offset + size;
    }
}
