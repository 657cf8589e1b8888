package ads.internal;

/**
 * Schema for a message handled only through its unknown fields and, when supported, its
 * extensions.
 */
public final class MessageSchema<T> implements TypeAdapter<T> {
    private static String[] keys;
    public final FieldSchema<?, ?> unknownFieldSchema;
    public final boolean hasExtensions;
    public final FieldAccessor2<?> extensionSchema;
    public final MessageLite messageInfo;

    public MessageSchema(FieldSchema<?, ?> fieldSchema, FieldAccessor2<?> accessor, MessageLite messageLite) {
        this.unknownFieldSchema = fieldSchema;
        // Extension support is decided once from the message type, and later calls branch on this
        // flag.
        this.hasExtensions = accessor.accepts(messageLite);
        this.extensionSchema = accessor;
        this.messageInfo = messageLite;
    }

    public static <T> MessageSchema<T> create(FieldSchema<?, ?> fieldSchema, FieldAccessor2<?> accessor, MessageLite messageLite) {
        return new MessageSchema<>(fieldSchema, accessor, messageLite);
    }

    @Override
    public final T newInstance() {
        // Builds from the prototype's builder. buildPartial skips the required-field check.
        return (T) this.messageInfo.newBuilder().buildPartial();
    }

    @Override
    public final boolean isEqual(T t, T t2) {
        // Unknown fields are compared first, and a mismatch returns false before extensions are
        // looked at.
        if (!this.unknownFieldSchema.getFields(t).equals(this.unknownFieldSchema.getFields(t2))) {
            return false;
        }
        if (this.hasExtensions) {
            this.extensionSchema.findEntry(t);
            this.extensionSchema.findEntry(t2);
            throw null;
        }
        return true;
    }

    @Override
    public final int computeHashCode(T t) {
        int hashCode = this.unknownFieldSchema.getFields(t).hashCode();
        if (this.hasExtensions) {
            this.extensionSchema.findEntry(t);
            throw null;
        }
        return hashCode;
    }

    @Override
    public final void mergeFrom(T t, T t2) {
        // Unknown fields are always merged, extensions only when the message type supports them.
        SchemaHelper.mergeUnknownFields(this.unknownFieldSchema, t, t2);
        if (this.hasExtensions) {
            SchemaHelper.mergeExtensions(this.extensionSchema, t, t2);
        }
    }

    @Override
    public final void makeImmutable(T t) {
        // Freezes unknown fields, then extensions. The extension schema is called even when
        // hasExtensions is false.
        this.unknownFieldSchema.makeImmutable(t);
        this.extensionSchema.makeImmutable(t);
    }

    @Override
    public final boolean isInitialized(T t) {
        this.extensionSchema.findEntry(t);
        throw null;
    }

    @Override
    public final void parseFrom(T t, byte[] bArr, int i, int i2, CacheSlot cacheSlot) {
        GeneratedMessageLite message = (GeneratedMessageLite) t;
        // Replaces the shared empty unknown-field set with a new one before parsing, so the shared
        // set is never written to.
        if (message.unknownFields == UnknownFieldSet.getEmpty()) {
            message.unknownFields = UnknownFieldSet.newInstance();
        }
        CompositeMessage composite = (CompositeMessage) t;
        throw null;
    }

    @Override
    public final void writeTo(T t, OutputWriter writer) {
        this.extensionSchema.findEntry(t);
        throw null;
    }

    @Override
    public final int getSerializedSize(T t) {
        FieldSchema<?, ?> fieldSchema = this.unknownFieldSchema;
        // The size starts from the serialized size of the unknown fields.
        int g = ((FieldSchema) fieldSchema).getSerializedSize(fieldSchema.getFields(t));
        if (this.hasExtensions) {
            this.extensionSchema.findEntry(t);
            throw null;
        }
        return g;
    }
}
