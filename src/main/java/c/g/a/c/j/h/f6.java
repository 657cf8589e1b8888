/*
 * Implements a growable list of primitive floats on top of AbstractProtoList. Values are stored in
 * array d, and e counts how many slots are in use. Methods that change the list call
 * ensureMutable() first, check indexes through g(), shift values with System.arraycopy, and bump
 * modCount when the size changes. A shared empty instance, c_4, is made immutable when the class
 * loads. mutableCopyWithCapacity produces a copy that has its own array.
 */
package c.g.a.c.j.h;

import ads.internal.AbstractProtoList;
import ads.internal.ProtoList;
import ads.internal.RandomAccessMarker;
import ads.internal.Utf8Helper;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

import app.strings.StringDecoder;

public final class f6 extends AbstractProtoList implements RandomAccess, ProtoList, RandomAccessMarker {
    private static String[] decodedStrings;
    public static final f6 c_4;
    /**
     * Backing store: only the first e slots hold list values, and the rest is spare capacity.
     */
    public float[] d;
    /**
     * Count of live elements; size() returns it.
     */
    public int e;

    /**
     * Starts with room for ten floats and no elements.
     */
    public f6() {
        this(new float[10], 0);
    }

    /**
     * Uses the given array directly and does not copy it.
     */
    public f6(final float[] d, final int e) {
        this.d = d;
        this.e = e;
    }

    @Override
    public final void add(final int index, final Object o) {
        final float value = (Float) o;
        // ensureMutable() runs before any change is made. An index equal to e is allowed and appends at the
        // end.
        this.ensureMutable();
        if (index < 0 || index > this.e) {
            throw new IndexOutOfBoundsException(this.h(index));
        }
        final float[] values = this.d;
        if (this.e < values.length) {
            // When there is spare room, this shifts elements index through e-1 one slot right to
            // open the target slot.
            System.arraycopy(values, index, values, index + 1, this.e - index);
        }
        else {
            // Grows the backing array by half when it is full.
            final float[] grown = new float[this.e * 3 / 2 + 1];
            // Example: when the list is full at 10 elements, the new array holds 16. Values before
            // index keep their place, and values from index onward land one slot later, which
            // leaves index free.
            System.arraycopy(values, 0, grown, 0, index);
            System.arraycopy(this.d, index, grown, index + 1, this.e - index);
            this.d = grown;
        }
        this.d[index] = value;
        ++this.e;
        ++modCount;
    }

    @Override
    public final boolean add(final Object o) {
        // The argument is unboxed to float first, so a null or non-Float argument throws before
        // anything is added.
        this.e((Float) o);
        return true;
    }

    @Override
    public final boolean addAll(final Collection c) {
        this.ensureMutable();
        Utf8Helper.checkNotNull(c);
        // Other collections go through the generic per-element path; only another f6 is copied in
        // bulk.
        if (!(c instanceof f6)) {
            return super.addAll(c);
        }
        final f6 other = (f6) c;
        final int otherCount = other.e;
        // Adding an empty f6 leaves this list unchanged and returns false.
        if (otherCount == 0) {
            return false;
        }
        // Guards against int overflow of the new size. For example, with e = Integer.MAX_VALUE -
        // 5, adding 6 elements throws OutOfMemoryError instead of wrapping to a negative count.
        final int room = Integer.MAX_VALUE - this.e;
        if (room < otherCount) {
            throw new OutOfMemoryError();
        }
        final int newCount = this.e + otherCount;
        final float[] values = this.d;
        if (newCount > values.length) {
            // Grows to exactly the combined size, with no extra headroom.
            this.d = Arrays.copyOf(values, newCount);
        }
        System.arraycopy(other.d, 0, this.d, this.e, other.e);
        this.e = newCount;
        ++modCount;
        return true;
    }

    @Override
    public final boolean contains(final Object o) {
        return this.indexOf(o) != -1;
    }

    /**
     * Appends one float. When the array is full it grows by the same e * 3 / 2 + 1 rule as
     * add(int, Object); the + 1 lets an empty zero-length array grow to 1.
     */
    public final void e(final float value) {
        this.ensureMutable();
        if (this.e == this.d.length) {
            final float[] grown = new float[this.e * 3 / 2 + 1];
            System.arraycopy(this.d, 0, grown, 0, this.e);
            this.d = grown;
        }
        this.d[this.e++] = value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Lists that are not f6 fall back to element-by-element comparison in the superclass.
        if (!(o instanceof f6)) {
            return super.equals(o);
        }
        final f6 other = (f6) o;
        if (this.e != other.e) {
            return false;
        }
        final float[] values = other.d;
        for (int i = 0; i < this.e; ++i) {
            // Compares bit patterns, so NaN equals NaN while 0.0f and -0.0f differ, unlike
            // indexOf, which uses ==.
            if (Float.floatToIntBits(this.d[i]) != Float.floatToIntBits(values[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Throws unless 0 <= index < e. For example, with 3 elements, index 3 fails.
     */
    public final void g(final int index) {
        if (index < 0 || index >= this.e) {
            throw new IndexOutOfBoundsException(this.h(index));
        }
    }

    @Override
    public final Object get(final int index) {
        this.g(index);
        return this.d[index];
    }

    /**
     * Builds the out-of-range message from two stored text pieces placed around the index,
     * followed by the current size.
     */
    public final String h(final int index) {
        return Array.get(decodedStrings, 0).toString() + index + Array.get(decodedStrings, 1).toString() + this.e;
    }

    @Override
    public final int hashCode() {
        // Uses the same formula as List.hashCode, and Float.hashCode is floatToIntBits, so an f6
        // and another list with equal elements hash alike.
        int hash = 1;
        for (int i = 0; i < this.e; ++i) {
            hash = hash * 31 + Float.floatToIntBits(this.d[i]);
        }
        return hash;
    }

    @Override
    public final int indexOf(final Object o) {
        // Non-Float arguments, including null, are never found.
        if (!(o instanceof Float)) {
            return -1;
        }
        final float floatValue = (Float) o;
        for (int count = this.e, i = 0; i < count; ++i) {
            // Uses ==, so a NaN is never found and 0.0f matches -0.0f.
            if (this.d[i] == floatValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(final int capacity) {
        // The copy must hold every current element; any extra capacity is left as zero-filled
        // spare slots.
        if (capacity < this.e) {
            throw new IllegalArgumentException();
        }
        return new f6(Arrays.copyOf(this.d, capacity), this.e);
    }

    @Override
    public final Object remove(final int index) {
        this.ensureMutable();
        this.g(index);
        final float removed = this.d[index];
        // Shifts only when the removed element is not the last. For example, with 4 elements,
        // remove(1) moves the values at 2 and 3 down by one.
        if (index < this.e - 1) {
            System.arraycopy(this.d, index + 1, this.d, index, this.e - index - 1);
        }
        --this.e;
        ++modCount;
        return removed;
    }

    @Override
    public final void removeRange(final int start, final int end) {
        this.ensureMutable();
        if (end < start) {
            throw new IndexOutOfBoundsException(Array.get(decodedStrings, 2).toString());
        }
        final float[] values = this.d;
        // Moves the tail starting at end down to start and shrinks e by the range length. For
        // example, with e = 6, removeRange(1, 3) copies three values and leaves e = 4.
        System.arraycopy(values, end, values, start, this.e - end);
        this.e -= end - start;
        ++modCount;
    }

    @Override
    public final Object set(final int index, final Object o) {
        // Replaces the value in place without touching modCount, since the size stays the same.
        final float value = (Float) o;
        this.ensureMutable();
        this.g(index);
        final float previous = this.d[index];
        this.d[index] = value;
        return previous;
    }

    @Override
    public final int size() {
        return this.e;
    }

    static {
        final String[] encoded = {"ScKit-34c1577f67a480225a2c61d8dd39b795", "ScKit-b3eead251551d54d3090e463500ccff4",
                "ScKit-d5059d95cb91c3d8ecf5d1b997766d6781ce8fe5be7d55a7b87b3ecae128e9bb"};
        final String[] decoded = new String[3];
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decodedStrings = decoded;
        // A shared empty instance with a zero-length array. makeImmutable() is called on it once when the
        // class loads.
        c_4 = new f6(new float[0], 0);
        c_4.makeImmutable();
    }
}
