/*
 * Holds a generated message with a label string, two booleans and an int level, where bitField bit
 * 1 marks the label as set and bit 8 marks level as present. The message runtime calls
 * dynamicMethod to get field metadata, a new instance, a builder or the shared default. The static
 * blocks decode the field-info strings and register the default instance.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class ConfigSettings extends GeneratedMessage<ConfigSettings, ConfigBuilder> implements MessageLike {
    private static String[] decodedNames;

    static {
        String[] encoded = {
            "ScKit-42df78d4710dc47e1cdc920927193c91",
            "ScKit-0b102254e3fdb16ce8ac4731c637b284",
            "ScKit-11af668fc9bb501faf865e054afefc3c",
            "ScKit-6197847f01a8f33c1f24fdd7ec6251fd",
            "ScKit-be5e0f795a5db0fe41fd38b8c96446fa",
            "ScKit-40c57e38bb8f4a37af24c79f6a3e51c19f3243494a670bdcf4528f5a52d7b0f2"
        };
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = StringDecoder.decode(encoded[i]);
        }
        decodedNames = decoded;
    }

    private int bitField;
    private String label = "";
    private boolean enabled;
    private boolean verbose;
    private int level;

    private static final ConfigSettings DEFAULT_INSTANCE = new ConfigSettings();

    public static ConfigSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setLabel(ConfigSettings instance, String value) {
        // Throws a NullPointerException on a null value before any state changes, so the bit and
        // the label never disagree.
        value.getClass();
        // Bit 1 records that the label was set explicitly, even when the value equals the default.
        instance.bitField |= 1;
        instance.label = value;
    }

    public final String getLabel() { return label; }
    public final boolean getEnabled() { return enabled; }
    public final boolean getVerbose() { return verbose; }
    public final int getLevel() { return level; }

    public final boolean hasLevel() {
        // Bit 8 is the presence bit for level, so this can be false while getLevel returns 0.
        return (bitField & 8) != 0;
    }

    static {
        // Must stay below DEFAULT_INSTANCE in source order, because static initializers run top to
        // bottom and an earlier block would register null.
        GeneratedMessage.registerDefaultInstance(ConfigSettings.class, DEFAULT_INSTANCE);
    }

    // Answers the message runtime's requests, selected by operation id.
    @Override
    public final Object dynamicMethod(int methodId, Object p1, Object p2) {
        // Ids start at 1, so id 1 maps to case 0 and id 6 to case 5, and any other id falls
        // through to null.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {
                    Array.get(decodedNames, 0).toString(),
                    Array.get(decodedNames, 1).toString(),
                    Array.get(decodedNames, 2).toString(),
                    Array.get(decodedNames, 3).toString(),
                    Array.get(decodedNames, 4).toString()
                };
                // The five decoded field names go in as the objects, and the string at index 5 is
                // passed as the info string beside them.
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, Array.get(decodedNames, 5).toString(), objects);
            case 3:
                return new ConfigSettings();
            case 4:
                return new ConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
