/*
 * Abstract contract that tests a message, finds a container's field set and makes an object
 * immutable.
 */
package ads.internal;

public abstract class FieldAccessor2<T extends MessageDescriptor<T>> {
  private static String[] strings;

  public abstract boolean accepts(MessageLite message);

  public abstract FieldSet<T> findEntry(Object container);
  public abstract void makeImmutable(Object obj);
}
