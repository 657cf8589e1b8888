/*
 * Supplies MessageInfo for any GeneratedMessage subclass by asking that class's default instance
 * to build it via dynamicMethod(3, null, null); in ScanConfig and VersionedValues, code 3 reaches
 * the branch returning newMessageInfo. Other classes get an IllegalArgumentException, and any
 * failure during the lookup is rethrown as a RuntimeException carrying the class name.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class MessageInfoFactoryImpl implements MessageInfoFactory {

    private static String[] strings;
    public static final MessageInfoFactoryImpl INSTANCE;

    public static MessageInfoFactoryImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        return GeneratedMessage.class.isAssignableFrom(cls);
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> cls) {
        if(GeneratedMessage.class.isAssignableFrom(cls)) {
            try {
                // Exceptions from the lookup are caught below and wrapped with the original as
                // cause, including a ClassCastException if the result is not a MessageInfo.
                return (MessageInfo)GeneratedMessage.getDefaultInstance(cls.asSubclass(GeneratedMessage.class)).dynamicMethod(3, null, null);
            } catch(Exception exception) {
                String mName = cls.getName();
                String str = Array.get(strings, 1).toString();
                String strCAT = mName.length() != 0? str.concat(mName): new String(str);
                throw new RuntimeException(strCAT, exception);
            }
        }
        String strCAT = cls.getName();
        String messgeStr = Array.get(MessageInfoFactoryImpl.strings, 0).toString();
        messgeStr = strCAT.length() != 0? messgeStr.concat(strCAT): new String(messgeStr);
        throw new IllegalArgumentException(messgeStr);
    }

    static {
        String[] scKitStrings = new String[]{
                "ScKit-be64aba37f75c1920224130269b65d0d8e55db5915bb5b9611860bcb11dbc9dd",
                "ScKit-fcfcba009ce2199bd295ecb366fcf93920fa24872193ea3e4e01de0636b5b150"
        };
        String[] decodedStrings = new String[2];
        decodedStrings[0] = StringDecoder.decode(scKitStrings[0]);
        decodedStrings[1] = StringDecoder.decode(scKitStrings[1]);
        strings = decodedStrings;
        // Created last, after the message table it uses is filled.
        INSTANCE = new MessageInfoFactoryImpl();
    }

}
