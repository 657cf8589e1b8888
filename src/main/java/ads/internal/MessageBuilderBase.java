/*
 * Keeps one working message per builder and guards it with isBuilt: reads go straight to instance,
 * while every mutation path checks isBuilt and, when set, swaps in a copy before changing
 * anything. Merges go through the class's TypeAdapter from ProtoRegistry, and parsing goes through
 * the instance's own schema.
 */
package ads.internal;

/**
 * Builder of a generated message. The builder edits instance in place; build() hands instance out
 * and marks it built, and the next change first copies it (copyOnWrite), so a built message never
 * changes.
 */
public abstract class MessageBuilderBase<MessageType extends GeneratedMessage<MessageType, BuilderType>, BuilderType extends MessageBuilderBase<MessageType, BuilderType>> extends AbstractBuilder<MessageType, BuilderType> implements MessageOrBuilder {
    public final MessageType defaultInstance;
    public MessageType instance;
    public boolean isBuilt;

    protected MessageBuilderBase(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The builder starts on a fresh mutable message, never on defaultInstance itself, which
        // stays shared and unchanged.
        this.instance = defaultInstance.newMutableInstance();
        this.isBuilt = false;
    }

    /** Replaces instance with a copy of itself, so the built one stays as it is. */
    public final void copyOnWrite() {
        // copyOnWrite leaves isBuilt as it is; each caller clears the flag right after, so the
        // copy counts as editable.
        MessageType copy = this.defaultInstance.newMutableInstance();
        mergeInto(copy, this.instance);
        this.instance = copy;
    }

    /**
     * Both steps run on every merge and every copyOnWrite: the adapter merge first, then
     * copyFieldsFrom.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T extends GeneratedMessage<T, ?>> void mergeInto(T target, T source) {
        ((TypeAdapter) ProtoRegistry.getInstance().getOrCreateAdapter(target.getClass())).mergeFrom(target, source);
        target.copyFieldsFrom(source);
    }

    @Override
    public final MessageType getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    @Override
    public final boolean isInitialized() {
        return this.instance.isInitialized();
    }

    public final MessageType buildPartial() {
        // A second call returns the same frozen instance without freezing it again, so repeated
        // builds hand out one object.
        if (this.isBuilt) {
            return this.instance;
        }
        this.instance.makeImmutable();
        this.isBuilt = true;
        return this.instance;
    }

    public final MessageType build() {
        MessageType result = buildPartial();
        // An uninitialized result is still frozen and kept as built, but the caller gets a
        // ServiceException instead of it.
        if (!result.isInitialized()) {
            throw new ServiceException(result);
        }
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final BuilderType mergeMessage(MessageType message) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        mergeInto(this.instance, message);
        return (BuilderType) this;
    }

    @Override
    public final BuilderType mergeBytes(byte[] data, int offset, int length) throws InvalidProtocolException {
        return mergeBytesWithRegistry(data, offset, length, ExtensionRegistry.getEmptyRegistryLite());
    }

    @Override
    @SuppressWarnings("unchecked")
    public final BuilderType mergeBytesWithRegistry(byte[] data, int offset, int length, EventSink registry) throws InvalidProtocolException {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // The schema parses from offset up to offset + length straight into instance; offset 4
        // with length 10 reads indexes 4 through 13.
        this.instance.schema().parseFrom(this.instance, data, offset, offset + length, new CacheSlot(registry));
        return (BuilderType) this;
    }

    /** A builder of its own over a copy of what this one holds (the engine edits copies). */
    @Override
    @SuppressWarnings("unchecked")
    public BuilderType clone() {
        // buildPartial freezes this builder's instance, so this builder copies before its own next
        // change while the new one merges from it.
        BuilderType copy = (BuilderType) this.defaultInstance.createBuilder();
        return copy.mergeMessage(buildPartial());
    }
}
