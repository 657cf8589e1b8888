/*
 * Subclasses answer numbered requests through dynamicMethod, and each one's static block registers
 * a default instance in a shared map keyed by class. The ProtoRegistry schema handles bytes, size,
 * equality and hashing for unknown fields and extensions. Reflection over the subclass's own
 * non-static fields covers the generated fields for copying, freezing, equality and hashing. Size
 * and hash code are memoized with -1 and 0 as "not yet computed", and nothing here resets them.
 * parseFrom creates a fresh mutable instance, lets the schema fill it, then freezes it.
 */
package ads.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated messages. Each message answers dynamicMethod(n, ..): 1 the initialized
 * byte, 3 its message info, 4 a new instance, 5 a new builder, 6 its default instance. Bytes go
 * through the schema that ProtoRegistry holds for the class.
 */
public abstract class GeneratedMessage<MessageType extends GeneratedMessage<MessageType, BuilderType>, BuilderType extends MessageBuilderBase<MessageType, BuilderType>> implements MessageLite, CompositeMessage {
    /**
     * Keyed by Class; a concurrent map lets static initializers on different threads register
     * while other threads read.
     */
    private static final Map<Object, GeneratedMessage<?, ?>> defaultInstanceMap = new ConcurrentHashMap<>();
    public UnknownFieldSet unknownFields = UnknownFieldSet.getEmpty();
    /** No message here registers an extension, so every message keeps the shared empty set. */
    public FieldSet extensions = FieldSet.empty();
    /**
     * -1 means not yet computed; once set it is never cleared, so a message must not change after
     * its size has been read.
     */
    public int memoizedSerializedSize = -1;
    /**
     * 0 means not yet computed, so a hash that genuinely comes out 0 is recomputed on every call.
     */
    public int memoizedHashCode = 0;

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public static <T extends GeneratedMessage<?, ?>> void registerDefaultInstance(Class<T> clazz, T defaultInstance) {
        // A second registration for the same class replaces the first.
        defaultInstanceMap.put(clazz, defaultInstance);
    }

    @SuppressWarnings("unchecked")
    public static <T extends GeneratedMessage<?, ?>> T getDefaultInstance(Class<T> clazz) {
        // A miss may only mean the class's static block has not run yet, so the class is loaded
        // and the lookup tried again.
        T result = (T) defaultInstanceMap.get(clazz);
        if (result == null) {
            try {
                // Loading the class runs its static block, which registers its default.
                Class.forName(clazz.getName(), true, clazz.getClassLoader());
            } catch (ClassNotFoundException e) {
                // A ClassNotFoundException is wrapped so that callers do not have to declare it.
                throw new IllegalStateException(e);
            }
            result = (T) defaultInstanceMap.get(clazz);
        }
        // Still missing after the class loaded means its static block registers nothing, so this
        // fails with the class name.
        if (result == null) {
            throw new IllegalStateException(clazz.getName());
        }
        return result;
    }

    public static Object newMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        return new RawMessageInfo(defaultInstance, info, objects);
    }

    public static <E> ProtoList<E> emptyProtoList() {
        return ImmutableArrayList.empty();
    }

    public static LongList2 emptyLongList() {
        return LongArrayList.empty();
    }

    public static <E> ProtoList<E> mutableCopy(ProtoList<E> list) {
        int size = list.size();
        // Doubles the capacity for room to grow, or starts at 10 when empty; for example, size 4
        // gives capacity 8.
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    public static LongList2 mutableLongCopy(LongList2 list) {
        int size = list.size();
        // Same growth rule as mutableCopy, applied to long lists.
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    /** Appends every value to list; a null value throws before the list changes. */
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        Utf8Helper.checkNotNull(values);
        // For a Collection, every element is checked before one addAll, so a null leaves list
        // untouched. Other iterables are added one at a time, so any elements before a null are
        // kept.
        if (values instanceof Collection) {
            for (T value : values) {
                Utf8Helper.checkNotNull(value);
            }
            list.addAll((Collection<T>) values);
            return;
        }
        for (T value : values) {
            list.add(Utf8Helper.checkNotNull(value));
        }
    }

    @SuppressWarnings("unchecked")
    public final TypeAdapter<MessageType> schema() {
        // Looked up by runtime class on every call rather than cached in the message.
        return (TypeAdapter<MessageType>) ProtoRegistry.getInstance().getOrCreateAdapter(getClass());
    }

    @SuppressWarnings("unchecked")
    public final BuilderType createBuilder() {
        // Request 5 asks the subclass for a fresh builder.
        return (BuilderType) dynamicMethod(5, null, null);
    }

    @Override
    public final BuilderType newBuilderForType() {
        return createBuilder();
    }

    @Override
    public final BuilderType toBuilder() {
        BuilderType builder = createBuilder();
        // Copies this message's contents into the fresh builder.
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final MessageType getDefaultInstanceForType() {
        return (MessageType) dynamicMethod(6, null, null);
    }

    @SuppressWarnings("unchecked")
    public final MessageType newMutableInstance() {
        return (MessageType) dynamicMethod(4, null, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean isInitialized() {
        // The subclass's byte must be 1 first; the && skips the schema's own check when it is not.
        return ((Byte) dynamicMethod(1, null, null)).byteValue() == 1 && schema().isInitialized((MessageType) this);
    }

    @SuppressWarnings("unchecked")
    public final void makeImmutable() {
        // The schema freezes its part, then the loop freezes any ProtoList held in a generated
        // field.
        schema().makeImmutable((MessageType) this);
        for (Field field : messageFields(getClass())) {
            Object value = read(field, this);
            if (value instanceof ProtoList) {
                ((ProtoList<?>) value).makeImmutable();
            }
        }
    }

    /**
     * The message's own fields, found by reflection: the field names and numbers in the message
     * info are hidden, so the schema knows only the unknown fields and extensions, and the
     * builders copy and freeze the generated fields through these.
     */
    public static List<Field> messageFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        // Declared fields of the subclass only, so unknownFields, extensions and the memo fields
        // declared in this base class are never included.
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Object read(Field field, Object message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Copies the generated fields of source into this message; lists stay shared until a write copies them. */
    public final void copyFieldsFrom(GeneratedMessage<?, ?> source) {
        try {
            for (Field field : messageFields(getClass())) {
                // Sets fields one by one and leaves this message's memoized size and hash
                // unchanged, since those fields are not in the list.
                field.set(this, field.get(source));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean fieldsEqual(Object other) {
        for (Field field : messageFields(getClass())) {
            Object a = read(field, this);
            Object b = read(field, other);
            // Null-safe comparison; the first field that differs ends the loop.
            if (a == null ? b != null : !a.equals(b)) {
                return false;
            }
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final int getSerializedSize() {
        if (this.memoizedSerializedSize == -1) {
            this.memoizedSerializedSize = schema().getSerializedSize((MessageType) this);
        }
        return this.memoizedSerializedSize;
    }

    @SuppressWarnings("unchecked")
    public final void writeTo(OutputWriter output) {
        schema().writeTo((MessageType) this, output);
    }

    @Override
    public final byte[] toByteArray() {
        // The buffer length comes from the memoized size, so a change made after the size was
        // first read would leave the buffer the wrong length.
        byte[] result = new byte[getSerializedSize()];
        OutputWriter output = OutputWriter.wrap(result);
        writeTo(output);
        output.checkNoSpaceLeft();
        return result;
    }

    @Override
    public final ByteString toByteString() {
        // Wraps the fresh array that toByteArray returns.
        return new ByteArray(toByteArray());
    }

    /** Parses bytes into a new message of the default instance's type and freezes it. */
    public static <T extends GeneratedMessage<T, ?>> T parseFrom(T defaultInstance, byte[] bytes, EventSink registry) throws InvalidProtocolException {
        // Parses into a new mutable instance, so the default instance is never written into.
        T message = defaultInstance.newMutableInstance();
        TypeAdapter<T> schema = message.schema();
        schema.parseFrom(message, bytes, 0, bytes.length, new CacheSlot(registry));
        // Freezes through the schema only; unlike makeImmutable, this leaves lists held in
        // generated fields unfrozen.
        schema.makeImmutable(message);
        return message;
    }

    public static <T extends GeneratedMessage<T, ?>> T parseFrom(T defaultInstance, byte[] bytes) throws InvalidProtocolException {
        // Uses the empty extension registry.
        return parseFrom(defaultInstance, bytes, ExtensionRegistry.getEmptyRegistryLite());
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires an exact class match, so an instance of a subclass never equals an instance of
        // its parent.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        // Compares generated fields by reflection first, then lets the schema compare the rest.
        return fieldsEqual(other) && schema().isEqual((MessageType) this, (MessageType) other);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        if (this.memoizedHashCode == 0) {
            // Starts from the schema's hash and folds in each field with multiplier 31; for
            // example, a seed of 2 with field hashes 5 and 7 gives (2*31+5)*31+7 = 2084.
            int hash = schema().computeHashCode((MessageType) this);
            for (Field field : messageFields(getClass())) {
                Object value = read(field, this);
                hash = hash * 31 + (value == null ? 0 : value.hashCode());
            }
            this.memoizedHashCode = hash;
        }
        return this.memoizedHashCode;
    }
}
