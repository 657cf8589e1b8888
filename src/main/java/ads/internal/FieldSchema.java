/*
 * Abstract operations that a schema uses on unknown-field sets: subclasses create them, attach
 * them to or read them from a message, merge two sets, freeze a message, size a set in normal or
 * message-set form, and write it out.
 */
package ads.internal;

/** How a schema reaches a message's unknown fields. */
public abstract class FieldSchema<T, B> {
    public abstract void putLong(Object fields, int number, long value);

    public abstract Object newUnknownFieldSet();

    public abstract void setUnknownFieldSet(Object message, Object fields);

    public abstract Object getUnknownFieldSet(Object message);

    public abstract void makeImmutable(Object message);

    public abstract Object mergeUnknownFields(Object fields, Object otherFields);

    public abstract int getSerializedSize(Object fields);

    public abstract int getSerializedSizeAsMessageSet(Object fields);

    public abstract void writeTo(Object fields, OutputWriter writer);
}
