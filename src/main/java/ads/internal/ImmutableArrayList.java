/*
 * Backs a list with an array and a separate size, so the array may hold spare slots past size.
 * Every changing method calls ensureMutable first and bumps modCount, and EMPTY is a shared
 * instance frozen at class load.
 */
package ads.internal;

import java.util.Arrays;
import java.util.RandomAccess;

import app.strings.StringDecoder;

public final class ImmutableArrayList<E>
  extends AbstractProtoList<E>
  implements RandomAccess
{
  private static String[] strings;
  public final static ImmutableArrayList<Object> EMPTY;
  public E[] elements;
  public int size;

  public ImmutableArrayList(E[] elements, int size) {
    this.elements = elements;
    this.size = size;
  }

  /**
   * One shared list can serve every element type because it holds no elements and cannot be
   * changed.
   */
  @SuppressWarnings("unchecked")
  public static <E> ImmutableArrayList<E> empty() {
    return (ImmutableArrayList<E>)EMPTY;
  }

  @Override
  public final ProtoList mutableCopyWithCapacity(int minCapacity) {
    // The copy must fit every current element; Arrays.copyOf fills the extra slots with null and
    // size stays the same.
    if (minCapacity < size) {
      throw new IllegalArgumentException();
    }
    return new ImmutableArrayList(Arrays.copyOf(elements, minCapacity), size);
  }

  public final void checkIndex(int index) {
    if (index < 0 || index >= size)
      throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(index));
  }

  public final String makeOutOfBoundsExceptionMessage(int index) {
    int i = size;
    return strings[0] + index + strings[1] + i;
  }

  @Override
  public final void add(int index, E element) {
    ensureMutable();
    // Unlike checkIndex, index may equal size here, which appends at the end.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(index));
    }
    if (size < elements.length)
    {
      System.arraycopy(elements, index, elements, index + 1, size - index);
    }
    else
    {
      // Grows to size times 3/2 plus one, so a full array of length 0 becomes 1 and one of length
      // 4 becomes 7.
      Object[] arrayOfObject = new Object[size * 3 / 2 + 1];
      System.arraycopy(elements, 0, arrayOfObject, 0, index);
      System.arraycopy(elements, index, arrayOfObject, index + 1, size - index);
      elements = ((E[])arrayOfObject);
    }
    elements[index] = element;
    size += 1;
    modCount += 1;
  }

  @Override
  public final boolean add(E element)
  {
    ensureMutable();
    if (size == elements.length) {
      elements = ((E[])Arrays.copyOf(elements, size * 3 / 2 + 1));
    }
    elements[(size++)] = element;
    modCount += 1;
    return true;
  }

  @Override
  public final E get(int index) {
    checkIndex(index);
    return (E)elements[index];
  }

  @Override
  public final E remove(int index)
  {
    ensureMutable();
    checkIndex(index);
    Object oldValue = elements[index];
    // Removing the last element needs no shift.
    if (index < size - 1) {
      System.arraycopy(elements, index + 1, elements, index, size - index - 1);
    }
    size -= 1;
    modCount += 1;
    return (E)oldValue;
  }

  @Override
  public final E set(int index, E element) {
    ensureMutable();
    checkIndex(index);
    Object oldValue = elements[index];
    elements[index] = element;
    // set counts as a modification here as well.
    modCount += 1;
    return (E)oldValue;
  }

  @Override
  public final int size() {
    return size;
  }

  static {
    String[] encoded = new String[] { "ScKit-34c1577f67a480225a2c61d8dd39b795", "ScKit-b3eead251551d54d3090e463500ccff4" };
    strings = new String[] { StringDecoder.work(encoded[0]), StringDecoder.work(encoded[1]) };
    // Frozen right away, so any write through empty() is stopped by ensureMutable.
    EMPTY = new ImmutableArrayList<>(new Object[0], 0);
    EMPTY.makeImmutable();
  }
}
