/*
 * Wraps another map entry whose value is a LazyField. The key passes straight through, reads
 * return the parsed message, and writes replace it inside the existing LazyField, so the wrapped
 * entry itself is never reassigned.
 */
package c.g.a.c.j.c;

import java.util.Map;

import ads.internal.LazyField;
import ads.internal.MessageLite;
import ads.internal.StringHolder;

/** An entry whose value is held in a LazyField: it reads and sets the field's message. */
public final class db<K> implements Map.Entry<K, Object> {
    public final Map.Entry<K, LazyField> entry;

    public db(Map.Entry<K, LazyField> entry, StringHolder unused) {
        this.entry = entry;
    }

    @Override
    public K getKey() {
        return entry.getKey();
    }

    /** The field's message, where it holds one parsed; null for a field that has none. */
    @Override
    public Object getValue() {
        LazyField field = entry.getValue();
        return field == null ? null : field.messageValue;
    }

    /** Sets the field's message (its bytes are dropped with the old one); gives the old message. */
    @Override
    public Object setValue(Object value) {
        // Rejecting anything that is not a message keeps messageValue typed; null is rejected here
        // too, because instanceof is false for it.
        if (!(value instanceof MessageLite)) {
            throw new IllegalArgumentException("not a message: " + value);
        }
        LazyField field = entry.getValue();
        Object old = field.messageValue;
        field.messageValue = (MessageLite) value;
        // Clearing the bytes keeps them from still standing for the old message.
        field.byteValue = null;
        return old;
    }
}
