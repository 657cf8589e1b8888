/*
 * Holds a list of strings whose elements may be stored raw as String, ByteString or byte[] and are
 * decoded to String when read. Every mutating method calls ensureMutable first, and all except set
 * then bump modCount. get writes the decoded String back into the list only when the raw bytes are
 * valid UTF-8. EMPTY_LIST is frozen in a static block, and copies share the raw elements without
 * decoding them.
 */
package ads.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractProtoList<String>
    implements RandomAccess, LazyStringList {
  private static String[] strings;
  public static final LazyStringArrayList EMPTY_LIST = new LazyStringArrayList();

  static {
    // Runs straight after EMPTY_LIST is constructed, so it is already frozen when
    // EMPTY_UNMODIFIABLE_LIST is assigned and before any caller can add to it.
    EMPTY_LIST.makeImmutable();
  }

  public static final LazyStringList EMPTY_UNMODIFIABLE_LIST = EMPTY_LIST;

  /**
   * Raw element store: each entry is a String, ByteString or byte[], which is what asString and
   * get expect.
   */
  public final List<Object> list;

  @SuppressWarnings("WeakerAccess")
  public LazyStringArrayList() {
    // Starts with room for 10 elements.
    this(10);
  }

  public LazyStringArrayList(int capacity) {
    super();
    list = new ArrayList<Object>(capacity);
  }

  public LazyStringArrayList(ArrayList<Object> list) {
    this.list = list;
  }

  /** Returns a string from the raw form specified. */
  public static String asString(Object o) {
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof ByteString) {
      ByteString bs = (ByteString) o;
      return bs.toString(Utf8Helper.UTF_8);
    } else {
      // Anything that is neither a String nor a ByteString is cast to byte[], so any other type
      // throws ClassCastException.
      return Utf8Helper.toUtf8String((byte[]) o);
    }
  }

  @Override
  public void add(int index, String element) {
    ensureMutable();
    list.add(index, element);
    modCount++;
  }

  @Override
  public boolean addAll(int index, Collection<? extends String> c) {
    ensureMutable();

    // When copying from another LazyStringList, directly copy the underlying
    // elements rather than forcing them to be decoded to strings.
    Collection<?> collection = c instanceof LazyStringList ? ((LazyStringList) c).asUnmodifiableList() : c;
    boolean ret = list.addAll(index, collection);
    modCount++;
    return ret;
  }

  @Override
  public boolean addAll(Collection<? extends String> c) {
    // Appends by inserting at the current size, so it reuses the raw-copy path of the indexed
    // addAll.
    return addAll(size(), c);
  }

  @Override
  public void clear() {
    ensureMutable();
    list.clear();
    modCount++;
  }

  @Override
  public String get(int index) {
    Object o = list.get(index);
    if (o instanceof String) {
      return (String) o;
    }

    if (o instanceof ByteString) {
      ByteString bs = (ByteString) o;
      String s = bs.toString(Utf8Helper.UTF_8);
      // Only valid UTF-8 is written back as a String. Otherwise the raw element stays in the list,
      // getRaw still returns it, and each later get decodes it again.
      if (bs.isValidUtf8()) {
        list.set(index, s);
      }
      return s;
    } else {
      byte[] ba = (byte[]) o;
      String s = Utf8Helper.toUtf8String(ba);
      if (Utf8Helper.isValidUtf8(ba)) {
        list.set(index, s);
      }
      return s;
    }
  }

  @Override
  public List<?> asUnmodifiableList() {
    return Collections.unmodifiableList(list);
  }

  @Override
  public ProtoList mutableCopyWithCapacity(int capacity) {
    // A capacity below the current size throws. For example, with size 5 a capacity of 3 fails,
    // while a capacity of 5 or more copies all 5 raw elements.
    if (capacity < size()) {
      throw new IllegalArgumentException();
    }
    ArrayList<Object> newList = new ArrayList<Object>(capacity);
    newList.addAll(list);
    return new LazyStringArrayList(newList);
  }

  @Override
  public LazyStringList mutableCopy() {
    // While this list can still be modified, hand out an unmodifiable view of it.
    return isModifiable() ? new UnmodifiableList(this) : this;
  }

  @Override
  public Object getRaw(int index) {
    return list.get(index);
  }

  @Override
  public void addBytes(ByteString element) {
    ensureMutable();
    list.add(element);
    modCount++;
  }

  @Override
  public String remove(int index) {
    ensureMutable();
    Object o = list.remove(index);
    modCount++;
    // Returns the removed element decoded to a String, whatever raw form it was stored in.
    return asString(o);
  }

  @Override
  public String set(int index, String s) {
    ensureMutable();
    // Unlike add and remove, this leaves modCount unchanged; the replaced raw element is returned
    // decoded.
    return asString(list.set(index, s));
  }

  @Override
  public int size() {
    return list.size();
  }
}
