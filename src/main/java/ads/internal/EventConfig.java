package ads.internal;

import java.util.List;

/**
 * A fetched configuration: its time, version and settings entries.
 */
public final class EventConfig extends GeneratedMessage<EventConfig, ItemsBuilder> implements MessageOrBuilder {
    private static final EventConfig DEFAULT_INSTANCE;
    private int bitField;
    private long timestamp;
    private String version = "";
    private ProtoList<ConfigSettings> items = GeneratedMessage.emptyProtoList();

    static {
        DEFAULT_INSTANCE = new EventConfig();
        GeneratedMessage.registerDefaultInstance(EventConfig.class, DEFAULT_INSTANCE);
    }

    public static EventConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemsBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static void clearItems(EventConfig message) {
        message.items = GeneratedMessage.emptyProtoList();
    }

    public static void setItem(EventConfig message, int index, ConfigSettings value) {
        value.getClass();
        if (!message.items.isModifiable()) {
            message.items = GeneratedMessage.mutableCopy(message.items);
        }
        message.items.set(index, value);
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 1) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasVersion() {
        return (this.bitField & 2) != 0;
    }

    public final String getVersion() {
        return this.version;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final ConfigSettings getItem(int index) {
        return this.items.get(index);
    }

    public final List<ConfigSettings> getItemsList() {
        return this.items;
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
                return new EventConfig();
            case 4:
                return new ItemsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    // The names the analytics engine reads and writes this message's fields by.
    public final boolean hasStartTime() {
        return hasTimestamp();
    }
    public final long getStartTime() {
        return getTimestamp();
    }
    private boolean enabled = false;
    public final boolean isEnabled() {
        return enabled;
    }
    public static void setEnabled(EventConfig message, boolean value) {
        message.enabled = value;
    }
    private ProtoList<KeyValueMessage> keyValues = GeneratedMessage.emptyProtoList();
    public final java.util.List<KeyValueMessage> getKeyValues() {
        return keyValues;
    }
    // The audience filters that the config carries beside its event settings; the service engine
    // stores them apart (ConfigStore.storeConfig) and evaluates them on upload.
    private ProtoList<ScanConfig> audiences = GeneratedMessage.emptyProtoList();
    public final java.util.List<ScanConfig> getAudienceList() {
        return audiences;
    }
}
