/*
 * Presents the immutable entry set's interleaved key/value array as a read-only list of entries.
 * Each entry is built on demand from the array.
 */
package cast.ui;

import java.util.AbstractMap;
import java.util.Map;

/**
 * The entries of an ImmutableEntrySet as a list. Its array holds keys and values in turn; the
 * set's offset (0 or 1) says where the first key stands.
 */
public final class EntryList<K, V> extends ReadOnlyList<Map.Entry<K, V>> {
    public final ImmutableEntrySet<K, V> set;

    public EntryList(ImmutableEntrySet<K, V> set) {
        this.set = set;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map.Entry<K, V> get(int index) {
        // The index is checked against the set's size before the array is touched.
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException(index + " of " + size());
        }
        Object[] entries = ImmutableEntrySet.entriesOf(set);
        // The offset swaps the key and value slots. With offset 0, index 1 reads the key at 2 and
        // the value at 3; with offset 1, the key is at 3 and the value at 2.
        int keyIndex = 2 * index + set.offset;
        return new AbstractMap.SimpleImmutableEntry<>((K) entries[keyIndex], (V) entries[2 * index + (set.offset ^ 1)]);
    }

    @Override
    public int size() {
        return ImmutableEntrySet.sizeOf(set);
    }
}
