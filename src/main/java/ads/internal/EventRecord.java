package ads.internal;

import java.util.List;

/**
 * A logged event: its name, parameters, count and the times it covers.
 */
public final class EventRecord extends GeneratedMessage<EventRecord, ItemListBuilder2> implements r7 {
    private static final EventRecord DEFAULT_INSTANCE;
    private int bitField;
    private ProtoList<EventParam> items = GeneratedMessage.emptyProtoList();
    private int kind;
    private String name = "";
    private long startTime;
    private long endTime;

    static {
        DEFAULT_INSTANCE = new EventRecord();
        GeneratedMessage.registerDefaultInstance(EventRecord.class, DEFAULT_INSTANCE);
    }

    public static EventRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemListBuilder2 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static void setItem(EventRecord message, int index, EventParam value) {
        value.getClass();
        if (!message.items.isModifiable()) {
            message.items = GeneratedMessage.mutableCopy(message.items);
        }
        message.items.set(index, value);
    }

    public static void addItem(EventRecord message, EventParam value) {
        value.getClass();
        if (!message.items.isModifiable()) {
            message.items = GeneratedMessage.mutableCopy(message.items);
        }
        message.items.add(value);
    }

    public static void addAllItems(EventRecord message, Iterable<? extends EventParam> values) {
        if (!message.items.isModifiable()) {
            message.items = GeneratedMessage.mutableCopy(message.items);
        }
        GeneratedMessage.addAll(values, message.items);
    }

    public static void clearItems(EventRecord message) {
        message.items = GeneratedMessage.emptyProtoList();
    }

    public static void setKind(EventRecord message, int value) {
        message.bitField |= 1;
        message.kind = value;
    }

    public static void setName(EventRecord message, String value) {
        value.getClass();
        message.bitField |= 2;
        message.name = value;
    }

    public static void setStartTime(EventRecord message, long value) {
        message.bitField |= 4;
        message.startTime = value;
    }

    public static void setEndTime(EventRecord message, long value) {
        message.bitField |= 8;
        message.endTime = value;
    }

    public final List<EventParam> getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final EventParam getItem(int index) {
        return this.items.get(index);
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasFlag() {
        return (this.bitField & 1) != 0;
    }

    public final int getKind() {
        return this.kind;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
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
                return new EventRecord();
            case 4:
                return new ItemListBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    // The names the analytics engine reads and writes this message's fields by.
    public final long getTimestamp() {
        return getStartTime();
    }
    public final boolean hasTimestamp() {
        return getStartTime() != 0;
    }
    public final long getPreviousTimestamp() {
        return getEndTime();
    }
    public final boolean hasPreviousTimestamp() {
        return getEndTime() != 0;
    }
    public final java.util.List<EventParam> getParamList() {
        return getItemsList();
    }
    public final java.util.List<EventParam> getParamsList() {
        return getItemsList();
    }
    public final java.util.List<EventParam> getParams() {
        return getItemsList();
    }
    public final int getParamsCount() {
        return getItemsCount();
    }
    public final String getEventName() {
        return getName();
    }
    private int count = 0;
    public final int getCount() {
        return count;
    }
    public final boolean hasCount() {
        return count != 0;
    }
    public static void setCount(EventRecord message, int value) {
        message.count = value;
    }
}
