/*
 * getRaw returns an element as stored, possibly bytes rather than a String, and addBytes appends a
 * ByteString without turning it into text.
 */
package ads.internal;

import java.util.List;

/** A repeated string field whose elements may still be held as bytes. */
public interface LazyStringList extends List<String> {
    Object getRaw(int index);

    void addBytes(ByteString element);

    List<?> asUnmodifiableList();

    LazyStringList mutableCopy();
}
