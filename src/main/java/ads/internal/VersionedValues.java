/*
 * Message holding an int version, whose presence is tracked by bit 0 of flags, and a repeated list
 * of longs. The static helpers mutate a given instance: setVersion records the version and marks
 * it present, and addAllValues appends after replacing a non-modifiable list with a mutable copy.
 * dynamicMethod answers the same numeric codes as ScanConfig with a three-name layout. The static
 * block decodes the names before creating and registering the default instance.
 */
package ads.internal;

import java.lang.reflect.Array;
import java.util.List;

import app.strings.StringDecoder;

public final class VersionedValues extends GeneratedMessage<VersionedValues, LongListBuilder> implements MessageOrBuilder {
    public static LongListBuilder newBuilder() {
        return (LongListBuilder)defaultInstance.newBuilderForType();
    }

    public static VersionedValues getDefaultInstance() {
        return defaultInstance;
    }

    public static void setVersion(VersionedValues versionValues, int version) {
        // Setting the bit makes hasVersion true even for 0: after setVersion(v, 0), flags is 1,
        // hasVersion() is true and getVersion() returns 0.
        versionValues.flags |= 1;
        versionValues.version = version;
    }

    public final boolean hasVersion() {
        return (this.flags & 1) != 0;
    }

    public final int getVersion() {
        return this.version;
    }

    public final List<Long> getValuesList() {
        return this.values;
    }

    public final int getValuesCount() {
        return this.values.size();
    }

    public final long getValue(int i) {
        return this.values.getLong(i);
    }

    public static void addAllValues(VersionedValues versionedValue, Iterable longValue) {
        LongList2 listCopy = versionedValue.values;
        if(!listCopy.isModifiable()) {
            // Assigned back to the field so later calls reuse the mutable copy instead of copying
            // again.
            listCopy = mutableLongCopy(listCopy);
            versionedValue.values = listCopy;
        }
        GeneratedMessage.addAll(longValue, listCopy);
    }

    private static final VersionedValues defaultInstance;

    private int version;
    private int flags;
    private LongList2 values = emptyLongList();

    @Override
    public final Object dynamicMethod(int versionInfo, Object arg0, Object arg1) {
        String[] strings;
        // Same code layout as ScanConfig: 1 returns byte 1, 2 returns null, 3 builds message info,
        // 4 a new message, 5 a new LongListBuilder, 6 the default instance, and anything else
        // null.
        switch(versionInfo - 1) {
            case 0: {
                return (Byte)(byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Three decoded field names, with entry 3 of the table passed to newMessageInfo
                // separately.
                Object[] messageInfoObjects = new Object[3];
                messageInfoObjects[0] = Array.get(VersionedValues.strings, 0).toString();
                messageInfoObjects[1] = Array.get(VersionedValues.strings, 1).toString();
                messageInfoObjects[2] = Array.get(VersionedValues.strings, 2).toString();
                strings = VersionedValues.strings;
                return newMessageInfo(defaultInstance, Array.get(strings, 3).toString(), messageInfoObjects);
            }
            case 3: {
                return new VersionedValues();
            }
            case 4: {
                return new LongListBuilder(null);
            }
            case 5: {
                return defaultInstance;
            }
        }
        return null;
    }


    private static String[] strings;

    static {
        String[] scKitStrings = new String[]{
                "ScKit-42df78d4710dc47e1cdc920927193c91",
                "ScKit-0b102254e3fdb16ce8ac4731c637b284",
                "ScKit-11af668fc9bb501faf865e054afefc3c",
                "ScKit-5e54a812f4ec1b8e6468fd411b0e276f9c4983fa099863787279af55cf58f932"
        };
        String[] decodedStrings = new String[4];
        decodedStrings[0] = StringDecoder.decode(scKitStrings[0]);
        decodedStrings[1] = StringDecoder.decode(scKitStrings[1]);
        decodedStrings[2] = StringDecoder.decode(scKitStrings[2]);
        decodedStrings[3] = StringDecoder.decode(scKitStrings[3]);
        strings = decodedStrings;
        VersionedValues versionedValues = new VersionedValues();
        defaultInstance = versionedValues;
        registerDefaultInstance(VersionedValues.class, versionedValues);
    }

    // The names the analytics engine reads and writes this message's fields by.
    public final int getId() {
        // Reports the version field, so it is 0 until setVersion stores another value.
        return getVersion();
    }
}
