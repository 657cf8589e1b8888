/*
 * Validates, decodes and encodes UTF-8 over byte arrays, reading and writing single bytes through
 * UnsafeBytes at long offsets. validatePartial checks a range and can resume from a state value
 * left by an earlier range. It returns 0, -1, or a new state from e or Utf8Validation when a
 * sequence is cut off at the limit, and the caller must pass that state into the next call.
 * decodeUtf8Bytes turns a range into a String and throws InvalidProtocolException when a sequence
 * runs past its end. encodeUtf8 writes a CharSequence into a byte range and returns the end
 * position. The message formats used by the bounds errors are decoded once in the static
 * initializer.
 */
package c.g.a.c.j.h;

import ads.internal.InvalidProtocolException;
import ads.internal.RangeException;
import ads.internal.UnsafeBytes;
import ads.internal.Utf8Decoder;
import ads.internal.Utf8Validation;
import cast.ui.Utf8Codec;

import app.strings.StringDecoder;

public final class h9 extends Utf8Codec {
    /**
     * Formats set once at class load: entries 0 and 1 serve the bounds checks of validatePartial
     * and decodeUtf8Bytes, and entries 3 and 2 are the start and middle of encodeUtf8's overflow
     * messages.
     */
    private static String[] ENCODED_STRINGS;

    static {
        String[] encoded = {"ScKit-7182a3fee1212f31aa24d57b4d401d3bb6a1516864bab274eec27f49c33bd85d3158330ca8fe39a0e46fa3626e82babc",
                "ScKit-026e61345cbe5af5e65f237857dddaab33a654cbdc67add3d90da02207d785883158330ca8fe39a0e46fa3626e82babc",
                "ScKit-8bc822f56715b693e7e15ac9c39752ed", "ScKit-8f97b1932b756e8a154868d8d26f4d97"};
        String[] decoded = new String[4];
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        ENCODED_STRINGS = decoded;
    }

    // Builds the partial state for an incomplete multi-byte sequence at the end of the input.
    public static int e(byte[] bytes, int state, long offset, int remaining) {
        // remaining is how many bytes after the lead fit before the limit, and the state keeps the
        // lead (passed as state) plus those bytes. The three-byte path passes 0 or 1 and the
        // four-byte path 0 to 2, so any other count ends in the AssertionError.
        if (remaining != 0) {
            if (remaining != 1) {
                if (remaining != 2) {
                    throw new AssertionError();
                }
                return Utf8Validation.incompleteStateFor(state, UnsafeBytes.getByte(bytes, offset), UnsafeBytes.getByte(bytes, offset + 1L));
            }
            return Utf8Validation.incompleteStateFor(state, UnsafeBytes.getByte(bytes, offset));
        }
        return Utf8Validation.incompleteStateFor(state);
    }

    // Returns 0 for well-formed UTF-8, -1 for malformed input, or the state of a trailing incomplete sequence.
    @Override
    public final int validatePartial(int state, byte[] bytes, int index, int limit) {
        int length = bytes.length;
        int result = 0;
        // OR-ing the three values is negative if any one is negative, so a single test catches a
        // negative index or limit and a limit past the array end; e.g. length 10 and limit 12 give
        // 10 - 12 = -2.
        if ((index | limit | length - limit) < 0) {
            Object[] args = {length, index, limit};
            String message = String.format(ENCODED_STRINGS[0], args);
            throw new ArrayIndexOutOfBoundsException(message);
        }
        // A nonzero state is a sequence that the previous range cut off; it is finished first.
        if (state != 0) {
            // With no bytes to add, the state comes back unchanged, so the caller can keep feeding
            // ranges.
            if (index >= limit) {
                return state;
            }
            // The lead byte sits in the low 8 bits of the state.
            byte first = (byte) state;
            // Bytes are signed here: 0xE0 is -32 and 0xF0 is -16, so the lead's range picks the
            // sequence length, and continuation bytes 0x80..0xBF are -128..-65.
            if (first < -32) {
                // Two-byte form: one continuation byte is due.
                if (first < -62 || bytes[index++] > -65) {
                    // A lead below 0xC2 (-62) would be an overlong form, so it fails just like a
                    // bad continuation byte.
                    return -1;
                }
            } else if (first < -16) {
                // Three-byte form: the second byte is in the state when the previous range held it.
                int second = (byte) ~(state >> 8);
                // The second byte is stored complemented in bits 8 to 15, so zero means it was
                // never stored and must come from this range; if the range then ends, a two-byte
                // state is returned.
                if (second == 0) {
                    second = bytes[index++];
                    if (index >= limit) {
                        return Utf8Validation.incompleteStateFor(first, second);
                    }
                }
                // For lead 0xE0 the second byte must be at least 0xA0 (-96), which rejects
                // overlong forms; for 0xED it must be below 0xA0, which rejects surrogate code
                // points.
                if (second > -65 || (first == -32 && second < -96) || (first == -19 && second >= -96)
                        || bytes[index++] > -65) {
                    return -1;
                }
            } else {
                // Four-byte form: the second and third bytes are in the state when the previous
                // range held them.
                int second = (byte) ~(state >> 8);
                int third = 0;
                if (second == 0) {
                    second = bytes[index++];
                    if (index >= limit) {
                        return Utf8Validation.incompleteStateFor(first, second);
                    }
                } else {
                    // When only the second byte was stored, these bits are zero and the next check
                    // reads the third byte from the range.
                    third = (byte) (state >> 16);
                }
                if (third == 0) {
                    third = bytes[index++];
                    if (index >= limit) {
                        return Utf8Validation.incompleteStateFor(first, second, third);
                    }
                }
                // The shift test accepts lead 0xF0 only with a second byte of 0x90 or more, and
                // 0xF4 only with 0x8F or less. For 0xF0 (-16) the shift leaves 0, so second 0x90
                // (-112) + 112 = 0 passes, while 0x8F gives -1, whose >> 30 is -1. For 0xF4 the
                // shift gives 0x40000000, so 0x90 yields 1; leads above 0xF4 fail with any
                // continuation byte.
                if (second > -65 || (first << 28) + (second + 112) >> 30 != 0 || third > -65
                        || bytes[index++] > -65) {
                    return -1;
                }
            }
        }
        // From here the resumed bytes are already consumed and index is just the start position.
        long offset = index;
        int remaining = (int) (limit - offset);
        int asciiCount;
        countAscii: {
            // The ASCII prefix is skipped in this pass only for ranges of 16 bytes or more;
            // shorter ranges go straight to the general loop, which also skips ASCII.
            if (remaining >= 16) {
                long position = offset;
                asciiCount = 0;
                while (asciiCount < remaining) {
                    long next = position + 1L;
                    if (UnsafeBytes.getByte(bytes, position) < 0) {
                        // Leaving the label keeps asciiCount at the index of the first non-ASCII
                        // byte.
                        break countAscii;
                    }
                    asciiCount++;
                    position = next;
                }
                // Reached only when every remaining byte is ASCII.
                asciiCount = remaining;
            } else {
                asciiCount = 0;
            }
        }
        int left = remaining - asciiCount;
        long position = offset + asciiCount;
        while (true) {
            byte first = 0;
            // Skips ASCII; on a negative byte, position already points past it, but left still
            // counts it.
            while (left > 0) {
                long next = position + 1L;
                first = UnsafeBytes.getByte(bytes, position);
                if (first < 0) {
                    position = next;
                    break;
                }
                left--;
                position = next;
            }
            // left reaches zero only if no lead byte was found, so the range ends on a sequence
            // boundary.
            if (left == 0) {
                return result;
            }
            // Accounts for the lead just read, so left now counts only the bytes after it.
            left--;
            long next;
            if (first >= -32) {
                if (first < -16) {
                    // A three-byte lead needs two more bytes; with fewer, e builds the state from
                    // the lead and the 0 or 1 byte left.
                    if (left >= 2) {
                        left -= 2;
                        long thirdPosition = position + 1L;
                        byte second = UnsafeBytes.getByte(bytes, position);
                        if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)) {
                            position = thirdPosition + 1L;
                            if (UnsafeBytes.getByte(bytes, thirdPosition) > -65) {
                                break;
                            }
                            // Goes straight back to ASCII scanning with position already past the
                            // third byte; the other forms update position at the loop end instead.
                            continue;
                        }
                        break;
                    }
                    return e(bytes, first, position, left);
                }
                // A four-byte lead needs three more bytes; with fewer, e takes the 0 to 2 that
                // remain.
                if (left < 3) {
                    return e(bytes, first, position, left);
                }
                left -= 3;
                long thirdPos = position + 1L;
                int secondByte = UnsafeBytes.getByte(bytes, position);
                if (secondByte > -65) {
                    break;
                }
                // Same range test as in the resumed four-byte case.
                secondByte += 112;
                if ((first << 28) + secondByte >> 30 != 0) {
                    break;
                }
                long fourthPos = thirdPos + 1L;
                if (UnsafeBytes.getByte(bytes, thirdPos) > -65) {
                    break;
                }
                next = fourthPos + 1L;
                if (UnsafeBytes.getByte(bytes, fourthPos) > -65) {
                    break;
                }
            } else {
                // A two-byte lead as the last byte: the lead alone becomes the state, which the
                // state != 0 branch reads back as (byte) state.
                if (left == 0) {
                    return first;
                }
                left--;
                // Below 0xC2 covers the overlong leads 0xC0 and 0xC1 as well as stray continuation
                // bytes 0x80..0xBF.
                if (first < -62) {
                    break;
                }
                next = position + 1L;
                if (UnsafeBytes.getByte(bytes, position) > -65) {
                    break;
                }
            }
            position = next;
        }
        // Every break out of the loop means a malformed sequence.
        result = -1;
        return result;
    }

    /**
     * The char array needs at most size slots because no form yields more chars than bytes; e.g.
     * four bytes give a surrogate pair of two chars.
     */
    public final String decodeUtf8Bytes(byte[] bytes, int index, int size) throws InvalidProtocolException {
        int length = bytes.length;
        // Same sign trick as validatePartial: e.g. length 8, index 5 and size 4 give 8 - 5 - 4 =
        // -1.
        if ((index | size | length - index - size) < 0) {
            Object[] args = {length, index, size};
            String message = String.format(ENCODED_STRINGS[1], args);
            throw new ArrayIndexOutOfBoundsException(message);
        }
        int limit = index + size;
        char[] chars = new char[size];
        int count = 0;
        // Leading bytes accepted by Utf8Decoder.isOneByte are copied as one char each before the general loop.
        while (index < limit) {
            byte b = UnsafeBytes.getByte(bytes, index);
            if (!Utf8Decoder.isOneByte(b)) {
                break;
            }
            index++;
            chars[count] = (char) b;
            count++;
        }
        // After a one-byte value, the inner loop copies further one-byte values until the end or a
        // multi-byte lead, and continue decode then handles that lead.
        decode: while (index < limit) {
            int next = index + 1;
            byte b = UnsafeBytes.getByte(bytes, index);
            if (Utf8Decoder.isOneByte(b)) {
                int nextCount = count + 1;
                chars[count] = (char) b;
                index = next;
                while (true) {
                    count = nextCount;
                    if (index >= limit) {
                        continue decode;
                    }
                    byte following = UnsafeBytes.getByte(bytes, index);
                    if (!Utf8Decoder.isOneByte(following)) {
                        continue decode;
                    }
                    index++;
                    nextCount = count + 1;
                    chars[count] = (char) following;
                }
            }
            if (Utf8Decoder.isTwoByte(b)) {
                // A sequence cut off by the range end throws here, unlike validatePartial, which
                // would return a state.
                if (next >= limit) {
                    throw InvalidProtocolException.createBadArgument();
                }
                Utf8Decoder.decodeTwoBytes(b, UnsafeBytes.getByte(bytes, next), chars, count);
                index = next + 1;
                count++;
                continue;
            }
            if (Utf8Decoder.isThreeByte(b)) {
                if (next >= limit - 1) {
                    throw InvalidProtocolException.createBadArgument();
                }
                int third = next + 1;
                Utf8Decoder.decodeThreeBytes(b, UnsafeBytes.getByte(bytes, next), UnsafeBytes.getByte(bytes, third), chars, count);
                index = third + 1;
                count++;
                continue;
            }
            // Leads not matched above are decoded as four-byte forms, which produce a surrogate
            // pair, hence count += 2.
            if (next >= limit - 2) {
                throw InvalidProtocolException.createBadArgument();
            }
            int third = next + 1;
            int fourth = third + 1;
            Utf8Decoder.decodeFourBytes(b, UnsafeBytes.getByte(bytes, next), UnsafeBytes.getByte(bytes, third), UnsafeBytes.getByte(bytes, fourth), chars, count);
            count += 2;
            index = fourth + 1;
        }
        return new String(chars, 0, count);
    }

    /**
     * Writes sequence from offset up to offset + length and returns the position after the last
     * byte written, which is offset plus the byte count rather than the count alone.
     */
    @Override
    public final int encodeUtf8(CharSequence sequence, byte[] bytes, int offset, int length) {
        long position = offset;
        // limit is exclusive; later checks compare position with limit minus the bytes a form
        // needs.
        long limit = length + position;
        int charCount = sequence.length();
        String messageMiddle = ENCODED_STRINGS[2];
        String messageStart = ENCODED_STRINGS[3];
        // Every char needs at least one byte, so more chars than length bytes cannot fit; the
        // message names the last char and offset + length.
        if (charCount > length || bytes.length - length < offset) {
            charCount--;
            char last = sequence.charAt(charCount);
            String message = new StringBuilder(37).append(messageStart).append(last).append(messageMiddle).append(offset + length).toString();
            throw new ArrayIndexOutOfBoundsException(message);
        }
        int index = 0;
        // ASCII fast loop; the general loop takes over at the first char of 0x80 or above.
        while (index < charCount) {
            char c = sequence.charAt(index);
            if (c >= '\u0080') {
                break;
            }
            UnsafeBytes.putByte(bytes, position, (byte) c);
            index++;
            position = 1L + position;
        }
        if (index != charCount) {
            for (; index < charCount; index++) {
                char c = sequence.charAt(index);
                // Each form is written only if its bytes fit: 1 byte below 0x80, 2 below 0x800, 3
                // for other non-surrogates, and 4 for a surrogate pair.
                if (c < '\u0080' && position < limit) {
                    UnsafeBytes.putByte(bytes, position, (byte) c);
                    position += 1L;
                } else if (c < '\u0800' && position <= -2L + limit) {
                    long next = position + 1L;
                    // The byte cast keeps the low 8 bits, so 0x3c0 adds the 0xC0 lead prefix; e.g.
                    // U+00E9 gives 3 | 0xC0 = 0xC3, then 0x29 | 0x80 = 0xA9.
                    UnsafeBytes.putByte(bytes, position, (byte) (c >>> 6 | 0x3c0));
                    UnsafeBytes.putByte(bytes, next, (byte) (c & 0x3f | 0x80));
                    position = next + 1L;
                } else {
                    // Reached for surrogates or when three bytes don't fit; with room for four
                    // bytes a valid pair is written, otherwise the error raised depends on which
                    // case applies.
                    if (c >= '\ud800' && c <= '\udfff' || position > -3L + limit) {
                        if (position <= -4L + limit) {
                            int nextIndex = index + 1;
                            if (nextIndex != charCount) {
                                char low = sequence.charAt(nextIndex);
                                if (Character.isSurrogatePair(c, low)) {
                                    int codePoint = Character.toCodePoint(c, low);
                                    long second = position + 1L;
                                    UnsafeBytes.putByte(bytes, position, (byte) (codePoint >>> 18 | 0xf0));
                                    long third = second + 1L;
                                    UnsafeBytes.putByte(bytes, second, (byte) (codePoint >>> 12 & 0x3f | 0x80));
                                    long fourth = third + 1L;
                                    UnsafeBytes.putByte(bytes, third, (byte) (codePoint >>> 6 & 0x3f | 0x80));
                                    position = fourth + 1L;
                                    UnsafeBytes.putByte(bytes, fourth, (byte) (codePoint & 0x3f | 0x80));
                                    index = nextIndex;
                                    continue;
                                }
                                index = nextIndex;
                            }
                            // If the next char is not a low surrogate, index was moved onto it, so
                            // --index reports the high surrogate's position.
                            throw new RangeException(--index, charCount);
                        }
                        // Without room for four bytes, an unpaired surrogate is reported as a
                        // RangeException first; a valid pair or a non-surrogate falls through to
                        // the overflow error.
                        if (c >= '\ud800' && c <= '\udfff') {
                            int nextIndex = index + 1;
                            if (nextIndex == charCount || !Character.isSurrogatePair(c, sequence.charAt(nextIndex))) {
                                throw new RangeException(index, charCount);
                            }
                        }
                        String message = new StringBuilder(46).append(messageStart).append(c).append(messageMiddle).append(position).toString();
                        throw new ArrayIndexOutOfBoundsException(message);
                    }
                    long second = position + 1L;
                    // After the cast, 0x1e0 adds the 0xE0 prefix; e.g. U+20AC gives 0xE2, 0x82,
                    // 0xAC.
                    UnsafeBytes.putByte(bytes, position, (byte) (c >>> 12 | 0x1e0));
                    long third = second + 1L;
                    UnsafeBytes.putByte(bytes, second, (byte) (c >>> 6 & 0x3f | 0x80));
                    UnsafeBytes.putByte(bytes, third, (byte) (c & 0x3f | 0x80));
                    position = third + 1L;
                }
            }
            // Both returns give the absolute end position in bytes.
            return (int) position;
        }
        return (int) position;
    }
}
