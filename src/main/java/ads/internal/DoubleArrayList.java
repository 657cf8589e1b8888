/*
 * Stores primitive doubles in a growable array and exposes them as a list of boxed Double values.
 * elements holds the values, and size counts how many leading slots are in use; slots from size up
 * to elements.length are spare capacity. Each mutating method first calls ensureMutable, and EMPTY
 * is marked immutable right after it is created. Bounds failures report a message built from two
 * decoded keys placed around the index and the size.
 */
package ads.internal;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

import app.strings.StringDecoder;

public final class DoubleArrayList extends AbstractProtoList implements RandomAccess, ProtoList, RandomAccessMarker {
    private static String[] keys;
    public static final DoubleArrayList EMPTY;
    public double[] elements;
    public int size;

    static {
        String[] encoded = {"ScKit-34c1577f67a480225a2c61d8dd39b795", "ScKit-b3eead251551d54d3090e463500ccff4", "ScKit-d5059d95cb91c3d8ecf5d1b997766d6781ce8fe5be7d55a7b87b3ecae128e9bb"};
        String[] array2 = new String[3];
        array2[0] = StringDecoder.decode(encoded[0]);
        array2[2] = StringDecoder.decode(encoded[2]);
        array2[1] = StringDecoder.decode(encoded[1]);
        DoubleArrayList.keys = array2;
        EMPTY = new DoubleArrayList(new double[0], 0);
        DoubleArrayList.EMPTY.makeImmutable();
    }

    public DoubleArrayList() {
        // Starts with room for ten values and no elements.
        this(new double[10], 0);
    }

    /**
     * Takes the array as is, without copying it. size must not exceed dArr.length, since later
     * appends write at elements[size].
     */
    public DoubleArrayList(double[] dArr, int i) {
        this.elements = dArr;
        this.size = i;
    }

    @Override
    public final void add(int i, Object obj) {
        // Unboxing happens before the mutability and bounds checks, so a null or non-Double
        // argument fails first, in the cast or the unboxing.
        double dd = ((Double) obj).doubleValue();
        ensureMutable();
        // Inserting at i == size appends; any other index outside 0..size is rejected.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        if (this.size < this.elements.length) {
            System.arraycopy(this.elements, i, this.elements, i + 1, this.size - i);
        } else {
            // A full array grows to size * 3 / 2 + 1, e.g. 10 becomes 16. The two halves are
            // copied separately so that a gap is left at index i.
            double[] dArr = new double[(((this.size * 3) / 2) + 1)];
            System.arraycopy(this.elements, 0, dArr, 0, i);
            System.arraycopy(this.elements, i, dArr, i + 1, this.size - i);
            this.elements = dArr;
        }
        this.elements[i] = dd;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean add(Object obj) {
        addDouble(((Double) obj).doubleValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Utf8Helper.checkNotNull(collection);
        // Other collections fall back to the superclass's element-by-element path; only another
        // DoubleArrayList is copied in bulk.
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }
        DoubleArrayList other = (DoubleArrayList) collection;
        int i = other.size;
        if (i == 0) {
            return false;
        }
        // Written as a subtraction so that the check itself cannot overflow int when size + i
        // would.
        if (2147483647 - this.size < i) {
            throw new OutOfMemoryError();
        }
        int i2 = this.size + i;
        // Grows to exactly the needed length with no slack: size 3 and capacity 5, plus 4 more,
        // gives an array of 7.
        if (i2 > this.elements.length) {
            this.elements = Arrays.copyOf(this.elements, i2);
        }
        System.arraycopy(other.elements, 0, this.elements, this.size, other.size);
        this.size = i2;
        this.modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    public final void addDouble(double d) {
        ensureMutable();
        // Uses the same growth rule as insertion: a full array of length 0 becomes 1, and one of
        // length 10 becomes 16.
        if (this.size == this.elements.length) {
            double[] dArr = new double[(((this.size * 3) / 2) + 1)];
            System.arraycopy(this.elements, 0, dArr, 0, this.size);
            this.elements = dArr;
        }
        double[] dArr2 = this.elements;
        int i = this.size;
        this.size = i + 1;
        dArr2[i] = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleArrayList)) {
            return super.equals(obj);
        }
        DoubleArrayList other = (DoubleArrayList) obj;
        if (this.size != other.size) {
            return false;
        }
        double[] dArr = other.elements;
        for (int i = 0; i < this.size; i++) {
            // Compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0; hashCode hashes
            // the same bits.
            if (Double.doubleToLongBits(this.elements[i]) != Double.doubleToLongBits(dArr[i])) {
                return false;
            }
        }
        return true;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Double.valueOf(this.elements[i]);
    }

    public final String outOfBoundsMessage(int i) {
        int i2 = this.size;
        return new StringBuilder(35).append(keys[0].toString()).append(i).append(keys[1].toString()).append(i2).toString();
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            i = (i * 31) + Utf8Helper.hashLong(Double.doubleToLongBits(this.elements[i2]));
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // Uses == rather than bit patterns, so a NaN is never found and 0.0 matches -0.0; contains
        // inherits this behaviour.
        if (!(obj instanceof Double)) {
            return -1;
        }
        double d = ((Double) obj).doubleValue();
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (this.elements[i2] == d) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int i) {
        // The new capacity must hold every current element. Arrays.copyOf gives the copy its own
        // array.
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        return new DoubleArrayList(Arrays.copyOf(this.elements, i), this.size);
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        double d = this.elements[i];
        // Removing the last element needs no shift; otherwise the tail moves down one slot. The
        // freed slot past size keeps its old value but lies outside the list.
        if (i < this.size - 1) {
            System.arraycopy(this.elements, i + 1, this.elements, i, (this.size - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Double.valueOf(d);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        // Only an inverted range is rejected here, and i2 is exclusive. Removing [1, 3) from 5
        // elements shifts elements 3 and 4 down to 1 and 2 and leaves size 3.
        if (i2 < i) {
            throw new IndexOutOfBoundsException(keys[2].toString());
        }
        System.arraycopy(this.elements, i2, this.elements, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        double dd = ((Double) obj).doubleValue();
        ensureMutable();
        checkIndex(i);
        double d = this.elements[i];
        this.elements[i] = dd;
        return Double.valueOf(d);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
