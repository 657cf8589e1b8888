/*
 * Holds protocol buffer fields that were not recognised, as parallel arrays of tags and values
 * plus a count of used slots. Entries are added with storeField while the set is mutable, and
 * merge combines two sets into a new one. Size, write, print, equals and hash all walk the entries
 * in the order they were added. Each tag keeps its wire type in the low three bits, which picks
 * the value type: Long for varint and fixed64, ByteString for length-delimited, a nested set for
 * groups, and Integer for fixed32.
 */
package ads.internal;

import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared empty set; it is immutable, so storeField on it throws.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    public int count;
    /**
     * -1 means not yet computed. Both size methods read and fill this one cache, so whichever runs
     * first decides what the other returns.
     */
    public int memoizedSize = -1;
    public int[] tags;
    public Object[] values;
    public boolean mutable;
    private static String[] unknownFieldStrings;

    public UnknownFieldSet() {
        this(0, new int[8], new Object[8], true);
    }

    public UnknownFieldSet(int count, int[] tags, Object[] objects, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = objects;
        this.mutable = mutable;
    }

    public static UnknownFieldSet getEmpty() {
        return EMPTY;
    }

    public static UnknownFieldSet newInstance() {
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    /**
     * Returns a new mutable set with first's entries followed by second's; neither input changes.
     * Example: counts 2 and 3 give count 5, with second's entries at indexes 2 to 4.
     */
    public static UnknownFieldSet merge(UnknownFieldSet first, UnknownFieldSet second) {
        int count = first.count + second.count;
        int[] tags = Arrays.copyOf(first.tags, count);
        System.arraycopy(second.tags, 0, tags, first.count, second.count);
        Object[] values = Arrays.copyOf(first.values, count);
        System.arraycopy(second.values, 0, values, first.count, second.count);
        return new UnknownFieldSet(count, tags, values, true);
    }

    public final void makeImmutable() {
        mutable = false;
    }

    /**
     * Sizes entries in a message-set layout rather than by wire type, using the tag only for its
     * field number.
     */
    public final int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            // Every value is cast to ByteString here, so a set holding other value types fails
            // with ClassCastException.
            ByteString value = (ByteString) values[i];
            // Each entry is sized as a group: field 1 twice, field 2 with the field number, field 3 with the bytes.
            size2 += OutputWriter.computeTagSize(1) * 2
                    + OutputWriter.computeTagSize(2) + OutputWriter.computeInt32SizeNoTag(tag >>> 3)
                    + OutputWriter.computeTagSize(3) + OutputWriter.computeInt32SizeNoTag(value.size()) + value.size();
        }
        memoizedSize = size2;
        return size2;
    }

    public final int computeSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        for (int i = 0; i < count; i++) {
            int fieldNumber = tags[i];
            // Example: tag 42 is binary 101010, which gives field 5 and wire type 2
            // (length-delimited).
            int fieldNumber2 = fieldNumber >>> 3;
            // The low three bits of a tag hold the wire type.
            switch (fieldNumber & 7) {
                case 0:
                    size2 += OutputWriter.computeTagSize(fieldNumber2) + OutputWriter.computeInt64SizeNoTag(((Long) values[i]).longValue());
                    break;
                case 1:
                    ((Long) values[i]).longValue();
                    // Fixed64 always takes 8 bytes after the tag; the value is read only to
                    // enforce its type.
                    size2 += OutputWriter.computeTagSize(fieldNumber2) + 8;
                    break;
                case 2:
                    ByteString byteString = (ByteString) values[i];
                    size2 += OutputWriter.computeTagSize(fieldNumber2) + OutputWriter.computeInt32SizeNoTag(byteString.size()) + byteString.size();
                    break;
                case 3:
                    // A group has a start tag and an end tag of the same size around its nested
                    // content.
                    size2 += OutputWriter.computeTagSize(fieldNumber2) * 2 + ((UnknownFieldSet) values[i]).computeSerializedSize();
                    break;
                case 5:
                    ((Integer) values[i]).intValue();
                    // Fixed32 always takes 4 bytes after the tag.
                    size2 += OutputWriter.computeTagSize(fieldNumber2) + 4;
                    break;
                default:
                    // Wire types 4, 6 and 7 have no stored form here and fail.
                    throw new IllegalStateException(InvalidProtocolException.createFailure());
            }
        }
        memoizedSize = size2;
        return size2;
    }

    public final void printWithIndent(StringBuilder buffer, int indent) {
        for (int i = 0; i < count; i++) {
            // Entries print under their field number, with the wire type dropped.
            IndentedBuilder.printField(buffer, indent, String.valueOf(tags[i] >>> 3), values[i]);
        }
    }

    public final void storeField(int tag, Object value) {
        // Sets that are immutable, including EMPTY and any set after makeImmutable, reject
        // appends.
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        // Grows only when every slot is used, so count always stays within the array length.
        if (count == tags.length) {
            int i = count;
            // Adds half the current count, or 8 when fewer than 4 are held. Example: 8 slots
            // become 12, 12 become 18, and a merged set of length 2 becomes 10.
            int length = i + (i < 4 ? 8 : i >> 1);
            tags = Arrays.copyOf(tags, length);
            values = Arrays.copyOf(values, length);
        }
        int[] iArr = tags;
        int i2 = count;
        iArr[i2] = tag;
        values[i2] = value;
        count = i2 + 1;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || !(object instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet other = (UnknownFieldSet) object;
        // Equal only when counts match and tags and values agree pairwise in order; the same
        // entries in another order compare unequal.
        int i = count;
        if (i != other.count) {
            return false;
        }
        int[] tags = this.tags;
        int[] tags2 = other.tags;
        for (int i2 = 0; i2 < i; i2++) {
            if (tags[i2] != tags2[i2]) {
                return false;
            }
        }
        Object[] values = this.values;
        Object[] values2 = other.values;
        int i3 = count;
        for (int i4 = 0; i4 < i3; i4++) {
            if (!values[i4].equals(values2[i4])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines count, tags and values in the same order that equals checks them, so equal sets
        // hash alike. Example: an empty set gives 527*31 = 16337, then (16337+17)*31 = 506974,
        // plus 17 = 506991.
        int i = (count + 527) * 31;
        int[] iArr = this.tags;
        int i2 = count;
        int i3 = 17;
        for (int i4 = 0; i4 < i2; i4++) {
            i3 = (i3 * 31) + iArr[i4];
        }
        int i5 = (i + i3) * 31;
        Object[] objArr = this.values;
        int i6 = count;
        int i7 = 17;
        for (int i8 = 0; i8 < i6; i8++) {
            i7 = (i7 * 31) + objArr[i8].hashCode();
        }
        return i5 + i7;
    }

    public final void writeTo(OutputWriter output) {
        // An empty set writes nothing.
        if (count == 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            Object value = values[i];
            int fieldNumber = tag >>> 3;
            switch (tag & 7) {
                case 0:
                    output.writeUInt64(fieldNumber, (Long) value);
                    break;
                case 1:
                    output.writeFixed64(fieldNumber, (Long) value);
                    break;
                case 2:
                    output.writeBytes(fieldNumber, (ByteString) value);
                    break;
                case 3:
                    // The nested set goes between start and end group tags with the same field
                    // number, matching the two tags counted in computeSerializedSize.
                    output.writeGroupStart(fieldNumber);
                    ((UnknownFieldSet) value).writeTo(output);
                    output.writeGroupEnd(fieldNumber);
                    break;
                case 5:
                    output.writeFixed32(fieldNumber, (Integer) value);
                    break;
                default:
                    throw new RuntimeException(InvalidProtocolException.createFailure());
            }
        }
    }
}
