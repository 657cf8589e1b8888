/*
 * Keeps a map from field descriptors to values and checks each value against the Java type its
 * descriptor declares before storing it. Repeated fields must be given a List, which is stored as
 * a fresh copy once every element passes the check. makeImmutable freezes the map once. The shared
 * DEFAULT_INSTANCE, returned by empty(), is built frozen and has no entries. clone rebuilds a
 * mutable set through setField, and equals and hashCode look only at the map.
 */
package ads.internal;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.strings.StringDecoder;

public final class FieldSet<T extends MessageDescriptor<T>> {
    private static String[] strings;
    public static final FieldSet DEFAULT_INSTANCE;

    public boolean immutable;

    public final SortedArrayMap<T, Object> fields;

    public boolean preservedFlag;

    static {
        String[] strArr = {StringDecoder.decode("ScKit-f53c4bcbebfb670073e5e75064eb388ce9910c56441a337203ce263a50fbed6173ce19f657aa4cd676f10a2f6f37d1d4ac1d1ed9b6e5578c75a6d4b979fb135c2aad3c5cf87796fb0cd3ead1df3ef33fe23f0ce128b7b503682d651a4080d3e60598a3750826a0177a91af02cb66da16"), StringDecoder.decode("ScKit-f53c4bcbebfb670073e5e75064eb388ce9910c56441a337203ce263a50fbed6173ce19f657aa4cd676f10a2f6f37d1d4cbc59d3f4dc7736287c7c5f6b41cb60e")};
        strings = strArr;
        DEFAULT_INSTANCE = new FieldSet(true);
    }

    public FieldSet() {
        this.fields = new FieldMap(16);
    }

    /**
     * The flag argument is ignored, so this constructor always yields a frozen, empty set. The
     * second makeImmutable call finds immutable already true and does nothing.
     */
    public FieldSet(boolean immutableInstance) {
        FieldMap fieldMap = new FieldMap(0);
        this.fields = fieldMap;
        makeImmutable();
        makeImmutable();
    }

    public static <T extends MessageDescriptor<T>> FieldSet<T> empty() {
        return DEFAULT_INSTANCE;
    }

    // Throws if the value does not match the Java type of the field.
    public static final void checkValueType(MessageDescriptor descriptor, Object value) {
        FieldType fieldType = descriptor.getLiteType();
        Utf8Helper.checkNotNull(value);
        FieldType firstFieldType = FieldType.FIRST;
        JavaType firstJavaType = JavaType.FIRST;
        boolean valid;
        // The ordinal selects the accepted classes, from Integer at 0 through MessageLite at 8. An
        // ordinal past 8 accepts nothing, so any value fails.
        switch (fieldType.getJavaType().ordinal()) {
            case 0:
                valid = value instanceof Integer;
                break;
            case 1:
                valid = value instanceof Long;
                break;
            case 2:
                valid = value instanceof Float;
                break;
            case 3:
                valid = value instanceof Double;
                break;
            case 4:
                valid = value instanceof Boolean;
                break;
            case 5:
                valid = value instanceof String;
                break;
            case 6:
                // Bytes fields accept either a ByteString or a raw byte[].
                valid = value instanceof ByteString || value instanceof byte[];
                break;
            case 7:
                // Enum fields accept the raw Integer number as well as an ProtoEnum.
                valid = value instanceof Integer || value instanceof ProtoEnum;
                break;
            case 8:
                valid = value instanceof MessageLite;
                break;
            default:
                valid = false;
                break;
        }
        if (valid) {
            return;
        }
        // The message is formatted from the field number, the expected Java type and the class
        // name of the rejected value.
        Object[] args = {descriptor.getNumber(), descriptor.getLiteType().getJavaType(), value.getClass().getName()};
        String message = String.format(Array.get(strings, 0).toString(), args);
        throw new IllegalArgumentException(message);
    }

    public final void makeImmutable() {
        // The flag makes repeat calls no-ops, so the map is frozen at most once.
        if (!this.immutable) {
            this.fields.makeImmutable();
            this.immutable = true;
        }
    }

    public final void setField(T descriptor, Object value) {
        Object stored = value;
        if (descriptor.isRepeated()) {
            if (!(value instanceof List)) {
                throw new IllegalArgumentException(Array.get(strings, 1).toString());
            }
            // Copying keeps later changes to the caller's list out of the stored value. Every
            // element is checked before put, so one bad element leaves the field as it was.
            List list = new ArrayList<>();
            list.addAll((List) value);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                checkValueType(descriptor, list.get(i));
            }
            stored = list;
        } else {
            checkValueType(descriptor, value);
        }
        this.fields.put(descriptor, stored);
    }

    @Override
    public final Object clone() {
        // The copy starts mutable even when this set is frozen. Going through setField re-checks
        // each value and copies each repeated list again.
        FieldSet fieldSet = new FieldSet();
        for (int i2 = 0; i2 < this.fields.entryCount(); i2++) {
            Map.Entry<T, Object> entry = this.fields.getEntry(i2);
            fieldSet.setField(entry.getKey(), entry.getValue());
        }
        // Entries reached by index are written first, then those from entriesIterable; put
        // replaces the value of any key written earlier.
        for (Map.Entry<T, Object> entry2 : this.fields.entriesIterable()) {
            fieldSet.setField(entry2.getKey(), entry2.getValue());
        }
        fieldSet.preservedFlag = this.preservedFlag;
        return fieldSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSet)) {
            return false;
        }
        // Only the entries are compared; the immutable flag and preservedFlag do not affect
        // equality or the hash.
        return this.fields.equals(((FieldSet) obj).fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }
}
