/*
 * Static helpers that concatenate two or three strings, placing one decoded separator between each
 * adjacent pair.
 */
package app.integrity.util;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class Joiner {
    private static String[] constants = {
        StringDecoder.decode(new String[]{"ScKit-7b93aa73336cc23da886625164365c19"}[0])
    };

    public static String joinPair(String left, String right) {
        // The capacity reserves one character per separator. left must be non-null because
        // length() is called on it, while a null right is appended as the text "null".
        StringBuilder sb = new StringBuilder(left.length() + 1 + String.valueOf(right).length());
        sb.append(left);
        sb.append(Array.get(constants, 0).toString());
        sb.append(right);
        return sb.toString();
    } // joinPair

    public static String joinTriple(String a, String b, String c) {
        // Same sizing as joinPair with two separators; only a must be non-null.
        StringBuilder sb = new StringBuilder(a.length() + 2 + String.valueOf(b).length() + String.valueOf(c).length());
        sb.append(a);
        sb.append(Array.get(constants, 0).toString());
        sb.append(b);
        sb.append(Array.get(constants, 0).toString());
        sb.append(c);
        return sb.toString();
    } // joinTriple
}
