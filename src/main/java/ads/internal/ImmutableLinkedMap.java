/*
 * Keeps a LinkedHashMap in insertion order but lets it be frozen: put, putAll, remove, clear and
 * mergeFrom call ensureMutable first, which throws UnsupportedOperationException once
 * makeImmutable has cleared the mutable flag. put and putAll also pass each key and value to
 * Utf8Helper.checkNotNull. equals and hashCode handle byte-array values by content rather than
 * identity, and EMPTY is a shared frozen empty instance.
 */
package ads.internal;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A LinkedHashMap that can be made immutable.
 *
 * @param <K> the key type.
 * @param <V> the value type.
 */
public final class ImmutableLinkedMap<K, V> extends LinkedHashMap<K, V>
{
    public static final ImmutableLinkedMap EMPTY;
    public boolean mutable = true;

    static
    {
        // EMPTY is frozen at class load, so emptyMap callers share one instance and any put,
        // remove or clear on it throws.
        EMPTY = new ImmutableLinkedMap();
        EMPTY.mutable = false;
    }

    public ImmutableLinkedMap()
    {
    }

    public ImmutableLinkedMap(Map<K, V> map)
    {
        super(map);
    }

    public static <K, V> ImmutableLinkedMap<K, V> emptyMap()
    {
        return EMPTY;
    }

    /**
     * Byte arrays go to Utf8Helper.hashBytes instead of their identity hashCode, which would
     * differ for two arrays that equals treats as equal; a ProtoEnum key or value makes hashing
     * throw.
     */
    public static int hashCodeOf(Object value)
    {
        if (value instanceof byte[])
            return Utf8Helper.hashBytes((byte[])value);
        if (value instanceof ProtoEnum)
            throw new UnsupportedOperationException();
        return value.hashCode();
    }

    /**
     * Copies the data from another map into this map. Does nothing if the
     * other Map is empty.
     *
     * @param other the map to copy from.
     */
    public final void mergeFrom(ImmutableLinkedMap<K, V> other)
    {
        // The mutability check runs before the empty test, so merging into a frozen map throws
        // even when other is empty.
        this.ensureMutable();
        if (!other.isEmpty())
            putAll(other);
    }

    @Override
    public final void clear()
    {
        this.ensureMutable();
        super.clear();
    }

    /**
     * Creates a mutable copy of this map.
     *
     * @return a copy of this map.
     */
    public final ImmutableLinkedMap<K, V> mutableCopy()
    {
        // The copy is mutable even when this map is frozen, because a new instance starts with
        // mutable set to true.
        if (this.isEmpty())
            return new ImmutableLinkedMap<K, V>();
        return new ImmutableLinkedMap<K, V>(this);
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet()
    {
        return (this.isEmpty()) ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object other)
    {
        if (!(other instanceof Map))
            return false;
        if (this == other)
            return true;

        Map map2 = (Map)other;
        int size = this.size();
        int tempSize = map2.size();
        if (size != tempSize)
            return false;

        for (Map.Entry<K, V> entry : this.entrySet())
        {
            if (!map2.containsKey(entry.getKey()))
                return false;
            Object value = entry.getValue();
            Object otherValue = map2.get(entry.getKey());
            if (value instanceof byte[] && otherValue instanceof byte[])
            {
                if (!Arrays.equals((byte[])value, (byte[])otherValue))
                    return false;
            }
            else if (!value.equals(otherValue))
                return false;
        }
        return true;
    }

    public final void makeImmutable()
    {
        this.mutable = false;
    }

    public final boolean isMutable()
    {
        return this.mutable;
    }

    @Override
    public final int hashCode()
    {
        // Summing key hash XOR value hash makes the result independent of entry order; an empty
        // map gives 0.
        int count = 0;
        for (Map.Entry<K, V> entry : this.entrySet())
        {
            count += hashCodeOf(entry.getKey()) ^ hashCodeOf(entry.getValue());
        }
        return count;
    }

    public final void ensureMutable()
    {
        if (!this.mutable)
            throw new UnsupportedOperationException();
    }

    @Override
    public final V put(K key, V value)
    {
        this.ensureMutable();
        Utf8Helper.checkNotNull(key);
        Utf8Helper.checkNotNull(value);
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map)
    {
        this.ensureMutable();
        // Every pair is checked before super.putAll, so all checks finish ahead of any insertion.
        for (K k : map.keySet())
        {
            Utf8Helper.checkNotNull(k);
            V v = map.get(k);
            Utf8Helper.checkNotNull(v);
        }
        super.putAll(map);
    }

    @Override
    public final V remove(Object key)
    {
        this.ensureMutable();
        return super.remove(key);
    }
}
