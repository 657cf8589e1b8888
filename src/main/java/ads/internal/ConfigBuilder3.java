/*
 * Builds a ConfigProto message by writing into a working instance held by the base class. Every
 * mutator first checks isBuilt. If it is set, the mutator calls copyOnWrite and clears the flag,
 * then forwards to a static ConfigProto setter, adder or clearer and returns this for chaining.
 * Getters read the working instance directly, and the two list getters return read-only views. The
 * later methods include aliases that forward to the main setters and clearers. Three setters,
 * setTimeoutDefault, setFlagCount and setDefaultTag, store a fixed value whatever argument they
 * get.
 */
package ads.internal;

import java.lang.reflect.Array;
import java.util.Collections;
import java.util.List;

import app.strings.StringDecoder;

/**
 * The inherited instance field holds the message under construction, and the inherited isBuilt
 * flag tells each mutator whether to detach before writing.
 */
public final class ConfigBuilder3 extends MessageBuilderBase<ConfigProto, ConfigBuilder3> implements MessageAccessor {
    /**
     * Starts from ConfigProto's default instance, so every field reads as its default until a
     * setter writes it.
     */
    public ConfigBuilder3() {
        super(ConfigProto.getDefaultInstance());
    }

    /**
     * Every mutator in this class follows this pattern: detach if a build has happened since the
     * last write, write through the static ConfigProto helper, then return this. Calls can
     * therefore chain, as in new ConfigBuilder3().setRetryCount(3).setTimeoutMillis(500).
     */
    public final ConfigBuilder3 setRetryCount(int value) {
        if (this.isBuilt) {
            // The copy step runs before the write, so the write lands on the copy and not on the
            // instance a previous build may already share.
            copyOnWrite();
            // Clearing the flag makes the next mutator in the same chain skip the copy, so one
            // build is followed by at most one copy.
            this.isBuilt = false;
        }
        ConfigProto.setRetryCount((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 setTimeoutMillis(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setTimeoutMillis((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 setPackageName(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setPackageName((ConfigProto) this.instance, value);
        return this;
    }

    /**
     * The view is read-only, so add or remove on the result throws UnsupportedOperationException.
     * Change items through addItem, setItem, addItemBuilder or addAllItems instead.
     */
    public final List<CacheConfig> getItemList() {
        return Collections.unmodifiableList(((ConfigProto) this.instance).getItemList());
    }

    /**
     * Reads the working instance, so the result reflects every write made so far, whether or not
     * build has been called since.
     */
    public final String getName() {
        return ((ConfigProto) this.instance).getName();
    }

    public final int getItemCount() {
        return ((ConfigProto) this.instance).getItemCount();
    }

    public final ConfigBuilder3 setAccountName(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setAccountName((ConfigProto) this.instance, value);
        return this;
    }

    /**
     * The index goes straight to ConfigProto.getItem; this method does no range check of its own.
     */
    public final CacheConfig getItem(int index) {
        return ((ConfigProto) this.instance).getItem(index);
    }

    public final ConfigBuilder3 setIdentifier(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setIdentifier((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 setItem(int index, CacheConfig value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setItem((ConfigProto) this.instance, index, value);
        return this;
    }

    public final ConfigBuilder3 setExpiry(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setExpiry((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 addItem(CacheConfig value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.addItem((ConfigProto) this.instance, value);
        return this;
    }

    /**
     * Any argument gives the same result: setTimeoutDefault(0) and setTimeoutDefault(5000) both
     * leave the field at 37000L.
     */
    public final ConfigBuilder3 setTimeoutDefault(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // The argument is ignored; a fixed value is stored.
        ConfigProto.setTimeoutDefault((ConfigProto) this.instance, 37000L);
        return this;
    }

    /**
     * Calls build() on the given builder at this moment and appends the result. The CacheConfig
     * cast throws ClassCastException if build() returns another type.
     */
    public final ConfigBuilder3 addItemBuilder(NumericRecordBuilder builder) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.addItem((ConfigProto) this.instance, (CacheConfig) builder.build());
        return this;
    }

    public final ConfigBuilder3 setKey(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setKey((ConfigProto) this.instance, value);
        return this;
    }

    /**
     * One copy-on-write check covers the whole batch, unlike calling addItem once per element.
     */
    public final ConfigBuilder3 addAllItems(Iterable<? extends CacheConfig> values) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.addAllItems((ConfigProto) this.instance, values);
        return this;
    }

    /**
     * A clear is also a write, so it goes through the same detach step as the setters.
     */
    public final ConfigBuilder3 clearKey() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.clearKey((ConfigProto) this.instance);
        return this;
    }

    public final ConfigBuilder3 setVersion(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setVersion((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 setEnabled(boolean value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setEnabled((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 setSeed(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setSeed((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 clearEnabled() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.clearEnabled((ConfigProto) this.instance);
        return this;
    }

    public final long getSeed() {
        return ((ConfigProto) this.instance).getSeed();
    }

    public final ConfigBuilder3 setUrl(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setUrl((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 setLastUpdated(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setLastUpdated((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 clearUrl() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // The local variable ro only names the cast instance; clearUrl receives the same object
        // the other clearers pass inline.
        ConfigProto ro = (ConfigProto) this.instance;
        ConfigProto.clearUrl(ro);
        return this;
    }

    public final long getLastUpdated() {
        return ((ConfigProto) this.instance).getLastUpdated();
    }

    public final ConfigBuilder3 setTtl(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setTtl((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 setInterval(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setInterval((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 setLevel(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setLevel((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 setOffset(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setOffset((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 setLabel(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setLabel((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 clearLabel() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto ro = (ConfigProto) this.instance;
        ConfigProto.clearLabel(ro);
        return this;
    }

    public final ConfigBuilder3 setSizeBytes(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setSizeBytes((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 clearOption() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.clearOption((ConfigProto) this.instance);
        return this;
    }

    public final ConfigBuilder3 clearLevel() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.clearLevel((ConfigProto) this.instance);
        return this;
    }

    public final String getLabel() {
        return ((ConfigProto) this.instance).getLabel();
    }

    public final ConfigBuilder3 setToken(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setToken((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 setFlag(boolean value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setFlag((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 addAllFlagValues(Iterable<? extends FlagValue> values) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.addAllFlagValues((ConfigProto) this.instance, values);
        return this;
    }

    public final ConfigBuilder3 clearFlagValues() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.clearFlagValues((ConfigProto) this.instance);
        return this;
    }

    /**
     * The argument has no effect: setFlagCount(4) and setFlagCount(0) both store 1.
     */
    public final ConfigBuilder3 setFlagCount(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // The argument is ignored; a fixed value is stored.
        ConfigProto.setFlagCount((ConfigProto) this.instance, 1);
        return this;
    }

    public final ConfigBuilder3 setDescription(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setDescription((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 setPriority(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setPriority((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 clearDescription() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.clearDescription((ConfigProto) this.instance);
        return this;
    }

    public final ConfigBuilder3 setStartTime(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setStartTime((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 setEndTime(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setEndTime((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 setSummary(String summary) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setSummary((ConfigProto) this.instance, summary);
        return this;
    }

    public final ConfigBuilder3 clearPriority() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto ro = (ConfigProto) this.instance;
        ConfigProto.clearPriority(ro);
        return this;
    }

    public final ConfigBuilder3 setRank(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setRank((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 setHost(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setHost((ConfigProto) this.instance, value);
        return this;
    }

    /**
     * Builds the given ProtoBuilder now and stores the result as a ConfigMessage. A build() result
     * of another type makes the cast throw ClassCastException.
     */
    public final ConfigBuilder3 setSource(ProtoBuilder source) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setSource((ConfigProto) this.instance, (ConfigMessage) source.build());
        return this;
    }

    public final ConfigBuilder3 addAllIds(Iterable<? extends Integer> values) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.addAllIds((ConfigProto) this.instance, values);
        return this;
    }

    public final ConfigBuilder3 setMinValue(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setMinValue((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 setMaxValue(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setMaxValue((ConfigProto) this.instance, value);
        return this;
    }

    public final String getHost() {
        return ((ConfigProto) this.instance).getHost();
    }

    public final ConfigBuilder3 setRegion(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setRegion((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 setScope(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setScope((ConfigProto) this.instance, value);
        return this;
    }

    /**
     * The view is read-only in the same way as getItemList; change flags through addFlag,
     * setFlagAt or addAllFlags.
     */
    public final List<EventRecord> getFlagList() {
        return Collections.unmodifiableList(((ConfigProto) this.instance).getFlagList());
    }

    public final int getFlagCount() {
        return ((ConfigProto) this.instance).getFlagCount();
    }

    /**
     * Stores lookupKeys[0], the one string decoded when the class was initialized. Array.get
     * returns that String, and toString returns it unchanged.
     */
    public final ConfigBuilder3 setDefaultTag(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // The argument is ignored; the decoded constant is stored.
        ConfigProto.setDefaultTag((ConfigProto) this.instance, Array.get(lookupKeys, 0).toString());
        return this;
    }

    public final EventRecord getFlag(int index) {
        return ((ConfigProto) this.instance).getFlag(index);
    }

    /**
     * Builds the ItemListBuilder2 at call time and writes the resulting EventRecord at index.
     * addFlag takes the same builder type but goes through ConfigProto.addFlag.
     */
    public final ConfigBuilder3 setFlagAt(int index, ItemListBuilder2 builder) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setFlagAt((ConfigProto) this.instance, index, (EventRecord) builder.build());
        return this;
    }

    public final ConfigBuilder3 setValue(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setValue((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 addFlag(ItemListBuilder2 builder) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.addFlag((ConfigProto) this.instance, (EventRecord) builder.build());
        return this;
    }

    public final ConfigBuilder3 setSubtitle(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setSubtitle((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 addAllFlags(Iterable<? extends EventRecord> values) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.addAllFlags((ConfigProto) this.instance, values);
        return this;
    }

    public final ConfigBuilder3 setTitle(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.setTitle((ConfigProto) this.instance, value);
        return this;
    }

    public final ConfigBuilder3 clearTitle() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigProto.clearTitle((ConfigProto) this.instance);
        return this;
    }

    /**
     * Produces the same starting state as the no-argument constructor: the default ConfigProto
     * instance.
     */
    public ConfigBuilder3(StringHolder stringHolder) {
        super(ConfigProto.getDefaultInstance());
    }

    /**
     * A one-element table filled by StringDecoder.decode during class initialization.
     * setDefaultTag reads index 0, so the array must keep at least one element.
     */
    private static String[] lookupKeys = {
            StringDecoder.decode((new String[]{
                    "ScKit-43fadb51dbfde3d8b633e9686ef555fc"
            })[0])
    };

    // The names the analytics engine reads and writes this message's fields by.
    public final ConfigBuilder3 setAppVersion(String value) {
        // Same detach-then-write sequence as the mutators above, reading the inherited fields
        // without the this qualifier.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setAppVersion(instance, value);
        return this;
    }
    public final ConfigBuilder3 setFooter(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setFooter(instance, value);
        return this;
    }
    public final ConfigBuilder3 setStatus(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setStatus(instance, value);
        return this;
    }
    public final ConfigBuilder3 setMode(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setMode(instance, value);
        return this;
    }
    public final ConfigBuilder3 setType(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setType(instance, value);
        return this;
    }
    public final ConfigBuilder3 setCount(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setCount(instance, value);
        return this;
    }
    public final ConfigBuilder3 setActive(boolean value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setActive(instance, value);
        return this;
    }
    public final ConfigBuilder3 setLimit(long value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setLimit(instance, value);
        return this;
    }
    public final ConfigBuilder3 setDepth(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setDepth(instance, value);
        return this;
    }
    public final ConfigBuilder3 setMessage(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setMessage(instance, value);
        return this;
    }
    public final ConfigBuilder3 setSequence(long value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setSequence(instance, value);
        return this;
    }
    public final ConfigBuilder3 setSourceValue(long value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setSourceValue(instance, value);
        return this;
    }
    public final ConfigBuilder3 setWindow(long value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setWindow(instance, value);
        return this;
    }
    public final ConfigBuilder3 setRate(long value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setRate(instance, value);
        return this;
    }
    public final ConfigBuilder3 setSecondaryId(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setSecondaryId(instance, value);
        return this;
    }
    public final ConfigBuilder3 setGroupId(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setGroupId(instance, value);
        return this;
    }
    /**
     * This method and the aliases down to clearLabelValue forward to the item and label methods.
     * They share those methods' copy-on-write step and results, so getPropertyCount() returns the
     * same value as getItemCount().
     */
    public final int getPropertyCount() {
        return getItemCount();
    }
    public final ConfigBuilder3 addProperty(CacheConfig value) {
        return addItem(value);
    }
    public final CacheConfig getProperty(int index) {
        return getItem(index);
    }
    public final ConfigBuilder3 setProperty(int index, CacheConfig value) {
        return setItem(index, value);
    }
    public final ConfigBuilder3 clearLabelValue() {
        return clearLabel();
    }

    // The names the upload sets and strips the bundle's fields by; clearAnalyticsId and
    // clearAnalyticsSession drop the ad id and its flag, clearAdStorageId the instance id: the fields the
    // bundle took under the same consent.
    public final ConfigBuilder3 setPlatformVersion(long value) {
        // As with every mutator, a build followed by this call detaches first, so the new value
        // lands only in messages built afterwards.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setPlatformVersion(instance, value);
        return this;
    }
    public final ConfigBuilder3 setUploadTimestamp(long value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setUploadTimestamp(instance, value);
        return this;
    }
    public final ConfigBuilder3 setDebug(boolean value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setDebug(instance, value);
        return this;
    }
    public final ConfigBuilder3 setAdPersonalization(boolean value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setAdPersonalization(instance, value);
        return this;
    }
    public final ConfigBuilder3 setHash(long value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigProto.setHash(instance, value);
        return this;
    }
    /**
     * Java overload resolution decides which field is written. setVersion(3) with an int literal
     * picks setVersion(int) and the version field, while setVersion(3L) picks this method and
     * writes the platform version.
     */
    public final ConfigBuilder3 setVersion(long value) {
        return setPlatformVersion(value);
    }
    /**
     * Writes false through setAdPersonalization instead of calling a ConfigProto clearer, so after
     * this call the field holds false.
     */
    public final ConfigBuilder3 clearAdPersonalization() {
        return setAdPersonalization(false);
    }
    /**
     * Forwards to clearKey, so the field emptied is whichever one ConfigProto.clearKey clears. The
     * return value is clearKey's this.
     */
    public final ConfigBuilder3 clearAnalyticsId() {
        return clearKey();
    }
    /**
     * Returns clearEnabled's result, so this call keeps the copy-on-write step and chaining.
     */
    public final ConfigBuilder3 clearAnalyticsSession() {
        return clearEnabled();
    }
    /**
     * Forwards to clearUrl, which passes the cast instance to ConfigProto.clearUrl through its
     * local variable.
     */
    public final ConfigBuilder3 clearAdStorageId() {
        return clearUrl();
    }
}
