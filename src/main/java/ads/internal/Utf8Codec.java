package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class Utf8Codec extends cast.ui.Utf8Codec {
    private static String[] strings;

  /**
   * Bytes are signed here. For example, -65 is 0xBF, -62 is 0xC2, -32 is 0xE0, -19 is 0xED and -16
   * is 0xF0. Returns 0 when the range ends on a sequence boundary, -1 on malformed input, and
   * another value for a truncated trailing sequence.
   */
  @Override
  public final int validatePartial(int state, byte[] bytes, int index, int limit) {
    // A nonzero state is a sequence that the previous range cut off; it is finished first.
    if (state != 0) {
      if (index >= limit) {
        return state;
      }
      byte byte1 = (byte) state;
      if (byte1 < -32) {
        // two-byte form
        if (byte1 < -62 || bytes[index++] > -65) {
          return -1;
        }
      } else if (byte1 < -16) {
        // three-byte form; the second byte is in the state when the previous range held it
        int byte2 = (byte) ~(state >> 8);
        if (byte2 == 0) {
          byte2 = bytes[index++];
          if (index >= limit) {
            return Utf8Validation.incompleteStateFor(byte1, byte2);
          }
        }
        if (byte2 > -65 || (byte1 == -32 && byte2 < -96) || (byte1 == -19 && byte2 >= -96)
            || bytes[index++] > -65) {
          return -1;
        }
      } else {
        // four-byte form; the second and third bytes are in the state when the previous range
        // held them
        int byte2 = (byte) ~(state >> 8);
        int byte3 = 0;
        if (byte2 == 0) {
          byte2 = bytes[index++];
          if (index >= limit) {
            return Utf8Validation.incompleteStateFor(byte1, byte2);
          }
        } else {
          byte3 = (byte) (state >> 16);
        }
        if (byte3 == 0) {
          byte3 = bytes[index++];
          if (index >= limit) {
            return Utf8Validation.incompleteStateFor(byte1, byte2, byte3);
          }
        }
        if (byte2 > -65 || (byte1 << 28) + (byte2 + 112) >> 30 != 0 || byte3 > -65
            || bytes[index++] > -65) {
          return -1;
        }
      }
    }
    // Skip the leading ASCII run.
    for (; index < limit && bytes[index] >= 0; index++) {}
    int result = 0;
    if (index < limit) {
      while (index < limit) {
        int next = index + 1;
        byte byte1 = bytes[index];
        if (byte1 < 0) {
          if (byte1 < -32) {
            // two-byte form
            if (next >= limit) {
              // A lead byte with nothing after it is returned as the state.
              return byte1;
            }
            // Rejects overlong forms and a non-trailing second byte.
            if (byte1 >= -62) {
              index = next + 1;
              // Continuation bytes are 0x80..0xBF, which is -128..-65 as signed bytes.
              if (bytes[next] <= -65) {
                continue;
              }
            }
            return -1;
          }
          if (byte1 < -16) {
            // three-byte form
            if (next < limit - 1) {
              // Reached only when both trailing bytes lie inside the range.
              int third = next + 1;
              byte byte2 = bytes[next];
              // With lead 0xE0 the second byte must be at least 0xA0 (-96). With lead 0xED it must
              // be below 0xA0, which excludes U+D800..U+DFFF.
              if (byte2 <= -65
                  // overlong? 5 most significant bits must not all be zero
                  && (byte1 != -32 || byte2 >= -96)
                  // check for illegal surrogate codepoints
                  && (byte1 != -19 || byte2 < -96)) {
                index = third + 1;
                if (bytes[third] > -65) {
                  return -1;
                }
                continue;
              }
              return -1;
            }
            return Utf8Validation.incompleteStateFor(bytes, next, limit);
          }
          // four-byte form
          if (next >= limit - 2) {
            // Fewer than three trailing bytes remain, so the state describes the truncated
            // sequence.
            return Utf8Validation.incompleteStateFor(bytes, next, limit);
          }
          int third = next + 1;
          int byte2 = bytes[next];
          if (byte2 > -65) {
            return -1;
          }
          // Check that 1 <= plane <= 16.
          byte2 += 112;
          // After adding 112, a second byte of 0x90..0xBF becomes 0..47. With lead 0xF0 this gives
          // 0 for 0x90 and -1 for 0x8F (overlong). With lead 0xF4, 0x90 gives 1 and is rejected.
          if ((byte1 << 28) + byte2 >> 30 != 0) {
            return -1;
          }
          int fourth = third + 1;
          if (bytes[third] > -65) {
            return -1;
          }
          next = fourth + 1;
          if (bytes[fourth] > -65) {
            return -1;
          }
        }
        index = next;
      }
      // 0 means every sequence in the range was complete.
      return result;
    }
    return result;
  }

  public final String decodeUtf8Bytes(byte[] bytes, int offset, int size) throws InvalidProtocolException {
    // The OR is negative if any one of offset, size, or the bytes left after offset + size is
    // negative.
    if ((offset | size | bytes.length - offset - size) < 0) {
      throw new ArrayIndexOutOfBoundsException(
          String.format(Array.get(strings, 0).toString(), bytes.length, offset, size));
    }

    int offsetLimit = offset + size;

    // The longest possible resulting String is the same as the number of
    // bytes being decoded.
    char[] resultArr = new char[size];
    int resultPos = 0;

    // This simple loop stops when we encounter a byte >= 0x80 (i.e.
    // non-ASCII).
    while (offset < offsetLimit) {
      byte b = bytes[offset];
      if (!Utf8Decoder.isOneByte(b)) {
        break;
      }
      offset++;
      resultArr[resultPos++] = (char) b;
    }

    while (offset < offsetLimit) {
      byte byte1 = bytes[offset++];
      if (Utf8Decoder.isOneByte(byte1)) {
        resultArr[resultPos++] = (char) byte1;
        // Handle a following run of ASCII characters in a tight loop.
        while (offset < offsetLimit) {
          byte b = bytes[offset];
          if (!Utf8Decoder.isOneByte(b)) {
            break;
          }
          offset++;
          resultArr[resultPos++] = (char) b;
        }
      } else if (Utf8Decoder.isTwoByte(byte1)) {
        // A truncated sequence throws here. Checking the continuation bytes is left to the decode
        // helpers.
        if (offset >= offsetLimit) {
          throw InvalidProtocolException.createBadArgument();
        } 
        Utf8Decoder.decodeTwoBytes(byte1, bytes[offset++], resultArr, resultPos++);
      } else if (Utf8Decoder.isThreeByte(byte1)) {
        if (offset >= (offsetLimit - 1)) {
          throw InvalidProtocolException.createBadArgument();
        } 
        Utf8Decoder.decodeThreeBytes(byte1, bytes[offset++], bytes[offset++], resultArr, resultPos++);
      } else {
        if (offset >= (offsetLimit - 2)) {
          throw InvalidProtocolException.createBadArgument();
        } 
        // One four-byte sequence becomes a surrogate pair. Two chars still fit, because those four
        // bytes were counted as four slots.
        Utf8Decoder.decodeFourBytes(
            byte1, bytes[offset++], bytes[offset++], bytes[offset++], resultArr, resultPos);
        // 4-byte case requires two chars.
        resultPos += 2;
      }
    }

    // Only resultPos chars were written; the rest of resultArr is unused.
    return new String(resultArr, 0, resultPos);
  }

  @Override
  public final int encodeUtf8(CharSequence str, byte[] bytes, int index, int limit) {
    int len = str.length();
    // limit is a byte count starting at index, so lim is the exclusive end. The return value is
    // the position after the last byte written.
    int lim = limit + index;
    int inIx;
    // Copy the leading ASCII run while it fits.
    for (inIx = 0; inIx < len; inIx++) {
      int outIx = inIx + index;
      if (outIx >= lim) {
        break;
      }
      char c = str.charAt(inIx);
      if (c >= 0x80) {
        break;
      }
      bytes[outIx] = (byte) c;
    }
    // Input that is all ASCII and fits returns without entering the general loop.
    if (inIx == len) {
      return index + len;
    }

    int outIx = index + inIx;
    for (; inIx < len; inIx++) {
      char c = str.charAt(inIx);
      if (c < 0x80 && outIx < lim) {
        bytes[outIx++] = (byte) c;
      } else {
        if (c < 0x800 && outIx <= lim - 2) { // 11 bits, two UTF-8 bytes
          // The cast keeps the low 8 bits, giving 0xC0 plus the top 5 bits. For example, c = 0xE9
          // gives 0xC3 0xA9.
          bytes[outIx++] = (byte) ((0xF << 6) | (c >>> 6));
          bytes[outIx++] = (byte) (0x80 | (0x3F & c));
          continue;
        }
        // Entered for any surrogate, or when fewer than three bytes remain for a non-ASCII char.
        if ((Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) || outIx > lim - 3) {
          if (outIx <= lim - 4) {
            // Minimum code point represented by a surrogate pair is 0x10000, 17 bits,
            // four UTF-8 bytes
            int lowIx = inIx + 1;
            if (lowIx != str.length()) {
              char low = str.charAt(lowIx);
              if (Character.isSurrogatePair(c, low)) {
                int codePoint = Character.toCodePoint(c, low);
                // The lead byte is 0xF0 plus the top 3 bits of the 21-bit code point.
                bytes[outIx++] = (byte) ((0xF << 4) | (codePoint >>> 18));
                bytes[outIx++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
                bytes[outIx++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
                bytes[outIx++] = (byte) (0x80 | (0x3F & codePoint));
                inIx = lowIx;
                continue;
              }
              inIx = lowIx;
            }
            // An unpaired surrogate raises RangeException here.
            throw new RangeException(--inIx, len);
          }
          // If we are surrogates and we're not a surrogate pair, always throw a
          // RangeException instead of an ArrayIndexOutOfBoundsException.
          if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
            int lowIx = inIx + 1;
            if (lowIx == str.length() || !Character.isSurrogatePair(c, str.charAt(lowIx))) {
              throw new RangeException(inIx, len);
            }
          }
          throw new ArrayIndexOutOfBoundsException(
              Array.get(strings, 1).toString() + c + Array.get(strings, 2).toString() + (outIx));
        }
        // Maximum single-char code point is 0xFFFF, 16 bits, three UTF-8 bytes
        bytes[outIx++] = (byte) ((0xF << 5) | (c >>> 12));
        bytes[outIx++] = (byte) (0x80 | (0x3F & (c >>> 6)));
        bytes[outIx++] = (byte) (0x80 | (0x3F & c));
      }
    }
    return outIx;
  }

  static {
    String[] serialized = new String[] {
      "ScKit-026e61345cbe5af5e65f237857dddaab33a654cbdc67add3d90da02207d785883158330ca8fe39a0e46fa3626e82babc",
      "ScKit-8f97b1932b756e8a154868d8d26f4d97",
      "ScKit-8bc822f56715b693e7e15ac9c39752ed",
    };
    String[] result = new String[serialized.length];
    result[1] = StringDecoder.decode(serialized[1]);
    result[0] = StringDecoder.decode(serialized[0]);
    result[2] = StringDecoder.decode(serialized[2]);
    strings = result;
  }
}
