/*
 * Iterates a SortedArrayMap's entries, first its indexed entry list by position, then its overflow
 * map through a lazily made iterator. index marks the last list position returned, and removable
 * lets remove run only once after each next.
 */
package ads.internal;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.Map;

import app.strings.StringDecoder;

public final class MapEntryIterator implements Iterator
{
    private static String[] strings = {StringDecoder.decode((new String[]{"ScKit-ae9a195de01fe261853f3b04b19d37b0822bf23f52d08a5f0dbdc7f73fb0c36fc25bb95bf3ec78b9a68bb9587f5b1a6e"})[0])};
    public int index;
    public Iterator<Map.Entry> entryIterator;
    public boolean removable;
    public final SortedArrayMap owner;

    public MapEntryIterator(SortedArrayMap owner, StringHolder access)
    {
        this.owner = owner;
        this.index = -1;
    }

    public final Iterator<Map.Entry> getEntryIterator()
    {
        if (this.entryIterator == null)
        {
            this.entryIterator = SortedArrayMap.getOverflow(this.owner).entrySet().iterator();
        }
        return this.entryIterator;
    }

    @Override
    public final boolean hasNext()
    {
        return (this.index + 1 < SortedArrayMap.getEntries(this.owner).size()) || ((!SortedArrayMap.getOverflow(this.owner).isEmpty()) && (this.getEntryIterator().hasNext()));
    }

    @Override
    public final Object next()
    {
        this.removable = true;
        return (Map.Entry)((++this.index < SortedArrayMap.getEntries(this.owner).size()) ? SortedArrayMap.getEntries(this.owner).get(this.index) : this.getEntryIterator().next());
    }

    @Override
    public final void remove()
    {
        if (!this.removable)
        {
            throw new IllegalStateException(Array.get(strings, 0).toString());
        }
        this.removable = false;
        SortedArrayMap.ensureMutable(this.owner);
        if (this.index < SortedArrayMap.getEntries(this.owner).size())
        {
            // The post-decrement steps index back so the next call's increment lands on the entry
            // that shifted into the removed slot: with list a, b, c and b just returned at index
            // 1, removal leaves index 0 and next returns c at index 1.
            SortedArrayMap.removeByIndex(this.owner, this.index--);
            return;
        }
        this.getEntryIterator().remove();
    }
}
