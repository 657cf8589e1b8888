/*
 * Fixes SortedArrayMap's value type to Object and forwards the size with a null second argument.
 */
package ads.internal;

/** The sorted map that a FieldSet keeps its fields in, by descriptor. */
public final class FieldMap<T extends MessageDescriptor<T>> extends SortedArrayMap<T, Object> {
    public FieldMap(int size) {
        super(size, null);
    }
}
