/*
 * Holds one string decoded by StringDecoder when the class initializes, exposed through a static
 * field and an accessor.
 */
package cast.ui;

import app.strings.StringDecoder;

public final class EncodedConstant {
    /**
     * Accessor for the decoded value.
     */
    public static String getValue() {
        return value;
    }

    private static String[] decodedStrings = {
            StringDecoder.decode("ScKit-063b96b5de14d60023122479a99f1c07")
    };

    public static String value = decodedStrings[0].toString();
}
