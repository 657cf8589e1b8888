package app.strings;

/**
 * Stand-in for the outside string-protection runtime that the app's code calls to reveal its hidden
 * constants. Every member hands its argument back unchanged: the hidden text stays hidden, and equal
 * tokens stay equal, so keys that the code both writes and reads still agree.
 */
public final class StringDecoder {
    private StringDecoder() {}

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String decodeValue(String value) {
        return value;
    }

    public static String get(String value) {
        return value;
    }

    public static String work(String value) {
        return value;
    }

    public static String StringDecoder(String value) {
        return value;
    }
}
