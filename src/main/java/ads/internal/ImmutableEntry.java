/*
 * A key-value entry owned by a SortedArrayMap: the key never changes, while setValue can replace
 * the value only when the owning map allows writes. Ordering uses the key's compareTo, but equals
 * and hashCode follow the Map.Entry rules over both key and value, so two entries that compare as
 * 0 can still be unequal.
 */
package ads.internal;

import java.lang.reflect.Array;
import java.util.Map;

import app.strings.StringDecoder;

/**
 * Entry of an SortedArrayMap that sorts by key alone; d is the owning map.
 */
public final class ImmutableEntry implements Map.Entry, Comparable {
    /**
     * Passed to ensureMutable before every write.
     */
    public final SortedArrayMap d;
    /**
     * Final, so the entry's sort position cannot be moved through this entry.
     */
    public final Comparable b;
    public Object c_4;
    /**
     * Holds the single separator that toString places between key and value.
     */
    private static String[] strings = {StringDecoder.decode((new String[]{"ScKit-59c247a7a006326f633755fa596b8aec"})[0])};

    /**
     * Stores map, key and value exactly as given, with no null checks.
     */
    public ImmutableEntry(SortedArrayMap map, Comparable key, Object value) {
        this.d = map;
        this.b = key;
        this.c_4 = value;
    }

    @Override
    public final int compareTo(Object another) {
        // Throws ClassCastException if another is not a ImmutableEntry, and NullPointerException on a null
        // key.
        return this.b.compareTo(((ImmutableEntry) another).b);
    }

    public final Comparable getComparableKey() {
        return this.b;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        // Accepts any Map.Entry; g compares null-safely, so two null keys count as equal.
        if (!(g(this.b, entry.getKey()) && g(this.c_4, entry.getValue()))) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.b;
    }

    @Override
    public final Object getValue() {
        return this.c_4;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int valueHash = 0;
        if (this.b == null) {
            hashCode = 0;
        } else {
            hashCode = this.b.hashCode();
        }
        if (this.c_4 != null) {
            valueHash = this.c_4.hashCode();
        }
        // Map.Entry rule: key hash XOR value hash, null counting as 0; e.g. hashes 6 and 3 give 5.
        return valueHash ^ hashCode;
    }

    @Override
    public final Object setValue(Object value) {
        // Runs before the value changes, so if SortedArrayMap.ensureMutable throws, the old value stays.
        SortedArrayMap.ensureMutable(this.d);
        // Returns the previous value, as Map.Entry requires.
        Object previous = this.c_4;
        this.c_4 = value;
        return previous;
    }

    /**
     * Null-safe equality used by equals: null matches only null, and otherwise a's equals decides.
     */
    public static final boolean g(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }

    @Override
    public final String toString() {
        // String.valueOf turns a null key or value into "null" instead of throwing.
        String valueOf = String.valueOf(this.b);
        String valueOf2 = String.valueOf(this.c_4);
        // Capacity allows one separator character; the builder grows if more is needed.
        StringBuilder stringBuilder = new StringBuilder((valueOf.length() + 1) + valueOf2.length());
        stringBuilder.append(valueOf);
        // The separator is the only element of strings.
        stringBuilder.append(Array.get(strings, 0).toString());
        stringBuilder.append(valueOf2);
        return stringBuilder.toString();
    }
}
