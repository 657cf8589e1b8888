/*
 * Implements a sorted map that keeps its smallest keys, at most maxSize of them, in an ordered
 * list searched by binary search, and holds the rest in a TreeMap overflow. When the list is full,
 * put pushes the largest list entry into the overflow. remove refills the list from the smallest
 * overflow key. Together these keep every list key below every overflow key, and lookups try the
 * list before the overflow. makeImmutable freezes the map, after which checkMutable makes each
 * mutator throw.
 */
package ads.internal;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SortedArrayMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {

    /**
     * This is the capacity of the list part; a key whose insertion point is at or past it is
     * stored in the overflow.
     */
    public final int maxSize;
    public List<ImmutableEntry> entries;
    public Map<K, V> overflow;
    public Map<K, V> descendingOverflow;
    public boolean immutable;
    public volatile EntrySetView entrySetView;

    public SortedArrayMap(int size, StringHolder options) {
        this.maxSize = size;
        // The map starts with shared empty collections; the first put that needs them swaps in
        // real containers.
        this.entries = Collections.emptyList();
        this.overflow = Collections.emptyMap();
        this.descendingOverflow = Collections.emptyMap();
    }

    // Returns the index of the key in entries, or -(insertion point + 1) when it is absent.
    public final int binarySearch(K comparable) {
        // Comparing with the last key first answers at once for keys above every list key: with
        // keys 2, 5, 9, searching for 12 returns -4 (insertion point 3), and searching for 9
        // returns 2.
        int max = this.entries.size() - 1;
        if (max >= 0) {
            int compare = comparable.compareTo((K) this.entries.get(max).getComparableKey());
            if (compare > 0) {
                return -(max + 2);
            }
            if (compare == 0) {
                return max;
            }
        }
        int min = 0;
        // With keys 2, 5, 9, searching for 6 goes like this: mid 1 moves min to 2, mid 2 moves max
        // to 1, and the loop returns -3 (insertion point 2).
        while (min <= max) {
            int mid = (min + max) / 2;
            int compare = comparable.compareTo((K) this.entries.get(mid).getComparableKey());
            if (compare < 0) {
                max = mid - 1;
            } else {
                // This branch is reached only when compare is not negative, so passing this test
                // means the keys are equal.
                if (compare <= 0) {
                    return mid;
                }
                min = mid + 1;
            }
        }
        return -(min + 1);
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * On first need this replaces the shared empty map with a TreeMap and takes descendingOverflow
     * from that same TreeMap; later calls return the existing map.
     */
    public final SortedMap<K, V> ensureOverflowMap() {
        checkMutable();
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap<K, V> overflowMap = new TreeMap<>();
            this.overflow = overflowMap;
            this.descendingOverflow = overflowMap.descendingMap();
        }
        return (SortedMap) this.overflow;
    }

    public final V removeAtIndex(int index) {
        checkMutable();
        V removed = (V) this.entries.remove(index).getValue();
        if (!this.overflow.isEmpty()) {
            // Refill the array part with the smallest overflow entry.
            Iterator<Map.Entry<K, V>> iterator = ensureOverflowMap().entrySet().iterator();
            Map.Entry<K, V> next = iterator.next();
            this.entries.add(new ImmutableEntry(
                    this, (Comparable) next.getKey(), next.getValue()));
            // Removing through the iterator keeps the moved entry from being held in both parts.
            iterator.remove();
        }
        return removed;
    }

    public void makeImmutable() {
        // Non-empty maps are wrapped in unmodifiable views and empty ones are replaced by the
        // shared empty map. The entries list is not wrapped; put, remove and clear are stopped by
        // checkMutable instead.
        if (!this.immutable) {
            this.overflow =
                    this.overflow.isEmpty()
                            ? Collections.emptyMap()
                            : Collections.unmodifiableMap(this.overflow);
            this.descendingOverflow =
                    this.descendingOverflow.isEmpty()
                            ? Collections.emptyMap()
                            : Collections.unmodifiableMap(this.descendingOverflow);
            this.immutable = true;
        }
    }

    public final boolean isImmutable() {
        return this.immutable;
    }

    @Override
    public final void clear() {
        checkMutable();
        if (!this.entries.isEmpty()) {
            this.entries.clear();
        }
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        // A key that is not Comparable makes this cast throw ClassCastException.
        Comparable comparable = (Comparable) key;
        return binarySearch((K) comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    public final int entryCount() {
        return this.entries.size();
    }

    public final Map.Entry<K, V> getEntry(int index) {
        return this.entries.get(index);
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySetView(this, null);
        }
        return (Set<Map.Entry<K, V>>) (Set) this.entrySetView;
    }

    public final Iterable<Map.Entry<K, V>> entriesIterable() {
        // This yields only the overflow's entries, or an empty iterable when there is no overflow.
        return this.overflow.isEmpty() ? Iterators.emptyIterable() : this.overflow.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortedArrayMap)) {
            return super.equals(obj);
        }
        SortedArrayMap sortedArrayMap = (SortedArrayMap) obj;
        int size = size();
        if (size != sortedArrayMap.size()) {
            return false;
        }
        // Maps of equal size whose entries are split differently between list and overflow are
        // compared through their entry sets. Otherwise the lists are compared position by
        // position.
        int entryCount = entryCount();
        if (entryCount != sortedArrayMap.entryCount()) {
            return entrySet().equals(sortedArrayMap.entrySet());
        }
        for (int i = 0; i < entryCount; i++) {
            if (!getEntry(i).equals(sortedArrayMap.getEntry(i))) {
                return false;
            }
        }
        // When the list holds every entry, both overflows are empty, because the sizes already
        // match.
        if (entryCount != size) {
            return this.overflow.equals(sortedArrayMap.overflow);
        }
        return true;
    }

    @Override
    public final V get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int binarySearch = binarySearch((K) comparable);
        if (binarySearch >= 0) {
            return (V) this.entries.get(binarySearch).getValue();
        }
        return this.overflow.get(comparable);
    }

    @Override
    public final V put(K comparable, V value) {
        checkMutable();
        int binarySearch = binarySearch(comparable);
        if (binarySearch >= 0) {
            // A key already in the list keeps its slot; the entry's setValue replaces the value,
            // and its result is returned.
            return (V) this.entries.get(binarySearch).setValue(value);
        }
        checkMutable();
        // The first insertion swaps the shared empty list for an ArrayList sized to maxSize.
        if (this.entries.isEmpty() && !(this.entries instanceof ArrayList)) {
            this.entries = new ArrayList(this.maxSize);
        }
        int i = -(binarySearch + 1);
        // With maxSize 3 and keys 2, 5, 9, putting 12 gives index 3, so the new key goes to the
        // overflow.
        if (i >= this.maxSize) {
            return ensureOverflowMap().put(comparable, value);
        }
        // Putting 6 when the list holds 2, 5, 9 moves 9 to the overflow and leaves 2, 5, 6 in the
        // list.
        if (this.entries.size() == this.maxSize) {
            // The array part is full: move its last entry into the overflow map.
            ImmutableEntry remove = this.entries.remove(this.maxSize - 1);
            ensureOverflowMap().put((K) remove.getComparableKey(), (V) remove.getValue());
        }
        this.entries.add(i, new ImmutableEntry(this, comparable, value));
        return null;
    }

    @Override
    public final V remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int binarySearch = binarySearch((K) comparable);
        if (binarySearch >= 0) {
            return removeAtIndex(binarySearch);
        }
        // A key missing from the list, when the overflow is empty, yields null without touching
        // the overflow.
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(comparable);
    }

    @Override
    public final int hashCode() {
        // Adds the hashes of the list entries to the overflow's hash; the overflow's hash is
        // computed only when the overflow has entries.
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < entryCount(); i3++) {
            i2 += this.entries.get(i3).hashCode();
        }
        if (this.overflow.size() > 0) {
            i = this.overflow.hashCode();
        }
        return i2 + i;
    }

    @Override
    public final int size() {
        return this.entries.size() + this.overflow.size();
    }

    /**
     * Static pass-throughs that let callers holding a raw SortedArrayMap reach its mutability
     * check, list, overflow and index removal.
     */
    public static void ensureMutable(SortedArrayMap sortedArrayMap) {
        sortedArrayMap.checkMutable();
    }

    public static List getEntries(SortedArrayMap sortedArrayMap) {
        return sortedArrayMap.entries;
    }

    public static Map getOverflow(SortedArrayMap sortedArrayMap) {
        return sortedArrayMap.overflow;
    }

    public static Object removeByIndex(SortedArrayMap sortedArrayMap, int i) {
        return sortedArrayMap.removeAtIndex(i);
    }

}
