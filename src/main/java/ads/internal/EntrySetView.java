/*
 * Presents a SortedArrayMap's entries as a live Set. Each iteration starts a fresh
 * MapEntryIterator over the owner, and size asks the owner every time, so the view follows later
 * changes to the map.
 */
package ads.internal;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** The entry set of a SortedArrayMap: its array entries, then its overflow entries. */
public final class EntrySetView extends AbstractSet<Map.Entry> {
    public final SortedArrayMap owner;

    public EntrySetView(SortedArrayMap owner, StringHolder unused) {
        this.owner = owner;
    }

    @Override
    public final Iterator<Map.Entry> iterator() {
        return new MapEntryIterator(this.owner, null);
    }

    @Override
    public final int size() {
        return this.owner.size();
    }
}
