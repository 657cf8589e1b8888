package ads.internal;

/**
 * A message with no fields of its own.
 */
public final class ScanConfig2 extends GeneratedMessage<ScanConfig2, ValueBuilder> implements MessageOrBuilder {
    private static final ScanConfig2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ScanConfig2();
        GeneratedMessage.registerDefaultInstance(ScanConfig2.class, DEFAULT_INSTANCE);
    }

    public static ScanConfig2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ValueBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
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
                return new ScanConfig2();
            case 4:
                return new ValueBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
