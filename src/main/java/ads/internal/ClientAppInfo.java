/*
 * Message type holding an app id, a version, a platform, a level number and a boolean flag, with
 * presence recorded as bits in bitField. One shared default instance is registered at class load.
 * dynamicMethod dispatches on a numeric selector to hand out schema info, new instances, a builder
 * or that default. Getters return the stored values, and getLevel maps the stored number to a
 * ClientLevel.
 */
package ads.internal;

import app.strings.StringDecoder;

public final class ClientAppInfo extends GeneratedMessage<ClientAppInfo, ClientAppInfoBuilder> implements MessageOrBuilder {
    private static final ClientAppInfo defaultInstance = new ClientAppInfo();
    private static String[] keys = new String[]{StringDecoder.decode("ScKit-42df78d4710dc47e1cdc920927193c91"), StringDecoder.decode("ScKit-0b102254e3fdb16ce8ac4731c637b284"), StringDecoder.decode("ScKit-11af668fc9bb501faf865e054afefc3c"), StringDecoder.decode("ScKit-6197847f01a8f33c1f24fdd7ec6251fd"), StringDecoder.decode("ScKit-be5e0f795a5db0fe41fd38b8c96446fa"), StringDecoder.decode("ScKit-d64c82526a9783b740c39719fbdfebbe"), StringDecoder.decode("ScKit-bf1a9a5c2ba63664712ea29e7f2e9a3aee75e45e798d64fafa5c5d4dfb1c6fa554641c185f6a1e3d07120bf04e1cfd8f")};
    /**
     * Presence bits: 1 level, 2 flag, 4 app id, 8 app version, 16 platform; each has-method tests
     * exactly one of them.
     */
    private int bitField;
    private String appId_ = "";
    private String appVersion_ = "";
    private boolean flag;
    private int levelValue;
    private String platform_ = "";

    static {
        GeneratedMessage.registerDefaultInstance(ClientAppInfo.class, defaultInstance);
    }

    public ClientAppInfo() {
    }

    public static ClientAppInfo getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns the same shared object as getDefaultInstance.
     */
    public static ClientAppInfo getDefaultInstanceCopy() {
        return defaultInstance;
    }

    public final boolean hasAppId() {
        return (this.bitField & 4) != 0;
    }

    public final String getAppId() {
        return this.appId_;
    }

    public final boolean hasAppVersion() {
        return (this.bitField & 8) != 0;
    }

    public final String getAppVersion() {
        return this.appVersion_;
    }

    public final boolean hasPlatform() {
        return (this.bitField & 16) != 0;
    }

    public final String getPlatform() {
        return this.platform_;
    }

    @Override
    public final Object dynamicMethod(int n, Object object, Object object2) {
        // The selector is 1-based. n=1 yields byte 1, n=3 builds message info from keys[6] and the
        // field keys, with ClientLevel.getVersion() placed after the first two, n=4 gives a fresh
        // message, n=5 a builder and n=6 the default. n=2 and any other value give null.
        switch (n - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return GeneratedMessage.newMessageInfo(defaultInstance, keys[6], new Object[]{keys[0], keys[1], ClientLevel.getVersion(), keys[2], keys[3], keys[4], keys[5]});
            case 3:
                return new ClientAppInfo();
            case 4:
                return new ClientAppInfoBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public final boolean hasLevel() {
        return (this.bitField & 1) != 0;
    }

    public final ClientLevel getLevel() {
        // When forNumber has no constant for the stored number and yields null, DEFAULT is
        // returned instead, so callers never receive null.
        ClientLevel forNumber = ClientLevel.forNumber(this.levelValue);
        return forNumber == null ? ClientLevel.DEFAULT : forNumber;
    }

    public final boolean hasFlag() {
        return (this.bitField & 2) != 0;
    }

    public final boolean getFlag() {
        return this.flag;
    }
}
