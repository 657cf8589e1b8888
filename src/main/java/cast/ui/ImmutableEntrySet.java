/*
 * Read-only set of a map's entries: membership is checked against the map, while iteration,
 * copying and size come from stored fields and a list view.
 */
package cast.ui;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet<K, V> extends ReadOnlySet<Map.Entry<K, V>> {
    @Override
    public final boolean contains(Object object) {
        // An entry is contained only if its value is non-null and equals the map's value for its
        // key; for example, (k, null) is never found, and (k, 2) is found when the map holds k=2.
        if (object instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
            Object k = entry.getKey();
            Object v = entry.getValue();
            return v != null && v.equals(map.get(k));
        }
        return false;
    }

    @Override
    public final UnmodifiableIterator<Map.Entry<K, V>> typedIterator() {
        // Iteration goes through the list view, so its order matches that view.
        return (UnmodifiableIterator) listView().iterator();
    }

    @Override
    public final Iterator iterator() {
        return typedIterator();
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        return listView().copyIntoArray(dst, offset);
    }

    @Override
    public final ReadOnlyList<Map.Entry<K, V>> asList() {
        return new EntryList(this);
    }

    public final transient ReadOnlyMap<K, V> map;
    public final transient Object[] entries;
    public final transient int offset;
    public final transient int size;

    public ImmutableEntrySet(ReadOnlyMap<K, V> map, Object[] entries, int offset, int size) {
        this.map = map;
        this.entries = entries;
        this.offset = offset;
        this.size = size;
    }

    /**
     * Static accessors that read the size and the backing array of the given set.
     */
    public static int sizeOf(ImmutableEntrySet t) {
        return t.size;
    }

    public static Object[] entriesOf(ImmutableEntrySet t) {
        return t.entries;
    }
}
