package ads.internal;

/**
 * The result of one audience filter: its id, its current and earlier results, and whether it is
 * new.
 */
public final class FlagValue extends GeneratedMessage<FlagValue, ExperimentBuilder> implements MessageOrBuilder {
    private static final FlagValue DEFAULT_INSTANCE;
    private int bitField;
    private int priority;
    private ExperimentBatch source;
    private ExperimentBatch payload;
    private boolean enabled;

    static {
        DEFAULT_INSTANCE = new FlagValue();
        GeneratedMessage.registerDefaultInstance(FlagValue.class, DEFAULT_INSTANCE);
    }

    public static FlagValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ExperimentBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static void setPriority(FlagValue message, int value) {
        message.bitField |= 1;
        message.priority = value;
    }

    public static void setSource(FlagValue message, ExperimentBatch value) {
        value.getClass();
        message.bitField |= 2;
        message.source = value;
    }

    public static void setPayload(FlagValue message, ExperimentBatch value) {
        value.getClass();
        message.bitField |= 4;
        message.payload = value;
    }

    public static void setEnabled(FlagValue message, boolean value) {
        message.bitField |= 8;
        message.enabled = value;
    }

    public final ExperimentBatch getMessage() {
        return this.source == null ? ExperimentBatch.getDefaultInstance() : this.source;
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
                return new FlagValue();
            case 4:
                return new ExperimentBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    // The names the analytics engine reads and writes this message's fields by.
    public final ExperimentBatch getBatch() {
        return source;
    }
    public final ExperimentBatch getExtraBatch() {
        return payload;
    }
    public final boolean hasExtraBatch() {
        return payload != null;
    }
    public final boolean hasIntValue() {
        return (bitField & 1) != 0;
    }
    public final int getIntValue() {
        return priority;
    }
    public final boolean hasBoolValue() {
        return (bitField & 8) != 0;
    }
    public final boolean getBoolValue() {
        return enabled;
    }
}
