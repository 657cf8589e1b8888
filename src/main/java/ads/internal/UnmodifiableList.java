package ads.internal;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * A read-only view. Reads go to delegate, so changes made through delegate show here.
 */
public final class UnmodifiableList extends AbstractList implements RandomAccess, RawStringList {
    public final RawStringList delegate;
    private static String[] strings;

    public UnmodifiableList(RawStringList delegate) {
        this.delegate = delegate;
    }

    public static RawStringList getDelegate(UnmodifiableList list) {
        return list.delegate;
    }

    @Override
    public final Object get(int i) {
        // Requires delegate to be a StringArrayStore. Any other RawStringList throws
        // ClassCastException here.
        return ((StringArrayStore) this.delegate).get(i);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final Iterator<String> iterator() {
        return new StringIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int i) {
        return new UnmodifiableListIterator(this, i);
    }

    /**
     * Every update attempt throws UnsupportedOperationException. Inherited add, set and remove
     * also throw.
     */
    @Override
    public final void rejectUpdate(ByteData data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List<?> asRawList() {
        return this.delegate.asRawList();
    }

    @Override
    public final RawStringList asWrapper() {
        // Already a wrapper, so it returns itself instead of wrapping again.
        return this;
    }

    @Override
    public final Object getRaw(int i) {
        return this.delegate.getRaw(i);
    }
}
