/*
 * Static helpers that return shared empty values; emptyIterable hands every caller the same
 * ScanIterable, cast to whatever element type it asks for.
 */
package ads.internal;

import java.util.Collections;
import java.util.Iterator;

/** The empty iterator and iterable that the sorted map's overflow view hands out. */
public final class Iterators {
    public static final ScanIterable EMPTY_ITERABLE = new ScanIterable();

    private Iterators() {
    }

    public static <T> Iterator<T> emptyIterator() {
        return Collections.emptyIterator();
    }

    @SuppressWarnings("unchecked")
    public static <T> Iterable<T> emptyIterable() {
        return (Iterable<T>) (Iterable<?>) EMPTY_ITERABLE;
    }
}
