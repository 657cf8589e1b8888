package ads.internal;

import java.util.List;

/**
 * A named entry holding a list of filter messages.
 */
public final class Entry extends GeneratedMessage<Entry, TextRecordBuilder> implements r7 {
    private static final Entry DEFAULT_INSTANCE;
    private int bitField;
    private String name = "";
    private ProtoList<FlagsMessage> flags = GeneratedMessage.emptyProtoList();

    static {
        DEFAULT_INSTANCE = new Entry();
        GeneratedMessage.registerDefaultInstance(Entry.class, DEFAULT_INSTANCE);
    }

    public static Entry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TextRecordBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static void setName(Entry message, String value) {
        value.getClass();
        message.bitField |= 1;
        message.name = value;
    }

    public static void setFlags(Entry message, int index, FlagsMessage value) {
        value.getClass();
        if (!message.flags.isModifiable()) {
            message.flags = GeneratedMessage.mutableCopy(message.flags);
        }
        message.flags.set(index, value);
    }

    public final String getName() {
        return this.name;
    }

    public final int getFlagsCount() {
        return this.flags.size();
    }

    public final FlagsMessage getFlags(int index) {
        return this.flags.get(index);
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
                return new Entry();
            case 4:
                return new TextRecordBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
