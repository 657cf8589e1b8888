/*
 * Message holding an int version, a flags bit set, an int id and two repeated fields:
 * AnalyticsConfig items and Entry entries. The static setItem and setEntry helpers replace an
 * element in place, first swapping a list that reports itself not modifiable for a mutable copy,
 * so such a list is never written. dynamicMethod answers numeric requests from the
 * GeneratedMessage machinery. The static block builds and registers the default instance once the
 * field-name table is decoded.
 */
package ads.internal;

import java.lang.reflect.Array;
import java.util.List;

import app.strings.StringDecoder;

public final class ScanConfig extends GeneratedMessage<ScanConfig, ItemListBuilder> implements MessageOrBuilder {
    public static ScanConfig getDefaultInstance() {
        return defaultInstance;
    }

    private static final ScanConfig defaultInstance;

    public static void setItem(ScanConfig scanConfig, int version, AnalyticsConfig value) {
        // Rejects a null value with NullPointerException before the list is touched.
        value.getClass();
        ProtoList listCopy = scanConfig.items;
        if (!listCopy.isModifiable()) {
            listCopy = mutableCopy(listCopy);
            scanConfig.items = listCopy;
        }
        // Replaces the element at the given index rather than appending.
        listCopy.set(version, value);
    }

    public final List<AnalyticsConfig> getItemsList() {
        // Returns the live field, so a list fetched before a setter copies it will not show later
        // changes.
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final AnalyticsConfig getItem(int i) {
        return this.items.get(i);
    }

    private boolean active;

    public final boolean hasFlags() {
        return (flags & 1) != 0;
    }

    public final int getVersion() {
        return this.version;
    }

    private boolean enabled;

    public final List<Entry> getEntries() {
        return this.entries;
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    public final Entry getEntry(int i) {
        return this.entries.get(i);
    }

    public static void setEntry(ScanConfig scanConfig, int version, Entry value) {
        value.getClass();
        ProtoList listCopy = scanConfig.entries;
        if (!listCopy.isModifiable()) {
            listCopy = mutableCopy(listCopy);
            scanConfig.entries = listCopy;
        }
        listCopy.set(version, value);
    }

    private int version;
    private int flags;
    private ProtoList<AnalyticsConfig> items = emptyProtoList();
    private ProtoList<Entry> entries = emptyProtoList();

    @Override
    public final Object dynamicMethod(int i, Object arg0, Object arg1) {
        String[] strings;
        // Dispatches on i - 1, so codes 1 to 6 map to the cases below and any other code returns
        // null. For example, dynamicMethod(3, ...) reaches case 2, which MessageInfoFactoryImpl
        // relies on.
        switch(i - 1) {
            case 0: return (Byte)(byte)1;
            case 1: return null;
            case 2: {
                // Layout passed to newMessageInfo: three decoded names, then
                // AnalyticsConfig.class, a fourth name, Entry.class, and two more names. Entry 6
                // of the table is passed separately.
                Object[] messageInfoObjects = new Object[8];
                messageInfoObjects[0] = Array.get(ScanConfig.strings, 0).toString();
                messageInfoObjects[1] = Array.get(ScanConfig.strings, 1).toString();
                messageInfoObjects[2] = Array.get(ScanConfig.strings, 2).toString();
                messageInfoObjects[3] = AnalyticsConfig.class;
                messageInfoObjects[4] = Array.get(ScanConfig.strings, 3).toString();
                messageInfoObjects[5] = Entry.class;
                messageInfoObjects[6] = Array.get(ScanConfig.strings, 4).toString();
                messageInfoObjects[7] = Array.get(ScanConfig.strings, 5).toString();
                strings = ScanConfig.strings;
                return newMessageInfo(defaultInstance, Array.get(strings, 6).toString(), messageInfoObjects);
            }
            case 3: {
                // Code 4 yields a fresh empty message, distinct from the shared default instance
                // returned for code 6.
                return new ScanConfig();
            }
            case 4: {
                return new ItemListBuilder(null);
            }
            case 5: {
                return defaultInstance;
            }
        }
        return null;
    }

    static {
        String[] scKitStrings = new String[]{
                "ScKit-42df78d4710dc47e1cdc920927193c91",
                "ScKit-0b102254e3fdb16ce8ac4731c637b284",
                "ScKit-11af668fc9bb501faf865e054afefc3c",
                "ScKit-6197847f01a8f33c1f24fdd7ec6251fd",
                "ScKit-be5e0f795a5db0fe41fd38b8c96446fa",
                "ScKit-d64c82526a9783b740c39719fbdfebbe",
                "ScKit-e68bcf6e9a50c7f40e3329db957fccd575091a30d53686cd0ddba20c12dc168a"
        };
        String[] decodedStrings = new String[7];
        decodedStrings[0] = StringDecoder.decode(scKitStrings[0]);
        decodedStrings[1] = StringDecoder.decode(scKitStrings[1]);
        decodedStrings[2] = StringDecoder.decode(scKitStrings[2]);
        decodedStrings[3] = StringDecoder.decode(scKitStrings[3]);
        decodedStrings[4] = StringDecoder.decode(scKitStrings[4]);
        decodedStrings[5] = StringDecoder.decode(scKitStrings[5]);
        decodedStrings[6] = StringDecoder.decode(scKitStrings[6]);
        strings = decodedStrings;
        ScanConfig scanConfig = new ScanConfig();
        defaultInstance = scanConfig;
        registerDefaultInstance(ScanConfig.class, scanConfig);
    }

    private static String[] strings;

    // The names the analytics engine reads and writes this message's fields by.
    private int id = 0;
    public final int getId() {
        return id;
    }
    public final boolean hasId() {
        // An id of 0 counts as unset, since no flag bit tracks it.
        return id != 0;
    }
    public static void setId(ScanConfig message, int value) {
        // Writes the field directly without touching flags.
        message.id = value;
    }
    public final java.util.List<Entry> getEntryList() {
        // Same live list as getEntries, not a copy.
        return getEntries();
    }
    public final java.util.List<AnalyticsConfig> getAnalyticsConfigList() {
        return getItemsList();
    }
}
