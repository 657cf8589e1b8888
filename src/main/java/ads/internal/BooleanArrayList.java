/*
 * A growable list of primitive booleans presented as a List<Boolean>. Elements live in the first
 * size slots of values, and later slots are spare capacity. Inserting one element at a time grows
 * the array by half plus one, while addAll from another BooleanArrayList grows it to the exact
 * combined size in one copy. Every mutator calls ensureMutable before changing state. add at an
 * index, addAll, remove and removeRange bump modCount; set does not. Index errors are built by
 * outOfBoundsMessage.
 */
package ads.internal;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

import app.strings.StringDecoder;

public final class BooleanArrayList extends AbstractProtoList<Boolean>
        implements RandomAccess, ProtoList<Boolean>, RandomAccessMarker {

    /**
     * Entries 0 and 1 surround the index and the size in outOfBoundsMessage; entry 2 is the
     * removeRange error text.
     */
    private static final String[] messageParts = {
            /* 0 */  StringDecoder.decode("ScKit-34c1577f67a480225a2c61d8dd39b795"),
            /* 1 */  StringDecoder.decode("ScKit-b3eead251551d54d3090e463500ccff4"),
            /* 2 */  StringDecoder.decode("ScKit-d5059d95cb91c3d8ecf5d1b997766d6781ce8fe5be7d55a7b87b3ecae128e9bb")
    };

    public boolean[] values;
    public int size;

    public BooleanArrayList() {
        this(new boolean[10], 0);
    }

    /**
     * The given array becomes the storage without copying, so size must not exceed
     * elements.length.
     */
    public BooleanArrayList(boolean[] elements, int size) {
        values = elements;
        this.size = size;
    }

    @Override
    public void add(int i, Boolean element) {
        // Unboxing runs first, so a null element throws NullPointerException before the mutability
        // check.
        boolean value = element;
        ensureMutable();
        // i == size appends; any i outside 0..size is rejected.
        if (i >= 0 && i <= size) {
            boolean[] newArray;
            if (size < values.length) {
                // dopo aver controllato tutti i casi d'errore, fa un buon lavoro spostando gli elementi "avanti"
                // degli elementi dopo l'indice
                System.arraycopy(values, i, values, i + 1, size - i);
            } else {
                // aggiunge 50% di capacità più 1
                newArray = new boolean[(size * 3 / 2) + 1];
                // When the array is full, both halves are copied into the larger array around an
                // empty slot at i. For example, ten elements move into a 16-slot array.
                System.arraycopy(values, 0, newArray, 0, i);
                System.arraycopy(values, i, newArray, i + 1, size - i);
                values = newArray;
            }

            values[i] = value;
            size++;
            modCount++;
        } else {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    @Override
    public boolean add(Boolean element) {
        addValue(element);
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends Boolean> collection) {
        ensureMutable();
        Utf8Helper.checkNotNull(collection);
        // Other collection types use the inherited element-by-element path; another
        // BooleanArrayList is appended with a single arraycopy.
        if (!(collection instanceof BooleanArrayList)) {
            return super.addAll(collection);
        } else {
            BooleanArrayList another = (BooleanArrayList) collection;
            int oi = another.size;
            if (oi == 0) {
                return false;
            } else {
                int oj = size;
                // Rejects totals past Integer.MAX_VALUE before the sum can wrap negative.
                if (Integer.MAX_VALUE - oj < oi) {
                    throw new OutOfMemoryError();
                } else {
                    int newSize = oj + oi;
                    // Grows to exactly the combined size with no slack: three elements in a 4-slot
                    // array plus five more gives an 8-slot array.
                    if (newSize > values.length) {
                        values = Arrays.copyOf(values, newSize);
                    }

                    System.arraycopy(another.values, 0, values, size, another.size);
                    size = newSize;
                    modCount++;
                    return true;
                }
            }
        }
    }

    @Override
    public boolean contains(Object object) {
        return indexOf(object) != -1;
    }

    /**
     * Appends with no index check. A full array grows to size*3/2+1 (4 becomes 7), and the
     * post-increment writes at the old size.
     */
    public void addValue(boolean value) {
        ensureMutable();
        if (size == values.length) {
            int size = (this.size * 3 / 2) + 1;
            boolean[] array = new boolean[size];
            System.arraycopy(values, 0, array, 0, this.size);
            values = array;
        }

        values[size++] = value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof BooleanArrayList)) {
            return super.equals(object);
        } else {
            // Against another BooleanArrayList, only the first size entries are compared, so spare
            // capacity never affects equality.
            BooleanArrayList other = (BooleanArrayList) object;
            if (size != other.size) {
                return false;
            } else {
                boolean[] otherValues = other.values;

                for (int index = 0; index < size; ++index) {
                    if (values[index] != otherValues[index]) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    public void checkIndex(int i) {
        if (i >= 0 && i < size) {
        } else {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    @Override
    public Boolean get(int i) {
        checkIndex(i);
        return values[i];
    }

    public String outOfBoundsMessage(int i) {
        int size = this.size;
        return messageParts[0] + i + messageParts[1] + size;
    }

    @Override
    public int hashCode() {
        // Folds the elements in order as hash*31 + hashBoolean(element), starting from 1, so order
        // matters and equal lists hash alike.
        int hash = 1;

        for (int index = 0; index < size; ++index) {
            hash = hash * 31 + Utf8Helper.hashBoolean(values[index]);
        }
        return hash;
    }

    @Override
    public int indexOf(Object object) {
        // Non-Boolean arguments, including null, are never found. Otherwise the first matching
        // index is returned, and contains relies on this.
        if (!(object instanceof Boolean)) {
            return -1;
        } else {
            boolean value = (Boolean) object;
            int count = size;

            for (int index = 0; index < count; ++index) {
                if (values[index] == value) {
                    return index;
                }
            }

            return -1;
        }
    }

    @Override
    public ProtoList mutableCopyWithCapacity(int capacity) {
        // The copy holds the live elements in an array of exactly capacity slots; a capacity below
        // size is refused.
        if (capacity < size) {
            throw new IllegalArgumentException();
        } else {
            return new BooleanArrayList(Arrays.copyOf(values, capacity), size);
        }
    }


    @Override
    public Boolean remove(int index) {
        ensureMutable();
        checkIndex(index);
        boolean[] elements = values;
        boolean c = elements[index];
        int size = this.size;
        // Later elements shift left by one, and removing the last element needs no copy. The
        // vacated slot keeps its old value but lies past size.
        if (index < size - 1) {
            System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        }

        this.size--;
        modCount++;
        return c;
    }

    @Override
    public void removeRange(int fromIndex, int toIndexExclusive) {
        ensureMutable();
        // Only an inverted range is rejected here, so both bounds must already lie within 0..size.
        // Example: with size 5, the range 1 to 3 moves elements 3 and 4 into slots 1 and 2,
        // leaving size 3.
        if (toIndexExclusive < fromIndex) {
            throw new IndexOutOfBoundsException(messageParts[2]);
        } else {
            boolean[] elements = values;
            System.arraycopy(elements, toIndexExclusive, elements, fromIndex, size - toIndexExclusive);
            size -= toIndexExclusive - fromIndex;
            modCount++;
        }
    }

    @Override
    public Boolean set(int index, Boolean element) {
        boolean value = element;
        ensureMutable();
        checkIndex(index);
        boolean[] elements = values;
        boolean previous = elements[index];
        // Replacing a value is not a structural change, so modCount is left as is.
        elements[index] = value;
        return previous;
    }

    @Override
    public int size() {
        return size;
    }

    /**
     * A shared zero-capacity list that the static block marks immutable once at class load.
     */
    public static final BooleanArrayList EMPTY = new BooleanArrayList(new boolean[0], 0);

    static {
        EMPTY.makeImmutable();
    }

}
