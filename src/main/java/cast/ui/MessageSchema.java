/*
 * Abstract operations on message type T: reading from and writing to a ce, merging two messages,
 * assigning fields, making a target immutable, creating a builder, sizing and hashing.
 */
package cast.ui;

import ads.internal.ProtoException;
import c.g.a.c.j.c.ce;

public abstract class MessageSchema<T,B> {
    private static String[] strings;

    public abstract void readFrom(T message, ce readerWriter) throws ProtoException;

    public abstract void writeTo(T message, ce readerWriter) throws ProtoException;

    public abstract void assignFields(Object target, T message);

    public abstract T mergeMessages(T first, T second);

    public abstract void makeImmutable(Object target);

    public abstract T newBuilder(Object source);

    public abstract int getSerializedSize(T message);

    public abstract int computeHash(T message);
}
