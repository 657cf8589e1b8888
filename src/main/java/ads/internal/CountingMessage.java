/*
 * Defines a message type whose behaviour is reached through dynamicMethod, an integer-coded
 * dispatcher that returns a marker byte, field layout info, a new instance, a builder or the
 * shared default instance. The static block decodes eight strings and then creates and registers
 * the default instance, which the layout info also refers to. The fields hold the message's values
 * and start out empty or zero.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class CountingMessage extends GeneratedMessage<CountingMessage, ConfigBuilder2> implements MessageView {
    private static final CountingMessage DEFAULT_INSTANCE;
    private static String[] strings;
    private ProtoList<CountingMessage> children = GeneratedMessage.emptyProtoList();
    private boolean enabled_;
    private int flags_;
    private String label_ = "";
    private String name_ = "";
    private double ratio_;
    private int version_;

    static {
        String[] decodedStrings = new String[8];
        String[] value = new String[]{
                "ScKit-42df78d4710dc47e1cdc920927193c91",
                "ScKit-0b102254e3fdb16ce8ac4731c637b284",
                "ScKit-11af668fc9bb501faf865e054afefc3c",
                "ScKit-6197847f01a8f33c1f24fdd7ec6251fd",
                "ScKit-be5e0f795a5db0fe41fd38b8c96446fa",
                "ScKit-d64c82526a9783b740c39719fbdfebbe",
                "ScKit-e1c04827e67e546ddc48f6b7f2f5d315",
                "ScKit-1aaf3b326ee613cccfa6901de98f3edf6c6b93ad48f3d6accc4bc8fd927654f93f31a75d14350ced9c54ad09b45d90c7"
        };

        decodedStrings[3] = StringDecoder.decode(value[3]);

        decodedStrings[4] = StringDecoder.decode(value[4]);

        decodedStrings[0] = StringDecoder.decode(value[0]);

        decodedStrings[6] = StringDecoder.decode(value[6]);

        decodedStrings[2] = StringDecoder.decode(value[2]);

        decodedStrings[7] = StringDecoder.decode(value[7]);

        decodedStrings[1] = StringDecoder.decode(value[1]);

        decodedStrings[5] = StringDecoder.decode(value[5]);
        // strings is assigned before the default instance is created and registered, so
        // dynamicMethod finds it already set.
        strings = decodedStrings;

        DEFAULT_INSTANCE = new CountingMessage();
        GeneratedMessage.registerDefaultInstance(CountingMessage.class, DEFAULT_INSTANCE);
    }

    public static CountingMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Codes are 1-based: for example i = 3 becomes case 2 and builds the message info, i = 1
        // returns the byte 1, and i = 2 or any value outside 1 to 6 returns null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                return null;
            case 2:
                // The nine entries interleave decoded names with KnownValue's verifier at index 2
                // and this class at index 4; decoded string 7 is passed separately to
                // newMessageInfo.
                Object[] objArr = new Object[9];
                objArr[0] = Array.get(strings, 0).toString();
                objArr[1] = Array.get(strings, 1).toString();
                objArr[2] = KnownValue.verifier();
                objArr[3] = Array.get(strings, 2).toString();
                objArr[4] = CountingMessage.class;
                objArr[5] = Array.get(strings, 3).toString();
                objArr[6] = Array.get(strings, 4).toString();
                objArr[7] = Array.get(strings, 5).toString();
                objArr[8] = Array.get(strings, 6).toString();
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, Array.get(strings, 7).toString(), objArr);
            case 3:
                return new CountingMessage();
            case 4:
                return new ConfigBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
