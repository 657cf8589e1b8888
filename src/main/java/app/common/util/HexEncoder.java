/*
 * Maps each byte to two characters, high nibble first. An empty array gives an empty string.
 */
package app.common.util;

/**
 * Lower-case hex text of a byte array, two digits per byte.
 */
public final class HexEncoder {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The shift sign-extends negative bytes, and the mask keeps the nibble. For 0xAB
            // (-85), -85 >> 4 is -6, and -6 & 0x0f is 10, giving 'a'. The low nibble 0xB gives
            // 'b'.
            chars[2 * i] = DIGITS[(bytes[i] >> 4) & 0x0f];
            chars[2 * i + 1] = DIGITS[bytes[i] & 0x0f];
        }
        return new String(chars);
    }
}
