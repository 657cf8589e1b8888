/*
 * Message type holding a list of CountingMessage entries and one nested message, with a bitField
 * for presence. Its default instance is registered at class load. dynamicMethod uses the same
 * numbered dispatch as the other message types, giving schema info, new instances, a builder or
 * the shared default.
 */
package ads.internal;

import app.strings.StringDecoder;

public final class ClientConfig extends GeneratedMessage<ClientConfig, ClientConfigBuilder> implements MessageOrBuilder {
    private static final ClientConfig defaultInstance = new ClientConfig();
    private static String[] keys = new String[]{StringDecoder.decode("ScKit-42df78d4710dc47e1cdc920927193c91"), StringDecoder.decode("ScKit-0b102254e3fdb16ce8ac4731c637b284"), StringDecoder.decode("ScKit-11af668fc9bb501faf865e054afefc3c"), StringDecoder.decode("ScKit-751f0cbe3c7e075464d154825de33975aa599be72a5b3d098662ac3edebbbfbe")};
    private int bitField;
    /**
     * Starts as GeneratedMessage's empty list, so a config with nothing set has no entries.
     */
    private ProtoList<CountingMessage> entries_ = GeneratedMessage.emptyProtoList();
    private MessageLite info_;

    static {
        GeneratedMessage.registerDefaultInstance(ClientConfig.class, defaultInstance);
    }

    public ClientConfig() {
    }

    public static ClientConfig getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int n, Object object, Object object2) {
        switch (n - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // keys[3] is the info string; CountingMessage.class follows the second key so the
                // schema knows the element type of the entries list.
                return GeneratedMessage.newMessageInfo(defaultInstance, keys[3], new Object[]{keys[0], keys[1], CountingMessage.class, keys[2]});
            case 3:
                return new ClientConfig();
            case 4:
                return new ClientConfigBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
