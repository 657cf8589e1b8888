/*
 * Defines a message with an optional name, an enabled flag, a string-list config and client app
 * metadata, using one bit in zza to record whether each field is set. A single default instance is
 * made and registered at class load. dynamicMethod serves that default, new instances, builders
 * and message info by method number. The trailing accessors return the same values under other
 * names.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class FlagsMessage extends GeneratedMessage<FlagsMessage, CacheConfigBuilder> implements MessageOrBuilder
{
    private static String[] strings;
    private static final FlagsMessage DEFAULT_INSTANCE;
    private StringListMessage zze;
    private ClientAppInfo zzf;
    /**
     * Presence bits: 1 marks config, 2 metadata, 4 the enabled flag and 8 the name; each has
     * method tests exactly one of them.
     */
    private int zza;
    private boolean zzg;
    private String zzh;

    static
    {
        String[] encoded = {"ScKit-42df78d4710dc47e1cdc920927193c91", "ScKit-0b102254e3fdb16ce8ac4731c637b284",
                "ScKit-11af668fc9bb501faf865e054afefc3c", "ScKit-6197847f01a8f33c1f24fdd7ec6251fd",
                "ScKit-be5e0f795a5db0fe41fd38b8c96446fa",
                "ScKit-4de75a2028c6393c863bdee379bf3e4144d12d701ea9cefdb15b0d13e78f05ca"};
        String[] decoded = new String[6];
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        strings = decoded;
        // The default must exist before it is registered, and getDefaultInstance, getEmptyInstance
        // and dynamicMethod all hand out this same object.
        DEFAULT_INSTANCE = new FlagsMessage();
        GeneratedMessage.registerDefaultInstance(FlagsMessage.class, DEFAULT_INSTANCE);
    }

    public FlagsMessage()
    {
        this.zzh = "";
    }

    public static FlagsMessage getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static FlagsMessage getEmptyInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static void setName(FlagsMessage message, String name)
    {
        // Setting bit 8 makes hasName true even for an empty name, so presence is tracked apart
        // from the value.
        message.zza |= 8;
        message.zzh = name;
    }

    public final boolean hasEnabledFlag()
    {
        return (this.zza & 4) != 0;
    }

    public final boolean isEnabled()
    {
        return this.zzg;
    }

    public final boolean hasName()
    {
        return (this.zza & 8) != 0;
    }

    public final String getName()
    {
        return this.zzh;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        // Cases count from method minus one: method 1 returns byte 1, 3 builds message info, 4 a
        // new message, 5 a builder, 6 the shared default; method 2 and any other number return
        // null. For example method 4 gives case 3, a fresh FlagsMessage.
        switch (method - 1)
        {
            case 0:
                return (byte) 1;
            default:
                return null;
            case 2:
                Object[] fields = {Array.get(strings, 0).toString(), Array.get(strings, 1).toString(), Array.get(strings, 2).toString(), Array.get(strings, 3).toString(), Array.get(strings, 4).toString()};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, Array.get(strings, 5).toString(), fields);
            case 3:
                return new FlagsMessage();
            case 4:
                return new CacheConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final boolean hasConfig()
    {
        return (this.zza & 1) != 0;
    }

    public final StringListMessage getConfig()
    {
        StringListMessage config = this.zze;
        // An unset config yields the shared StringListMessage default, never null; getMetadata
        // does the same with ClientAppInfo.
        return config == null ? StringListMessage.getDefaultInstance() : config;
    }

    public final boolean hasMetadata()
    {
        return (this.zza & 2) != 0;
    }

    public final ClientAppInfo getMetadata()
    {
        ClientAppInfo metadata = this.zzf;
        return metadata == null ? ClientAppInfo.getDefaultInstance() : metadata;
    }

    // The names the analytics engine reads and writes this message's fields by.
    public final boolean enabled() {
        return isEnabled();
    }
    public final String getParamName() {
        return getName();
    }
    public final boolean hasNegated() {
        return hasEnabledFlag();
    }
    public final boolean isNegated() {
        return isEnabled();
    }
    public final boolean hasNumberFilter() {
        return hasMetadata();
    }
    public final ClientAppInfo getNumberFilter() {
        return getMetadata();
    }
    public final boolean hasStringFilter() {
        return hasConfig();
    }
    public final StringListMessage getStringFilter() {
        return getConfig();
    }
}
