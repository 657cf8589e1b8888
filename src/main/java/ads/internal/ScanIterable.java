/*
 * Answers every iterator() call with Iterators.emptyIterator() and keeps no state.
 */
package ads.internal;

import java.util.Iterator;

public final class ScanIterable implements Iterable<Object> {
    @Override
    public final Iterator<Object> iterator() {
        return Iterators.emptyIterator();
    }

    private static String[] strings;

}
