/*
 * isBlank counts null, the empty string, and strings made only of characters at or below U+0020 as
 * blank; "  \t" is blank, "a " is not.
 */
package app.security.util;

import java.lang.reflect.Array;
import java.util.regex.Pattern;

import app.strings.StringDecoder;

public class StringUtils {
    private static String[] decodedStrings = new String[]{
            StringDecoder.decode("ScKit-0237d2ae005985f9127b8c28da70d653"),
    };
    public static final Pattern pattern = Pattern.compile(Array.get(decodedStrings, 0).toString());

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
