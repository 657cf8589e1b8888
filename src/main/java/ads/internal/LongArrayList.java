/*
 * A growable list of primitive longs kept in values, where only the first size slots are live.
 * Boxed List methods unbox Long arguments and use the same array, and every mutator calls
 * ensureMutable first. add at an index, remove, removeRange and addAll raise modCount; set does
 * not. EMPTY is one shared zero-length instance, made immutable at class load, and index errors
 * build their message from decoded strings and the current size.
 */
package ads.internal;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

import app.strings.StringDecoder;

public final class LongArrayList extends AbstractProtoList
    implements RandomAccess, LongList2, RandomAccessMarker {
    private static String[] strings;
  /**
   * Backing store; its length is the capacity and may exceed size.
   */
  public long[] values;
  /**
   * Number of live elements; the slots from size up to values.length are spare.
   */
  public int size;

  static {
    String[] serialized = new String[] {
      "ScKit-34c1577f67a480225a2c61d8dd39b795",
      "ScKit-b3eead251551d54d3090e463500ccff4",
      "ScKit-d5059d95cb91c3d8ecf5d1b997766d6781ce8fe5be7d55a7b87b3ecae128e9bb",
    };
    String[] result = new String[serialized.length];
    result[2] = StringDecoder.decode(serialized[2]);
    result[1] = StringDecoder.decode(serialized[1]);
    result[0] = StringDecoder.decode(serialized[0]);
    strings = result;
  }

  /**
   * Every caller of empty() gets this same object, which is why it is made immutable right after
   * it is created.
   */
  public static final LongArrayList EMPTY;

  static {
    EMPTY = new LongArrayList(new long[0], 0);
    EMPTY.makeImmutable();
  }

  public static LongArrayList empty() {
    return EMPTY;
  }

  public LongArrayList() {
    // Starts with ten spare slots and no elements.
    this(new long[DEFAULT_CAPACITY], 0);
  }

  /**
   * Keeps the given array itself rather than a copy, so size must not exceed values.length, and
   * later writes to that array show up in this list.
   */
  public LongArrayList(long[] values, int size) {
    this.values = values;
    this.size = size;
  }

  private static final int DEFAULT_CAPACITY = 10;

  public final void addLong(long element) {
    ensureMutable();
    if (size == values.length) {
      // Grows to about 1.5 times plus one: a full array of 10 becomes 16, and a zero-length array,
      // as in EMPTY, becomes 1 rather than staying at 0.
      int length = size * 3 / 2 + 1;
      long[] newValues = new long[length];
      System.arraycopy(values, 0, newValues, 0, size);
      values = newValues;
    }

    values[size++] = element;
  }

  @Override
  public final long getLong(int index) {
    checkIndex(index);
    return values[index];
  }

  @Override
  public final int size() {
    return size;
  }

  @Override
  public final void add(int index, Object element) {
    // Unboxing comes first, so a null element throws NullPointerException, and a non-Long one
    // throws ClassCastException, before the mutability or bounds checks run.
    long value = (Long) element;
    ensureMutable();
    // An index equal to size is allowed and appends.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }

    // Example: with size 3 and capacity 10, inserting at 1 moves elements 1 and 2 into slots 2 and
    // 3, then writes slot 1.
    if (size < values.length) {
      // Shift everything over to make room
      System.arraycopy(values, index, values, index + 1, size - index);
    } else {
      // Resize to 1.5x the size
      int length = size * 3 / 2 + 1;
      long[] newValues = new long[length];

      // Copy the elements before insertion point
      System.arraycopy(values, 0, newValues, 0, index);
      // Copy the elements after insertion point
      System.arraycopy(values, index, newValues, index + 1, size - index);
      values = newValues;
    }

    values[index] = value;
    size++;
    modCount++;
  }

  @Override
  public final LongList2 mutableCopyWithCapacity(int capacity) {
    // A capacity below size would cut off live elements; an equal or larger one keeps all of them
    // and pads the rest with zeros.
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    return new LongArrayList(Arrays.copyOf(values, capacity), size);
  }

  @Override
  public final boolean add(Object element) {
    addLong((Long) element);
    return true;
  }

  @Override
  public final Object get(int index) {
    return getLong(index);
  }

  @Override
  public final int indexOf(Object element) {
    // Anything that is not a Long, including null and Integer, is never found, so contains(1) on a
    // list holding 1L returns false.
    if (!(element instanceof Long)) {
      return -1;
    }

    long unboxedElement = (Long) element;
    for (int i = 0, n = size(); i < n; i++) {
      if (values[i] == unboxedElement) {
        return i;
      }
    }

    return -1;
  }

  @Override
  public final boolean contains(Object element) {
    return indexOf(element) != -1;
  }

  @Override
  public final Object remove(int index) {
    ensureMutable();
    checkIndex(index);
    long value = values[index];
    // Removing the last element needs no shift; its old value stays in the array beyond size.
    if (index < size - 1) {
      System.arraycopy(values, index + 1, values, index, size - index - 1);
    }

    size--;
    modCount++;
    return value;
  }

  @Override
  public final void removeRange(int fromIndex, int toIndex) {
    ensureMutable();
    // Only reversed bounds are rejected here; the arraycopy below throws if toIndex exceeds size
    // or fromIndex is negative.
    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException(Array.get(strings, 2).toString());
    }

    // Example: with size 5, removing [1, 3) copies elements 3 and 4 down into slots 1 and 2 and
    // leaves size at 3.
    System.arraycopy(values, toIndex, values, fromIndex, size - toIndex);
    size -= (toIndex - fromIndex);
    modCount++;
  }

  @Override
  public final Object set(int index, Object element) {
    long value = (Long) element;
    ensureMutable();
    checkIndex(index);
    long toReturn = values[index];
    values[index] = value;
    return toReturn;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LongArrayList)) {
      return super.equals(o);
    }
    LongArrayList other = (LongArrayList) o;
    // Only the first size slots are compared, so spare capacity never affects equality.
    if (size != other.size) {
      return false;
    }

    long[] arr = other.values;
    for (int i = 0; i < size; i++) {
      if (values[i] != arr[i]) {
        return false;
      }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // Starts at 1 and folds in each element with a multiplier of 31, so an empty list hashes to 1.
    int result = 1;
    for (int i = 0; i < size; i++) {
      result = (31 * result) + Utf8Helper.hashLong(values[i]);
    }
    return result;
  }

  @Override
  public final boolean addAll(Collection collection) {
    ensureMutable();

    Utf8Helper.checkNotNull(collection);

    // We specialize when adding another LongArrayList to avoid boxing elements.
    if (!(collection instanceof LongArrayList)) {
      return super.addAll(collection);
    }

    LongArrayList list = (LongArrayList) collection;
    // Adding an empty LongArrayList reports no change and leaves modCount as it was.
    if (list.size == 0) {
      return false;
    }

    // Computed as MAX_VALUE minus size so that the test itself cannot overflow int.
    int overflow = Integer.MAX_VALUE - size;
    if (overflow < list.size) {
      // We can't actually represent a list this large.
      throw new OutOfMemoryError();
    }

    int newSize = size + list.size;
    // Grows to exactly the needed length, with no spare room, unlike the 1.5x growth in addLong.
    if (newSize > values.length) {
      values = Arrays.copyOf(values, newSize);
    }

    // When a list is added to itself, list.values is the same, possibly regrown, array, so the
    // original elements are copied once after themselves.
    System.arraycopy(list.values, 0, values, size, list.size);
    size = newSize;
    modCount++;
    return true;
  }

  public final void checkIndex(int index) {
    // Valid indices run from 0 to size - 1, so an empty list rejects every index.
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }
  }

  public final String outOfBoundsMessage(int index) {
    // Places the index and the current size between the first two decoded strings.
    return Array.get(strings, 0).toString() + index + Array.get(strings, 1).toString() + size;
  }
}
