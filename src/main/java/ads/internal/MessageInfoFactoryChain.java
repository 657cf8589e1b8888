/*
 * Combines several MessageInfoFactory instances into one, and the earlier factory wins:
 * messageInfoFor hands the class to the first one whose isSupported accepts it. If none accepts
 * it, an UnsupportedOperationException is thrown whose message is the first decoded string
 * followed by the class name.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class MessageInfoFactoryChain implements MessageInfoFactory {
    public final MessageInfoFactory[] factories;

    public MessageInfoFactoryChain(MessageInfoFactory... messageInfoFactoryArr) {
        // Keeps the array passed in, so the order of the arguments sets lookup priority.
        this.factories = messageInfoFactoryArr;
    }

    // Only the first two factories are consulted.
    @Override
    public final boolean isSupported(Class<?> cls) {
        MessageInfoFactory[] factories = this.factories;
        for(int i = 0; i < 2; i++) {
            if(factories[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> messageClass) {
        MessageInfoFactory[] factories = this.factories;
        for(int i = 0; i < 2; i++) {
            MessageInfoFactory messageFactory = factories[i];
            if(messageFactory.isSupported(messageClass)) {
                return messageFactory.messageInfoFor(messageClass);
            }
        }
        String className = messageClass.getName();
        String stringReturn = Array.get(strings, 0).toString();
        // Both branches yield the same text; for an empty name the prefix alone is copied.
        String s= className.length() != 0? stringReturn.concat(className): new String(stringReturn);
        throw new UnsupportedOperationException(s);
    }

    private static String[] strings;

    static {
        String[] scKitStrings = new String[]{
                "ScKit-c798b93c5f9b54d29b01bf319d032e88f0c3f4aa054d2924d9e7ea517f2e73848e55db5915bb5b9611860bcb11dbc9dd",
        };
        String[] arrString = new String[1];
        arrString[0] = StringDecoder.decode(scKitStrings[0]);
        strings = arrString;
    }
}
