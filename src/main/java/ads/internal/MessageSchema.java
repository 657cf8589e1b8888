/*
 * Handles messages whose content lives only in unknown fields and, when the accessor accepts the
 * message type, in an extension set. Equality, hashing, merging and size go to unknownFieldSchema
 * and, when hasExtensions is set, to extensionSchema. parseFrom decodes the protocol buffer wire
 * format directly. readField reads one tag, dispatches on its wire type and stores the value in an
 * UnknownFieldSet, recursing for group contents. readVarint and readFixed decode the raw numbers,
 * and checkAvailable guards each read against the limit.
 */
package ads.internal;

public final class MessageSchema<T> implements TypeAdapter<T> {
    private static String[] keys;
    public final FieldSchema<?, ?> unknownFieldSchema;
    public final boolean hasExtensions;
    public final FieldAccessor2<?> extensionSchema;
    public final MessageLite messageInfo;

    public MessageSchema(FieldSchema<?, ?> fieldSchema, FieldAccessor2<?> accessor, MessageLite messageLite) {
        this.unknownFieldSchema = fieldSchema;
        // Computed once here, so the extension paths below can be skipped for message types the
        // accessor does not accept.
        this.hasExtensions = accessor.accepts(messageLite);
        this.extensionSchema = accessor;
        this.messageInfo = messageLite;
    }

    public static <T> MessageSchema<T> create(FieldSchema<?, ?> fieldSchema, FieldAccessor2<?> accessor, MessageLite messageLite) {
        return new MessageSchema<>(fieldSchema, accessor, messageLite);
    }

    @Override
    public final T newInstance() {
        // A partial build returns a fresh empty message without the required-field check that
        // build performs.
        return (T) this.messageInfo.newBuilderForType().buildPartial();
    }

    @Override
    public final boolean isEqual(T t, T t2) {
        if (!this.unknownFieldSchema.getUnknownFieldSet(t).equals(this.unknownFieldSchema.getUnknownFieldSet(t2))) {
            return false;
        }
        if (this.hasExtensions) {
            return this.extensionSchema.findEntry(t).equals(this.extensionSchema.findEntry(t2));
        }
        return true;
    }

    @Override
    public final int computeHashCode(T t) {
        int hashCode = this.unknownFieldSchema.getUnknownFieldSet(t).hashCode();
        if (this.hasExtensions) {
            // The extension hash is mixed in with factor 53: an unknown-field hash of 2 and an
            // extension hash of 5 give 2 * 53 + 5 = 111.
            hashCode = (hashCode * 53) + this.extensionSchema.findEntry(t).hashCode();
        }
        return hashCode;
    }

    @Override
    public final void mergeFrom(T t, T t2) {
        SchemaHelper.mergeUnknownFields(this.unknownFieldSchema, t, t2);
        if (this.hasExtensions) {
            SchemaHelper.mergeExtensions(this.extensionSchema, t, t2);
        }
    }

    @Override
    public final void makeImmutable(T t) {
        this.unknownFieldSchema.makeImmutable(t);
        this.extensionSchema.makeImmutable(t);
    }

    @Override
    public final boolean isInitialized(T t) {
        // An extension set holds no required fields here, so the message is always initialized.
        this.extensionSchema.findEntry(t);
        return true;
    }

    @Override
    public final void parseFrom(T t, byte[] bArr, int i, int i2, CacheSlot cacheSlot) throws InvalidProtocolException {
        GeneratedMessage message = (GeneratedMessage) t;
        // A message still holding the set returned by getEmpty gets a new set of its own, so
        // parsed fields go there rather than into that set.
        if (message.unknownFields == UnknownFieldSet.getEmpty()) {
            message.unknownFields = UnknownFieldSet.newInstance();
        }
        CompositeMessage composite = (CompositeMessage) t;
        UnknownFieldSet fields = message.unknownFields;
        int position = i;
        // Fields are read back to back until position reaches i2, where i..i2 is the slice of bArr
        // holding this message. A field that runs past i2 throws.
        while (position < i2) {
            position = readField(bArr, position, i2, fields, -1);
        }
    }

    /**
     * Reads one field at position into fields and returns the position after it. A group reads
     * its fields into a nested set up to its end tag (endGroup is the end tag a group waits for,
     * -1 at the top level).
     */
    private static int readField(byte[] bytes, int position, int limit, UnknownFieldSet fields, int endGroup) throws InvalidProtocolException {
        long[] varint = new long[1];
        position = readVarint(bytes, position, limit, varint);
        int tag = (int) varint[0];
        // The low three bits are the wire type and the rest is the field number; tag 8, for
        // example, is field 1 with wire type 0. Field number 0 is invalid.
        if (tag >>> 3 == 0) {
            throw InvalidProtocolException.createNullValue();
        }
        // Wire types 0 (varint), 1 (eight bytes), 2 (length-delimited), 3 (start group) and 5
        // (four bytes) are accepted. Types 4, 6 and 7 reach the default and throw, so an end-group
        // tag outside its group is an error.
        switch (tag & 7) {
            case 0:
                position = readVarint(bytes, position, limit, varint);
                fields.storeField(tag, varint[0]);
                return position;
            case 1:
                checkAvailable(position, 8, limit);
                fields.storeField(tag, readFixed(bytes, position, 8));
                return position + 8;
            case 2:
                position = readVarint(bytes, position, limit, varint);
                int length = (int) varint[0];
                // A length above Integer.MAX_VALUE turns negative in the int cast and is rejected
                // here.
                if (length < 0) {
                    throw InvalidProtocolException.createTimeout();
                }
                checkAvailable(position, length, limit);
                fields.storeField(tag, ByteString.copyFrom(bytes, position, length));
                return position + length;
            case 3:
                UnknownFieldSet group = UnknownFieldSet.newInstance();
                // The matching end tag has the same field number with wire type 4; start tag 11
                // (field 1, type 3), for example, expects end tag 12.
                int end = (tag & ~7) | 4;
                while (true) {
                    if (position >= limit) {
                        throw InvalidProtocolException.createNotReady();
                    }
                    // Peeks at the next tag. Only the matching end tag is consumed here; any other
                    // field is read again in full by the recursive call, from the unchanged
                    // position.
                    int next = readVarint(bytes, position, limit, varint);
                    if ((int) varint[0] == end) {
                        position = next;
                        break;
                    }
                    position = readField(bytes, position, limit, group, end);
                }
                group.makeImmutable();
                fields.storeField(tag, group);
                return position;
            case 5:
                checkAvailable(position, 4, limit);
                // The four-byte value is kept as an int, so its top bit becomes the sign.
                fields.storeField(tag, (int) readFixed(bytes, position, 4));
                return position + 4;
            default:
                throw InvalidProtocolException.createFailure();
        }
    }

    private static void checkAvailable(int position, int length, int limit) throws InvalidProtocolException {
        // Compares against limit - position rather than position + length, so a large length
        // cannot overflow int and slip past the check.
        if (length > limit - position) {
            throw InvalidProtocolException.createNotReady();
        }
    }

    private static long readFixed(byte[] bytes, int position, int width) {
        long value = 0;
        for (int i = 0; i < width; i++) {
            // Bytes are little-endian: 01 02 00 00 with width 4 gives 0x0201 = 513.
            value |= (bytes[position + i] & 255L) << (8 * i);
        }
        return value;
    }

    /** Reads a varint of at most ten bytes into out[0] and returns the position after it. */
    private static int readVarint(byte[] bytes, int position, int limit, long[] out) throws InvalidProtocolException {
        long value = 0;
        // Each byte carries seven payload bits, lowest group first: AC 02 gives 0x2C + (2 << 7) =
        // 300. Shifts 0 through 63 allow ten bytes, and a tenth byte with its high bit set throws.
        for (int shift = 0; shift < 64; shift += 7) {
            if (position >= limit) {
                throw InvalidProtocolException.createNotReady();
            }
            byte b = bytes[position++];
            value |= (long) (b & 127) << shift;
            // A byte is negative exactly when its high bit is set, so b >= 0 marks the last byte.
            if (b >= 0) {
                out[0] = value;
                return position;
            }
        }
        throw InvalidProtocolException.createClosed();
    }

    @Override
    public final void writeTo(T t, OutputWriter writer) {
        // The extension set holds nothing here (no extension can be registered), so only the
        // unknown fields are written.
        this.extensionSchema.findEntry(t);
        this.unknownFieldSchema.writeTo(this.unknownFieldSchema.getUnknownFieldSet(t), writer);
    }

    @Override
    public final int getSerializedSize(T t) {
        FieldSchema<?, ?> fieldSchema = this.unknownFieldSchema;
        // Only the unknown fields count toward the size, which matches what writeTo emits.
        int g = ((FieldSchema) fieldSchema).getSerializedSize(fieldSchema.getUnknownFieldSet(t));
        if (this.hasExtensions) {
            this.extensionSchema.findEntry(t);
        }
        return g;
    }
}
