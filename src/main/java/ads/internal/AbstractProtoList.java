/*
 * Base for list types that stay writable until makeImmutable is called. After that call, add,
 * addAll and clear throw UnsupportedOperationException through ensureMutable. Subclasses supply
 * size and get. equals and hashCode walk those by index and follow the java.util.List rules, so
 * these lists compare equal to any list with the same elements in the same order.
 */
package ads.internal;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/** Base of the repeated-field lists: writable until makeImmutable. */
public abstract class AbstractProtoList<E> extends AbstractList<E> implements ProtoList<E> {
    /**
     * Starts true; makeImmutable clears it and nothing in this class sets it back.
     */
    public boolean isMutable = true;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        // Lists without fast indexed access are compared by AbstractList's iterator-based equals
        // instead of the get loop below.
        if (!(o instanceof RandomAccess)) {
            return super.equals(o);
        }
        List<?> other = (List<?>) o;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (!get(i).equals(other.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        for (int i = 0; i < size(); i++) {
            // Same 31-based formula as List.hashCode: elements hashing 2 then 3 give 31*(31*1+2)+3
            // = 1026.
            hashCode = (31 * hashCode) + get(i).hashCode();
        }
        return hashCode;
    }

    @Override
    public boolean add(E e) {
        // Checked first, so a frozen list throws before super is reached.
        ensureMutable();
        return super.add(e);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        ensureMutable();
        return super.addAll(c);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public final boolean isModifiable() {
        return this.isMutable;
    }

    @Override
    public final void makeImmutable() {
        this.isMutable = false;
    }

    public final void ensureMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
