package ads.internal;

import java.util.List;

/**
 * The upload bundle: the app and device it comes from, its events, user properties and audience
 * results, and the times it covers.
 */
public final class ConfigProto extends GeneratedMessage<ConfigProto, ConfigBuilder3> implements MessageAccessor {
    private static final ConfigProto DEFAULT_INSTANCE;
    private long bitField;
    private int retryCount;
    private int timeoutMillis;
    private String packageName = "";
    private ProtoList<CacheConfig> items = GeneratedMessage.emptyProtoList();
    private String accountName = "";
    private String identifier = "";
    private long expiry;
    private long timeoutDefault;
    private String key = "";
    private int version;
    private boolean enabled;
    private long seed;
    private String url = "";
    private long lastUpdated;
    private long ttl;
    private long interval;
    private int level;
    private long offset;
    private String label = "";
    private long sizeBytes;
    private int option;
    private String token = "";
    private boolean flag;
    private ProtoList<FlagValue> flagValues = GeneratedMessage.emptyProtoList();
    private int flagCount;
    private String description = "";
    private int priority;
    private long startTime;
    private long endTime;
    private String summary = "";
    private int rank;
    private String host = "";
    private ConfigMessage source;
    private ProtoList<Integer> ids = GeneratedMessage.emptyProtoList();
    private long minValue;
    private long maxValue;
    private String region = "";
    private String scope = "";
    private ProtoList<EventRecord> flags = GeneratedMessage.emptyProtoList();
    private String defaultTag = "";
    private String value = "";
    private String subtitle = "";
    private String title = "";

    static {
        DEFAULT_INSTANCE = new ConfigProto();
        GeneratedMessage.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigBuilder3 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static void setRetryCount(ConfigProto message, int value) {
        message.bitField |= 1L;
        message.retryCount = value;
    }

    public static void setTimeoutMillis(ConfigProto message, int value) {
        message.bitField |= 2L;
        message.timeoutMillis = value;
    }

    public static void setPackageName(ConfigProto message, String value) {
        value.getClass();
        message.bitField |= 4L;
        message.packageName = value;
    }

    public static void setAccountName(ConfigProto message, String value) {
        value.getClass();
        message.bitField |= 8L;
        message.accountName = value;
    }

    public static void setIdentifier(ConfigProto message, String value) {
        value.getClass();
        message.bitField |= 16L;
        message.identifier = value;
    }

    public static void setItem(ConfigProto message, int index, CacheConfig value) {
        value.getClass();
        if (!message.items.isModifiable()) {
            message.items = GeneratedMessage.mutableCopy(message.items);
        }
        message.items.set(index, value);
    }

    public static void setExpiry(ConfigProto message, long value) {
        message.bitField |= 32L;
        message.expiry = value;
    }

    public static void addItem(ConfigProto message, CacheConfig value) {
        value.getClass();
        if (!message.items.isModifiable()) {
            message.items = GeneratedMessage.mutableCopy(message.items);
        }
        message.items.add(value);
    }

    public static void setTimeoutDefault(ConfigProto message, long value) {
        message.bitField |= 64L;
        message.timeoutDefault = value;
    }

    public static void setKey(ConfigProto message, String value) {
        value.getClass();
        message.bitField |= 128L;
        message.key = value;
    }

    public static void addAllItems(ConfigProto message, Iterable<? extends CacheConfig> values) {
        if (!message.items.isModifiable()) {
            message.items = GeneratedMessage.mutableCopy(message.items);
        }
        GeneratedMessage.addAll(values, message.items);
    }

    public static void clearKey(ConfigProto message) {
        message.bitField &= ~128L;
        message.key = DEFAULT_INSTANCE.key;
    }

    public static void setVersion(ConfigProto message, int value) {
        message.bitField |= 256L;
        message.version = value;
    }

    public static void setEnabled(ConfigProto message, boolean value) {
        message.bitField |= 512L;
        message.enabled = value;
    }

    public static void setSeed(ConfigProto message, long value) {
        message.bitField |= 1024L;
        message.seed = value;
    }

    public static void clearEnabled(ConfigProto message) {
        message.bitField &= ~512L;
        message.enabled = DEFAULT_INSTANCE.enabled;
    }

    public static void setUrl(ConfigProto message, String value) {
        value.getClass();
        message.bitField |= 2048L;
        message.url = value;
    }

    public static void setLastUpdated(ConfigProto message, long value) {
        message.bitField |= 4096L;
        message.lastUpdated = value;
    }

    public static void clearUrl(ConfigProto message) {
        message.bitField &= ~2048L;
        message.url = DEFAULT_INSTANCE.url;
    }

    public static void setTtl(ConfigProto message, long value) {
        message.bitField |= 8192L;
        message.ttl = value;
    }

    public static void setInterval(ConfigProto message, long value) {
        message.bitField |= 16384L;
        message.interval = value;
    }

    public static void setLevel(ConfigProto message, int value) {
        message.bitField |= 32768L;
        message.level = value;
    }

    public static void setOffset(ConfigProto message, long value) {
        message.bitField |= 65536L;
        message.offset = value;
    }

    public static void setLabel(ConfigProto message, String value) {
        value.getClass();
        message.bitField |= 131072L;
        message.label = value;
    }

    public static void clearLabel(ConfigProto message) {
        message.bitField &= ~131072L;
        message.label = DEFAULT_INSTANCE.label;
    }

    public static void setSizeBytes(ConfigProto message, long value) {
        message.bitField |= 262144L;
        message.sizeBytes = value;
    }

    public static void clearOption(ConfigProto message) {
        message.bitField &= ~524288L;
        message.option = DEFAULT_INSTANCE.option;
    }

    public static void clearLevel(ConfigProto message) {
        message.bitField &= ~32768L;
        message.level = DEFAULT_INSTANCE.level;
    }

    public static void setToken(ConfigProto message, String value) {
        value.getClass();
        message.bitField |= 1048576L;
        message.token = value;
    }

    public static void setFlag(ConfigProto message, boolean value) {
        message.bitField |= 2097152L;
        message.flag = value;
    }

    public static void addAllFlagValues(ConfigProto message, Iterable<? extends FlagValue> values) {
        if (!message.flagValues.isModifiable()) {
            message.flagValues = GeneratedMessage.mutableCopy(message.flagValues);
        }
        GeneratedMessage.addAll(values, message.flagValues);
    }

    public static void clearFlagValues(ConfigProto message) {
        message.flagValues = GeneratedMessage.emptyProtoList();
    }

    public static void setFlagCount(ConfigProto message, int value) {
        message.bitField |= 4194304L;
        message.flagCount = value;
    }

    public static void setDescription(ConfigProto message, String value) {
        value.getClass();
        message.bitField |= 8388608L;
        message.description = value;
    }

    public static void setPriority(ConfigProto message, int value) {
        message.bitField |= 16777216L;
        message.priority = value;
    }

    public static void clearDescription(ConfigProto message) {
        message.bitField &= ~8388608L;
        message.description = DEFAULT_INSTANCE.description;
    }

    public static void setStartTime(ConfigProto message, long value) {
        message.bitField |= 33554432L;
        message.startTime = value;
    }

    public static void setEndTime(ConfigProto message, long value) {
        message.bitField |= 67108864L;
        message.endTime = value;
    }

    public static void setSummary(ConfigProto message, String value) {
        value.getClass();
        message.bitField |= 134217728L;
        message.summary = value;
    }

    public static void clearPriority(ConfigProto message) {
        message.bitField &= ~16777216L;
        message.priority = DEFAULT_INSTANCE.priority;
    }

    public static void setRank(ConfigProto message, int value) {
        message.bitField |= 268435456L;
        message.rank = value;
    }

    public static void setHost(ConfigProto message, String value) {
        value.getClass();
        message.bitField |= 536870912L;
        message.host = value;
    }

    public static void setSource(ConfigProto message, ConfigMessage value) {
        value.getClass();
        message.bitField |= 1073741824L;
        message.source = value;
    }

    public static void addAllIds(ConfigProto message, Iterable<? extends Integer> values) {
        if (!message.ids.isModifiable()) {
            message.ids = GeneratedMessage.mutableCopy(message.ids);
        }
        GeneratedMessage.addAll(values, message.ids);
    }

    public static void setMinValue(ConfigProto message, long value) {
        message.bitField |= 2147483648L;
        message.minValue = value;
    }

    public static void setMaxValue(ConfigProto message, long value) {
        message.bitField |= 4294967296L;
        message.maxValue = value;
    }

    public static void setRegion(ConfigProto message, String value) {
        value.getClass();
        message.bitField |= 8589934592L;
        message.region = value;
    }

    public static void setScope(ConfigProto message, String value) {
        value.getClass();
        message.bitField |= 17179869184L;
        message.scope = value;
    }

    public static void setDefaultTag(ConfigProto message, String value) {
        value.getClass();
        message.bitField |= 34359738368L;
        message.defaultTag = value;
    }

    public static void setFlagAt(ConfigProto message, int index, EventRecord value) {
        value.getClass();
        if (!message.flags.isModifiable()) {
            message.flags = GeneratedMessage.mutableCopy(message.flags);
        }
        message.flags.set(index, value);
    }

    public static void setValue(ConfigProto message, String value) {
        value.getClass();
        message.bitField |= 68719476736L;
        message.value = value;
    }

    public static void addFlag(ConfigProto message, EventRecord value) {
        value.getClass();
        if (!message.flags.isModifiable()) {
            message.flags = GeneratedMessage.mutableCopy(message.flags);
        }
        message.flags.add(value);
    }

    public static void setSubtitle(ConfigProto message, String value) {
        value.getClass();
        message.bitField |= 137438953472L;
        message.subtitle = value;
    }

    public static void addAllFlags(ConfigProto message, Iterable<? extends EventRecord> values) {
        if (!message.flags.isModifiable()) {
            message.flags = GeneratedMessage.mutableCopy(message.flags);
        }
        GeneratedMessage.addAll(values, message.flags);
    }

    public static void setTitle(ConfigProto message, String value) {
        value.getClass();
        message.bitField |= 274877906944L;
        message.title = value;
    }

    public static void clearTitle(ConfigProto message) {
        message.bitField &= ~274877906944L;
        message.title = DEFAULT_INSTANCE.title;
    }

    public final List<CacheConfig> getItemList() {
        return this.items;
    }

    public final String getName() {
        return this.packageName;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final CacheConfig getItem(int index) {
        return this.items.get(index);
    }

    public final long getSeed() {
        return this.seed;
    }

    public final long getLastUpdated() {
        return this.lastUpdated;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getHost() {
        return this.host;
    }

    public final List<EventRecord> getFlagList() {
        return this.flags;
    }

    public final int getFlagCount() {
        return this.flags.size();
    }

    public final EventRecord getFlag(int index) {
        return this.flags.get(index);
    }

    public final boolean hasRetryCount() {
        return (this.bitField & 1L) != 0;
    }

    public final int getRetryCount() {
        return this.retryCount;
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
                return new ConfigProto();
            case 4:
                return new ConfigBuilder3(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    // The names the analytics engine reads and writes this message's fields by.
    public final long getExpiry() {
        return expiry;
    }
    public final boolean hasExpiry() {
        return expiry != 0;
    }
    public final long getTimeoutDefault() {
        return timeoutDefault;
    }
    public final boolean hasTimeoutDefault() {
        return timeoutDefault != 0;
    }
    public final long getTtl() {
        return ttl;
    }
    public final boolean hasTtl() {
        return ttl != 0;
    }
    public final String getUrl() {
        return url;
    }
    public final String getKey() {
        return key;
    }
    public final String getToken() {
        return token;
    }
    public final String getSubtitle() {
        return subtitle;
    }
    public final long getOffset() {
        return offset;
    }
    public final boolean hasOffset() {
        return offset != 0;
    }
    public final String getTitle() {
        return title;
    }
    public final String getDescription() {
        return description;
    }
    public final String getPackageName() {
        return packageName;
    }
    public final int getLevel() {
        return level;
    }
    public final boolean hasLevel() {
        return level != 0;
    }
    public final int getPriority() {
        return priority;
    }
    public final boolean hasPriority() {
        return priority != 0;
    }
    public final long getVersion() {
        return version;
    }
    public final boolean hasVersion() {
        return version != 0;
    }
    public final boolean hasSeed() {
        return seed != 0;
    }
    public final boolean enabled() {
        return enabled;
    }
    public final boolean hasEnabled() {
        return enabled;
    }
    public final String getAppId() {
        return getName();
    }
    public final java.util.List<CacheConfig> getCacheConfigs() {
        return getItemList();
    }
    public final java.util.List<FlagValue> getFlagValues() {
        return flagValues;
    }
    public final java.util.List<EventRecord> getEventRecordsList() {
        return getFlagList();
    }
    public final long getTimestamp() {
        return startTime;
    }
    public final boolean hasTimestamp() {
        return startTime != 0;
    }
    private String appVersion = "";
    public final String getAppVersion() {
        return appVersion;
    }
    public final boolean hasAppVersion() {
        return !appVersion.isEmpty();
    }
    public static void setAppVersion(ConfigProto message, String value) {
        message.appVersion = value;
    }
    private String footer = "";
    public final String getFooter() {
        return footer;
    }
    public final boolean hasFooter() {
        return !footer.isEmpty();
    }
    public static void setFooter(ConfigProto message, String value) {
        message.footer = value;
    }
    private String status = "";
    public final String getStatus() {
        return status;
    }
    public final boolean hasStatus() {
        return !status.isEmpty();
    }
    public static void setStatus(ConfigProto message, String value) {
        message.status = value;
    }
    private String mode = "";
    public final String getMode() {
        return mode;
    }
    public final boolean hasMode() {
        return !mode.isEmpty();
    }
    public static void setMode(ConfigProto message, String value) {
        message.mode = value;
    }
    private String type = "";
    public final String getType() {
        return type;
    }
    public final boolean hasType() {
        return !type.isEmpty();
    }
    public static void setType(ConfigProto message, String value) {
        message.type = value;
    }
    private int count = 0;
    public final int getCount() {
        return count;
    }
    public final boolean hasCount() {
        return count != 0;
    }
    public static void setCount(ConfigProto message, int value) {
        message.count = value;
    }
    private boolean active = false;
    public final boolean isActive() {
        return active;
    }
    public final boolean hasActive() {
        return active != false;
    }
    public static void setActive(ConfigProto message, boolean value) {
        message.active = value;
    }
    private long limit = 0L;
    public final long getLimit() {
        return limit;
    }
    public final boolean hasLimit() {
        return limit != 0L;
    }
    public static void setLimit(ConfigProto message, long value) {
        message.limit = value;
    }
    private int depth = 0;
    public final int getDepth() {
        return depth;
    }
    public final boolean hasDepth() {
        return depth != 0;
    }
    public static void setDepth(ConfigProto message, int value) {
        message.depth = value;
    }
    private String message = "";
    public final String getMessage() {
        return message;
    }
    public final boolean hasMessage() {
        return !message.isEmpty();
    }
    public static void setMessage(ConfigProto message, String value) {
        message.message = value;
    }
    private long sequence = 0L;
    public final long getSequence() {
        return sequence;
    }
    public final boolean hasSequence() {
        return sequence != 0L;
    }
    public static void setSequence(ConfigProto message, long value) {
        message.sequence = value;
    }
    private long sourceValue = 0L;
    public final long getSourceValue() {
        return sourceValue;
    }
    public final boolean hasSourceValue() {
        return sourceValue != 0L;
    }
    public static void setSourceValue(ConfigProto message, long value) {
        message.sourceValue = value;
    }
    private long window = 0L;
    public final long getWindow() {
        return window;
    }
    public final boolean hasWindow() {
        return window != 0L;
    }
    public static void setWindow(ConfigProto message, long value) {
        message.window = value;
    }
    private long rate = 0L;
    public final long getRate() {
        return rate;
    }
    public final boolean hasRate() {
        return rate != 0L;
    }
    public static void setRate(ConfigProto message, long value) {
        message.rate = value;
    }
    private String secondaryId = "";
    public final String getSecondaryId() {
        return secondaryId;
    }
    public final boolean hasSecondaryId() {
        return !secondaryId.isEmpty();
    }
    public static void setSecondaryId(ConfigProto message, String value) {
        message.secondaryId = value;
    }
    private String groupId = "";
    public final String getGroupId() {
        return groupId;
    }
    public final boolean hasGroupId() {
        return !groupId.isEmpty();
    }
    public static void setGroupId(ConfigProto message, String value) {
        message.groupId = value;
    }
    public final long getSource() {
        return sourceValue;
    }
    public final boolean hasSource() {
        return sourceValue != 0;
    }

    // The names the upload sets and strips the bundle's fields by; clearAnalyticsId and
    // clearAnalyticsSession drop the ad id and its flag, clearAdStorageId the instance id: the fields the
    // bundle took under the same consent.
    private long platformVersion = 0L;
    public final long getPlatformVersion() {
        return platformVersion;
    }
    public static void setPlatformVersion(ConfigProto message, long value) {
        message.platformVersion = value;
    }
    private long uploadTimestamp = 0L;
    public final long getUploadTimestamp() {
        return uploadTimestamp;
    }
    public static void setUploadTimestamp(ConfigProto message, long value) {
        message.uploadTimestamp = value;
    }
    private boolean debug = false;
    public final boolean isDebug() {
        return debug;
    }
    public static void setDebug(ConfigProto message, boolean value) {
        message.debug = value;
    }
    private boolean adPersonalization = false;
    public final boolean isAdPersonalization() {
        return adPersonalization;
    }
    public static void setAdPersonalization(ConfigProto message, boolean value) {
        message.adPersonalization = value;
    }
    private long hash = 0L;
    public final long getHash() {
        return hash;
    }
    public static void setHash(ConfigProto message, long value) {
        message.hash = value;
    }
}
