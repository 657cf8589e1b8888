package cast.ui;

import java.lang.reflect.Array;

import ads.internal.RangeException;
import ads.internal.Utf8Validation;
import app.strings.StringDecoder;

/**
 * Validates and encodes UTF-8 on raw byte arrays. Java bytes are signed, so 0x80..0xFF compare as
 * negative, and a continuation byte 0x80..0xBF is any value up to (byte) 0xBF.
 */
public final class Utf8CodecImpl extends Utf8Codec {
    private static String[] decodedStrings;

    static {
        // Decoded once at class load. Only used to build the out-of-space message in encodeUtf8.
        String[] encoded = {"ScKit-8f97b1932b756e8a154868d8d26f4d97", "ScKit-8bc822f56715b693e7e15ac9c39752ed"};
        decodedStrings = new String[]{StringDecoder.decode(encoded[0]),
                StringDecoder.decode(encoded[1])};
    }

    @Override
    public final int validatePartial(int state, byte[] b, int index, int limit) {
        // A nonzero state is a character that the previous range cut off: finish it first
        if (state != 0) {
            if (index >= limit) {
                return state;
            }
            int byte1 = (byte) state;
            if (byte1 < (byte) 0xE0) { // Two-byte character
                if (byte1 < (byte) 0xC2 || b[index++] > (byte) 0xBF) {
                    return -1;
                }
            } else if (byte1 < (byte) 0xF0) { // Three-byte character
                // byte2 is in the state when the previous range held it
                int byte2 = (byte) ~(state >> 8);
                if (byte2 == 0) {
                    byte2 = b[index++];
                    if (index >= limit) {
                        return Utf8Validation.incompleteStateFor(byte1, byte2);
                    }
                }
                if (byte2 > (byte) 0xBF
                        || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                        || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                        || b[index++] > (byte) 0xBF) {
                    return -1;
                }
            } else { // Four-byte character
                // byte2 and byte3 are in the state when the previous range held them
                int byte2 = (byte) ~(state >> 8);
                int byte3 = 0;
                if (byte2 == 0) {
                    byte2 = b[index++];
                    if (index >= limit) {
                        return Utf8Validation.incompleteStateFor(byte1, byte2);
                    }
                } else {
                    byte3 = (byte) (state >> 16);
                }
                if (byte3 == 0) {
                    byte3 = b[index++];
                    if (index >= limit) {
                        return Utf8Validation.incompleteStateFor(byte1, byte2, byte3);
                    }
                }
                if (byte2 > (byte) 0xBF
                        || ((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30 != 0
                        || byte3 > (byte) 0xBF
                        || b[index++] > (byte) 0xBF) {
                    return -1;
                }
            }
        }

        // Process the common case first
        for (; index < limit && b[index] >= 0; index++) {
        }

        if (index >= limit) {
            return 0;
        }

        while (index < limit) {
            int byte1 = b[index++];
            if (byte1 < 0) {
                // Lead bytes 0x80..0xDF land here. Below 0xC2 the byte is either a stray
                // continuation byte or an overlong C0/C1 lead.
                if (byte1 < (byte) 0xE0) { // Two-byte character
                    if (index >= limit) {
                        // The lead byte itself becomes the incomplete state. It lies in -128..-33,
                        // so it never equals 0 or -1.
                        return byte1; // Incomplete
                    }

                    // Continuation byte cannot be overlong and must be after continuation indicator
                    if (byte1 < (byte) 0xC2 || b[index++] > (byte) 0xBF) {
                        return -1;
                    }
                } else if (byte1 < (byte) 0xF0) { // Three-byte character (could be surrogate)
                    // There are two continuation bytes after this one
                    if (index >= limit - 1) {
                        // Too few bytes remaining
                        return Utf8Validation.incompleteStateFor(b, index, limit);
                    }

                    int byte2 = b[index++];

                    // byte2 cannot be overlong and must be after continuation indicator
                    if (byte2 > (byte) 0xBF) {
                        return -1;
                    }

                    // Overlong sequences are not allowed
                    if (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0) {
                        return -1;
                    }

                    // Check for surrogates
                    // 0xED = 1110 1101, 0xA0 = 1010 0000
                    if (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0) {
                        return -1;
                    }

                    // byte3 must be after continuation indicator
                    if (b[index++] > (byte) 0xBF) {
                        return -1;
                    }
                } else {
                    // Four-byte character (could be overlong)
                    // There are three continuation bytes after this one
                    if (index >= limit - 2) {
                        // Too few bytes remaining
                        return Utf8Validation.incompleteStateFor(b, index, limit);
                    }

                    int byte2 = b[index++];

                    // byte2 cannot be overlong and must be after continuation indicator
                    if (byte2 > (byte) 0xBF) {
                        return -1;
                    }

                    // Overlong sequences are not allowed
                    if (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30 != 0) {
                        return -1;
                    }

                    // byte3 and byte4 must be after continuation indicator
                    if (b[index++] > (byte) 0xBF || b[index++] > (byte) 0xBF) {
                        return -1;
                    }
                }
            }
        }

        return 0;
    }

    @Override
    public final int encodeUtf8(CharSequence in, byte[] out, int offset, int length) {
        // Optimize for the simplest case first, an all-ASCII string of the right size
        int remaining = length;
        int i = 0;
        int limit = offset + remaining;
        // Fast path that stops at the first non-ASCII char or when out has no room left.
        for (; i < in.length(); i++) {
            int index = i + offset;
            if (index >= limit) {
                break;
            }
            char c = in.charAt(i);
            if (c >= 128) {
                break;
            }
            out[index] = (byte) c;
        }
        // Returns the index one past the last byte written, the same as the general path.
        if (i == in.length()) {
            // Simplest case, all-ASCII input
            return offset + in.length();
        }
        int index = offset + i;

        for (; i < in.length(); i++) {
            char c = in.charAt(i);
            if (c < 128 && index < limit) {
                // ASCII
                out[index++] = (byte) c;
            } else if (c < 0x0800 && index <= limit - 2) { // 11 bits, two UTF-8 bytes
                // (0xF << 6) truncated to a byte is 0xC0. For example, c = 0xE9 gives 0xC3 0xA9.
                out[index++] = (byte) ((0xF << 6) | (c >>> 6));
                out[index++] = (byte) (0x80 | (0x3F & c));
            } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c) && index <= limit - 3) {
                // Maximum single-char code point is 0xFFFF, 16 bits, three UTF-8 bytes
                out[index++] = (byte) ((0xF << 5) | (c >>> 12));
                out[index++] = (byte) (0x80 | (0x3F & (c >>> 6)));
                out[index++] = (byte) (0x80 | (0x3F & c));
            } else if (index <= limit - 4) {
                // Minimum code point represented by a surrogate pair is 0x10000, 17 bits, four
                // UTF-8 bytes
                final char low;
                // The ++i consumes the low surrogate only when a next char exists.
                if (i + 1 == in.length() || !Character.isSurrogatePair(c, (low = in.charAt(++i)))) {
                    throw new RangeException(i - 1, in.length());
                }
                int codePoint = Character.toCodePoint(c, low);
                // (0xF << 4) is 0xF0, the four-byte lead. The code point fits in 21 bits.
                out[index++] = (byte) ((0xF << 4) | (codePoint >>> 18));
                out[index++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
                out[index++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
                out[index++] = (byte) (0x80 | (0x3F & codePoint));
            } else {
                // An unpaired surrogate is reported as such rather than as a lack of space.
                if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE && (i + 1 == in.length() || !Character.isSurrogatePair(c, in.charAt(i + 1)))) {
                    throw new RangeException(i, in.length());
                }
                // All remaining cases are a valid char with too little room in out.
                throw new ArrayIndexOutOfBoundsException(new StringBuilder(37)
                        .append(Array.get(decodedStrings, 0).toString()).append(c)
                        .append(Array.get(decodedStrings, 1).toString()).append(index)
                        .toString());
            }
        }

        return index;
    }
}
