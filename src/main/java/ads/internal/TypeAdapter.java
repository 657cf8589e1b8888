/*
 * Every operation takes the message instance as an argument, so one adapter can serve all messages
 * of its type; only newInstance creates one.
 */
package ads.internal;

/** The schema of a message type: how its messages compare, merge, freeze, size, write and parse. */
public interface TypeAdapter<T> {
    T newInstance();

    boolean isEqual(T t, T t2);

    int computeHashCode(T t);

    void mergeFrom(T t, T t2);

    void makeImmutable(T t);

    boolean isInitialized(T t);

    void parseFrom(T t, byte[] bytes, int position, int limit, CacheSlot registers) throws InvalidProtocolException;

    void writeTo(T t, OutputWriter writer);

    int getSerializedSize(T t);
}
