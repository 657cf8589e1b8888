/*
 * Stateless static helpers; the shared codec does the UTF-8 validity scan, and this class only
 * adapts offsets and lengths for it.
 */
package ads.internal;

import java.nio.charset.Charset;

/**
 * Null checks, hashes and UTF-8 helpers that the messages and their lists share.
 */
public final class Utf8Helper {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    public static final Utf8Codec CODEC = new Utf8Codec();

    private Utf8Helper() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static int hashLong(long value) {
        // Folds the high 32 bits into the low ones, as Long.hashCode does; 1L << 32 hashes to 1.
        return (int) (value ^ (value >>> 32));
    }

    public static int hashBoolean(boolean value) {
        // Matches Boolean.hashCode.
        return value ? 1231 : 1237;
    }

    public static int hashBytes(byte[] bytes) {
        int h = partialHash(bytes.length, bytes, 0, bytes.length);
        // Seeded with the length; a zero result becomes 1, so an empty array hashes to 1 and 0 is
        // never returned.
        return h == 0 ? 1 : h;
    }

    public static int partialHash(int h, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            // Uses signed bytes and wrapping int arithmetic; passing a previous result as h
            // continues one hash across ranges.
            h = h * 31 + bytes[i];
        }
        return h;
    }

    public static String toUtf8String(byte[] bytes) {
        return new String(bytes, UTF_8);
    }

    public static boolean isValidUtf8(byte[] bytes) {
        return CODEC.isValidUtf8(bytes, 0, bytes.length);
    }

    public static boolean isValidUtf8(byte[] bytes, int offset, int length) {
        // Turns the length into an end index: offset 2 with length 3 checks indices 2 to 5,
        // matching the whole-array form's 0 to bytes.length.
        return CODEC.isValidUtf8(bytes, offset, offset + length);
    }
}
