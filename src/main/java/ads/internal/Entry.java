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

    // The names the analytics engine reads and writes this message's fields by.
    private boolean enabled = false;
    public final boolean isEnabled() {
        return enabled;
    }
    public static void setEnabled(Entry message, boolean value) {
        message.enabled = value;
    }
    private boolean silent = false;
    public final boolean isSilent() {
        return silent;
    }
    public static void setSilent(Entry message, boolean value) {
        message.silent = value;
    }
    private boolean pending = false;
    public final boolean isPending() {
        return pending;
    }
    public static void setPending(Entry message, boolean value) {
        message.pending = value;
    }
    private boolean valid = false;
    public final boolean isValid() {
        return valid;
    }
    public static void setValid(Entry message, boolean value) {
        message.valid = value;
    }
    private boolean endTimed = false;
    public final boolean isEndTimed() {
        return endTimed;
    }
    public static void setEndTimed(Entry message, boolean value) {
        message.endTimed = value;
    }
    private boolean flagA = false;
    public final boolean isFlagA() {
        return flagA;
    }
    public static void setFlagA(Entry message, boolean value) {
        message.flagA = value;
    }
    private boolean flagB = false;
    public final boolean isFlagB() {
        return flagB;
    }
    public static void setFlagB(Entry message, boolean value) {
        message.flagB = value;
    }
    private boolean flagC = false;
    public final boolean isFlagC() {
        return flagC;
    }
    public static void setFlagC(Entry message, boolean value) {
        message.flagC = value;
    }
    private int id = 0;
    public final int getId() {
        return id;
    }
    public final boolean hasId() {
        return id != 0;
    }
    public static void setId(Entry message, int value) {
        message.id = value;
    }
    private int type = 0;
    public final int getType() {
        return type;
    }
    public final boolean hasType() {
        return type != 0;
    }
    public static void setType(Entry message, int value) {
        message.type = value;
    }
    private boolean flag = false;
    public final boolean isFlag() {
        return flag;
    }
    public final boolean hasFlag() {
        return flag != false;
    }
    public static void setFlag(Entry message, boolean value) {
        message.flag = value;
    }
    public final boolean getFlag() {
        return isFlag();
    }
    private ClientAppInfo clientInfo;
    public final ClientAppInfo getClientInfo() {
        return clientInfo;
    }
    public final boolean hasClientInfo() {
        return clientInfo != null;
    }
    public static void setClientInfo(Entry message, ClientAppInfo value) {
        message.clientInfo = value;
    }
    private ClientAppInfo range;
    public final ClientAppInfo getRange() {
        return range;
    }
    public final boolean hasRange() {
        return range != null;
    }
    public static void setRange(Entry message, ClientAppInfo value) {
        message.range = value;
    }
    public final java.util.List<FlagsMessage> getParamList() {
        java.util.List<FlagsMessage> list = new java.util.ArrayList<>();
        for (int i = 0; i < getFlagsCount(); i++) {
            list.add(getFlags(i));
        }
        return list;
    }
    public final int getParamCount() {
        return getFlagsCount();
    }
}
