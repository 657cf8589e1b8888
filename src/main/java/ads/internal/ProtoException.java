/*
 * IOException for protocol buffer failures, with messages taken from a string table. The
 * cause-only constructor uses a fixed message, and the two-argument one puts a fixed prefix before
 * the caller's text.
 */
package ads.internal;

import java.io.IOException;
import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class ProtoException extends IOException {
    private static String[] exceptionStrings = {
            StringDecoder.decode("ScKit-d8bad864256f6b44511e42775cdc1b13e9a1f43f83b52f370954f42c7ee639bc8b4e794888860d90c39387fc0edea02cecb8850526a78ede2d015b48fbd0f41fc4bc3ca68d5793eb9123d012fcacbdc6"),
            StringDecoder.decode("ScKit-d8bad864256f6b44511e42775cdc1b13e9a1f43f83b52f370954f42c7ee639bc8b4e794888860d90c39387fc0edea02cecb8850526a78ede2d015b48fbd0f41f7ab4976fd29dc7364ecf38bb2facbf52")
    };

    public ProtoException(Throwable cause) {
        super(Array.get(exceptionStrings, 1).toString(), cause);
    }

    public ProtoException(String message, Throwable cause) {
        super(prefix(message), cause);
    }

    private static String prefix(String message) {
        // String.valueOf turns a null message into the text "null", so null input still gets the
        // prefix plus that text.
        String messageStr = String.valueOf(message);
        // An empty message yields a fresh copy of the prefix alone; any other message is appended
        // after the prefix.
        return messageStr.length() != 0 ? Array.get(exceptionStrings, 0).toString().concat(messageStr) : new String(Array.get(exceptionStrings, 0).toString());
    }
}
