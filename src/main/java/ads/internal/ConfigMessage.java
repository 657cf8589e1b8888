/*
 * Message type with a schema version that starts at 1 and a list of SessionInfo entries. The
 * static block fills the string table, then creates the single default instance and registers it
 * with GeneratedMessage. newBuilder and getDefaultInstance both work from that instance. addConfig
 * appends to one message's list, and dynamicMethod answers the base class's requests for message
 * info, new messages, builders and the default.
 */
package ads.internal;

import java.lang.reflect.Array;
import java.util.Objects;

import app.strings.StringDecoder;

public final class ConfigMessage extends GeneratedMessage<ConfigMessage, ProtoBuilder> implements MessageOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static String[] strings;
    private int bitField0_;
    private int schemaVersion_ = 1;
    private ProtoList<SessionInfo> configs_ = GeneratedMessage.emptyProtoList();

    public static void addConfig(ConfigMessage configMessage, SessionInfo sessionInfo) {
        Objects.requireNonNull(sessionInfo);
        ProtoList<SessionInfo> immutableList = configMessage.configs_;
        // A list that is not modifiable is replaced by a modifiable copy first, so the append
        // never touches the unmodifiable list itself.
        if (!immutableList.isModifiable()) {
            configMessage.configs_ = GeneratedMessage.mutableCopy(immutableList);
        }
        configMessage.configs_.add(sessionInfo);
    }

    // Dispatches on the requested operation kind.
    @Override
    public final Object dynamicMethod(int i2, Object obj, Object obj2) {
        // Kinds are numbered from 1. After subtracting one, 0 returns byte 1, 2 builds the message
        // info, 3 a new message, 4 a builder and 5 the default instance. For example, kind 2 gives
        // 1 and, like any other unlisted value, returns null.
        int i3 = i2 - 1;
        if (i3 != 0) {
            if (i3 == 2) {
                Object[] objArr = {Array.get(strings, 0).toString(), Array.get(strings, 1).toString(), KnownValue.verifier(), Array.get(strings, 2).toString(), SessionInfo.class};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, Array.get(strings, 3).toString(), objArr);
            } else if (i3 == 3) {
                return new ConfigMessage();
            } else {
                if (i3 != 4) {
                    if (i3 != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ProtoBuilder(null);
            }
        } else {
            return Byte.valueOf((byte) 1);
        }
    }

    static {
        // The table is filled first so it is ready whenever message info is built, which reads
        // entries 0 to 3.
        String[] strArr = {StringDecoder.decode("ScKit-42df78d4710dc47e1cdc920927193c91"), StringDecoder.decode("ScKit-0b102254e3fdb16ce8ac4731c637b284"), StringDecoder.decode("ScKit-11af668fc9bb501faf865e054afefc3c"), StringDecoder.decode("ScKit-0c600121736fd45e0e0d17317dbd6454c00b59e6eda5844f425bb695ae7795da")};
        strings = strArr;
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) ((GeneratedMessage) DEFAULT_INSTANCE).createBuilder();
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
