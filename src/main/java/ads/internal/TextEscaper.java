/*
 * Turns each byte of a ByteString into printable ASCII. Ten control and quote bytes map to fixed
 * strings from lookupKeys, bytes 0x20 to 0x7e pass through unchanged, and every other byte becomes
 * a backslash and three octal digits. The escape strings are decoded once in the static
 * initializer.
 */
package ads.internal;


import app.strings.StringDecoder;

/** Helper class for escaping a byte string as printable ASCII text. */
public final class TextEscaper {
  public static String escape(ByteString input) {
    // The initial capacity is the input size, the minimum possible length, since each byte yields
    // at least one character.
    StringBuilder output = new StringBuilder(input.size());
    for (int i = 0; i < input.size(); i++) {
      // The octal branch masks b down to its low eight bits, so a sign-extended negative value
      // still gives three digits from 000 to 377.
      int b = input.byteAt(i);
      switch (b) {
        case '\r':
          output.append(lookupKeys[0]);
          break;
        case '\f':
          output.append(lookupKeys[1]);
          break;
        case 11:
          output.append(lookupKeys[2]);
          break;
        case '\n':
          output.append(lookupKeys[3]);
          break;
        case '\t':
          output.append(lookupKeys[4]);
          break;
        case '\b':
          output.append(lookupKeys[5]);
          break;
        case 7:
          output.append(lookupKeys[6]);
          break;
        case '\\':
          output.append(lookupKeys[7]);
          break;
        case '"':
          // The double quote takes index 9 and the single quote index 8, the reverse of the order
          // of these cases.
          output.append(lookupKeys[9]);
          break;
        case '\'':
          output.append(lookupKeys[8]);
          break;
        default:
          if (b >= 0x20 && b <= 0x7e) { // Printable ASCII characters.
            output.append((char) b);
          } else {
            // Anything else is rendered as a three-digit octal escape.
            output.append('\\');
            // For example, byte 0x1b (27) gives (27>>>6)&3 = 0, (27>>>3)&7 = 3 and 27&7 = 3, so
            // the output is a backslash then 033. A byte read as -1 gives 377.
            output.append((char) ('0' + ((b >>> 6) & 0x3)));
            output.append((char) ('0' + ((b >>> 3) & 0x7)));
            output.append((char) ('0' + (b & 0x7)));
          }
      }
    }
    return output.toString();
  }
  private static String[] lookupKeys;
  static {
    String[] encoded = new String[]{"ScKit-c2c74425eb48c0ab67e82680ca77ef1f","ScKit-0ec4ca3d7ed1101e24936bde849101d4","ScKit-da7c3be7205e80db3bbf7deaad27fc5f","ScKit-149745935e992519fae381b6b85484da","ScKit-987549a6477047daece1c6a723e0a0a9","ScKit-99d134e09568b055d6a505ab0a14be37","ScKit-ddfea1fb14f846bc08c810126dbbeb8f","ScKit-fd6dbe3f9699881391a3e38945cdaecb","ScKit-29a43cc17c9b08d9417906d73ad7aca5","ScKit-474c53aac6cfd28582470c52e85e3fe3"};
    String[] strings = new String[10];
    // Each decoded string is stored at its own source index, so the shuffled order of these calls
    // does not change the table.
    strings[3]=  StringDecoder.decode(encoded[3]);
    strings[2]=  StringDecoder.decode(encoded[2]);
    strings[4]=  StringDecoder.decode(encoded[4]);
    strings[9]=  StringDecoder.decode(encoded[9]);
    strings[6]=  StringDecoder.decode(encoded[6]);
    strings[8]=  StringDecoder.decode(encoded[8]);
    strings[0]=  StringDecoder.decode(encoded[0]);
    strings[5]=  StringDecoder.decode(encoded[5]);
    strings[1]=  StringDecoder.decode(encoded[1]);
    strings[7]=  StringDecoder.decode(encoded[7]);
    lookupKeys = strings;
  }
}
