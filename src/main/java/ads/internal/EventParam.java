package ads.internal;

import java.util.List;

/**
 * An event parameter: its name, one value (string, long or double) and nested parameters.
 */
public final class EventParam extends GeneratedMessage<EventParam, ValueBuilder2> implements MessageOrBuilder {
    private static final EventParam DEFAULT_INSTANCE;
    private int bitField;
    private String name = "";
    private String stringValue = "";
    private long longValue;
    private double doubleValue;
    private ProtoList<EventParam> params = GeneratedMessage.emptyProtoList();

    static {
        DEFAULT_INSTANCE = new EventParam();
        GeneratedMessage.registerDefaultInstance(EventParam.class, DEFAULT_INSTANCE);
    }

    public static EventParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ValueBuilder2 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static void setLabel(EventParam message, String value) {
        value.getClass();
        message.bitField |= 1;
        message.name = value;
    }

    public static void setTag(EventParam message, String value) {
        value.getClass();
        message.bitField |= 2;
        message.stringValue = value;
    }

    public static void clearTag(EventParam message) {
        message.bitField &= ~2;
        message.stringValue = DEFAULT_INSTANCE.stringValue;
    }

    public static void setTimestamp(EventParam message, long value) {
        message.bitField |= 4;
        message.longValue = value;
    }

    public static void clearAll(EventParam message) {
        message.bitField &= ~4;
        message.longValue = DEFAULT_INSTANCE.longValue;
    }

    public static void setScore(EventParam message, double value) {
        message.bitField |= 8;
        message.doubleValue = value;
    }

    public static void clearScore(EventParam message) {
        message.bitField &= ~8;
        message.doubleValue = DEFAULT_INSTANCE.doubleValue;
    }

    public static void addAllItems(EventParam message, Iterable<? extends EventParam> values) {
        if (!message.params.isModifiable()) {
            message.params = GeneratedMessage.mutableCopy(message.params);
        }
        GeneratedMessage.addAll(values, message.params);
    }

    public static void clearItems(EventParam message) {
        message.params = GeneratedMessage.emptyProtoList();
    }

    public final boolean hasName() {
        return (this.bitField & 1) != 0;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasStringValue() {
        return (this.bitField & 2) != 0;
    }

    public final String getStringValue() {
        return this.stringValue;
    }

    public final boolean hasLongValue() {
        return (this.bitField & 4) != 0;
    }

    public final long getLongValue() {
        return this.longValue;
    }

    public final boolean hasDoubleValue() {
        return (this.bitField & 8) != 0;
    }

    public final double getDoubleValue() {
        return this.doubleValue;
    }

    public final int getCount() {
        return this.params.size();
    }

    public final List<EventParam> getParamList() {
        return this.params;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // The field names and numbers of this message are not known here: like the other
                // messages under the string stand-in, its schema goes by its unknown fields.
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "\u0003", new Object[0]);
            case 3:
                return new EventParam();
            case 4:
                return new ValueBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /** The default instance, which ValueBuilder2 starts from. */
    public static EventParam newInstance() {
        return DEFAULT_INSTANCE;
    }

    /** Copies into message each field that other has set, and appends other's nested params. */
    public static void mergeFrom(EventParam message, EventParam other) {
        if (other.hasName()) {
            setLabel(message, other.name);
        }
        if (other.hasStringValue()) {
            setTag(message, other.stringValue);
        }
        if (other.hasLongValue()) {
            setTimestamp(message, other.longValue);
        }
        if (other.hasDoubleValue()) {
            setScore(message, other.doubleValue);
        }
        if (!other.params.isEmpty()) {
            addAllItems(message, other.params);
        }
    }

    // The names the analytics engine reads and writes this message's fields by.
    public final String getValue() {
        return getStringValue();
    }
    public final boolean isSet() {
        return hasLongValue();
    }
    public final boolean hasIntValue() {
        return hasLongValue();
    }
    public final long getIntValue() {
        return getLongValue();
    }
    public final boolean hasFloatValue() {
        return hasDoubleValue();
    }
    public final float getFloatValue() {
        return (float) getDoubleValue();
    }
    public final int getParamCount() {
        return getCount();
    }
}
