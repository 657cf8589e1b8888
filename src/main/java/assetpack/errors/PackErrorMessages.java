/*
 * Maps numeric pack error codes to a message and a detail text and joins the two into one
 * description. The first static block decodes 26 strings into the strings array. The second copies
 * entries 0 to 11 into MESSAGES_BY_CODE and entries 12 to 23 into DETAILS_BY_CODE under the same
 * twelve codes, -1 to -7, -10 to -13 and -100. describeError then looks a code up in both maps and
 * wraps the pair with entries 24 and 25.
 */
package assetpack.errors;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

import app.strings.StringDecoder;

public final class PackErrorMessages {
  /**
   * Both maps are public and mutable; describeError treats a code as known only when it is a key
   * in this map, whatever DETAILS_BY_CODE holds.
   */
  public static final Map<Integer, String> MESSAGES_BY_CODE = new HashMap();
  public static final Map<Integer, String> DETAILS_BY_CODE = new HashMap();

    /**
     * Returns the empty string for any code not in MESSAGES_BY_CODE, such as 0 or -8; otherwise it
     * joins message, strings[24], details and strings[25] in that order. For code -2 the result is
     * strings[1] + strings[24] + strings[13] + strings[25].
     */
    public static String describeError(int code) {
    if (!MESSAGES_BY_CODE.containsKey(code)) {
      return "";
    }
    String message = (String)MESSAGES_BY_CODE.get(code);
    String details = (String)DETAILS_BY_CODE.get(code);
    // String.valueOf turns a missing detail into the text "null", so a code added to
    // MESSAGES_BY_CODE alone still builds without an exception; 113 only presizes the builder.
    return new StringBuilder(113 + String.valueOf(message).length() + String.valueOf(details).length())

            .append(message)
            .append(Array.get(strings, 24).toString())
            .append(details)
            .append(Array.get(strings, 25).toString())
            .toString();
  }

  /**
   * Assigned once by the first static block; until then it is null, and Array.get on it throws
   * NullPointerException.
   */
  private static String[] strings;

  static {
    // Slots of decoded match slots of encoded one to one, so the scrambled order of the decode
    // calls below has no effect on the result; strings is assigned only after all 26 are set.
    String[] encoded = new String[]{"ScKit-ff23ad06cd6c358be6ff70f5f712d5f37a92e3619f4036c7f1f1731b1b1c0c72bda8dab17846c02d567f1a3ddac916a69f8e79ec241c5d7580b213c56899532746db281da35599ba3bc379c7b9579c6d",
        "ScKit-8f2add0e0ca6a4e24555e0a49177a53781dcb8f34751b96208aafdad7e278fa92a38efb4de18d259512f237ac71f44ff",
        "ScKit-5d2376fbf7399fe6ceb3c4fffae01486a80f9f3e74e7e126542e6852d935988c",
        "ScKit-d0c0eac32d1706d232ad00e4e5a0696bed4d0cccf83a2eba7493cd891694b17723f207d3e089014e7b962bd247bc6ac3",
        "ScKit-0600ebaf3e0b13d2945641931aa1c93ede0c7129bd157752c9e70512a618d5024c7ae8d9a42f46bdc210fbad330c5cff",
        "ScKit-f24e43cab942675b298a62c79022dcb4cb502d4a438537c8fd62133a85974996f654972b9daa60aa2003c0bedc21975e882b908b6035dec3bfc72d0b3e92cb69",
        "ScKit-7289665af7abc99181cd5680b745f2d3ca70042725fe497545ca2a4d3d378173407354280cff9cc484e775c6ff1dd00ecbdf177b5edc733ae6c8580be2b66047ecf0f7a63fbc3586cfa4fb6cd5c67723",
        "ScKit-3ca2365add186f2b8bc824735283948e5d9e5b9227270979b900140aee1540f4a50cb3047dcb819d469878ae8927a7c9e01e199bf8ddf9a2235155f193f6e199",
        "ScKit-6cec5fc29b191a0ce1e806cc2a5d18ce9282ff8e663dedb74d43da6b14996d01366072b1ddc7de8bac0eb87c6333a9d93a492feab720aaa173fdd2d58ea81b050bc2a94d35e04941eec80fb9a23aa5be",
        "ScKit-00b9de8e47ba6bd85200be037c9f3d387dacce4b6a0cd1af4ca2179cb72f6bb72d76543e611f26aac8c73218f639f22a196d6acc5e378a4656f04d331fba99b316f5a55214810516265af35e34dc4e3e12d01c05765a0c0b64e55902f5aae865",
        "ScKit-734da49e9f292e9b3106ee6eee61f33b361f4d512b23397cd53ad117f58110a7358c2eee2ca8c41bb3c7446302128e8d6cafeb9819cdaa9fd88f94dfe541ab10465e5ce4a7932da7f61c90ac9b2f9b2b7feb77f70e218b4d9a0ce338e22e9ed4c3083efc87be5a6cfcf77e5972b84369",
        "ScKit-99bf190b090afabf8bc90983d37606d59ce80823b3349fc3da4ab61e2310ec891532f16c984a4e6a6ce400bca7762669",
        "ScKit-85422cc5671d2abdb8712b4c533d0002",
        "ScKit-f15a8509e7fc5f78c31763edd1b891f07cf41b734b71cc317c3a369c286f74df",
        "ScKit-df704e163a88fb3b9c96cf96cad2e916",
        "ScKit-dc2fda568553f25cf070f9dd8099bf86cf52920f5b190417d7e909f7f8ebc1c6",
        "ScKit-17b38eb4cc73cfdf1b74784ab5d0e0c52f01a7470f1a430585cb6af43f29583b",
        "ScKit-3a83845cd5f3c8fa576c8c963170e50e",
        "ScKit-fc6bf8e392502ee9bf109639fd5d45d2",
        "ScKit-bbc62a5f17bfbd2d8f16d1e736420da67aaf487e64b6446f39d7ccac8a37d68b",
        "ScKit-9e8e671f90d06dc4ab95f035b025c57407bdef7d4eec8e826c9f6d7da50a7d10",
        "ScKit-d3396264250b1d5b2806611d61e9febad55020b85cc8da868a2352136ae76cd8",
        "ScKit-73dfbab4d127ce1f1f134e92aaec2b42",
        "ScKit-6b728b6c780b487b1cc246abe8633783",
        "ScKit-1f7b458d078837c79338b6a6a2b7296231c5455aeb2675da57b16bc177d4f7e7520af3e9b75f67d16dc92c7c8e3b36043c68242ca897af1e287be5cbad669ecc1f65b1b52a0ba5f4d6705558b507b39025ce30bcb0b092146def9c17db6fec63de4ef2faa02b0315487ede25ada948b37cf41b734b71cc317c3a369c286f74df",
        "ScKit-c25bb95bf3ec78b9a68bb9587f5b1a6e"};
    String[] decoded = new String[26];
    decoded[21] = StringDecoder.decode(encoded[21]);
    decoded[13] = StringDecoder.decode(encoded[13]);
    decoded[6] = StringDecoder.decode(encoded[6]);
    decoded[16] = StringDecoder.decode(encoded[16]);
    decoded[11] = StringDecoder.decode(encoded[11]);
    decoded[14] = StringDecoder.decode(encoded[14]);
    decoded[22] = StringDecoder.decode(encoded[22]);
    decoded[12] = StringDecoder.decode(encoded[12]);
    decoded[17] = StringDecoder.decode(encoded[17]);
    decoded[24] = StringDecoder.decode(encoded[24]);
    decoded[3] = StringDecoder.decode(encoded[3]);
    decoded[7] = StringDecoder.decode(encoded[7]);
    decoded[1] = StringDecoder.decode(encoded[1]);
    decoded[2] = StringDecoder.decode(encoded[2]);
    decoded[18] = StringDecoder.decode(encoded[18]);
    decoded[8] = StringDecoder.decode(encoded[8]);
    decoded[20] = StringDecoder.decode(encoded[20]);
    decoded[9] = StringDecoder.decode(encoded[9]);
    decoded[15] = StringDecoder.decode(encoded[15]);
    decoded[5] = StringDecoder.decode(encoded[5]);
    decoded[23] = StringDecoder.decode(encoded[23]);
    decoded[19] = StringDecoder.decode(encoded[19]);
    decoded[4] = StringDecoder.decode(encoded[4]);
    decoded[0] = StringDecoder.decode(encoded[0]);
    decoded[25] = StringDecoder.decode(encoded[25]);
    decoded[10] = StringDecoder.decode(encoded[10]);
    strings = decoded;
  }

  // Filled after the strings above are decoded.
  static {
    // Java runs static initializers in text order, so this block must stay below the map fields
    // and the decoding block; moved above the decoding block, Array.get would read a null array
    // and class initialization would fail.
    MESSAGES_BY_CODE.put(-1,
      Array.get(strings, 0).toString());
    MESSAGES_BY_CODE.put(-2, Array.get(strings, 1).toString());
    MESSAGES_BY_CODE.put(-3, Array.get(strings, 2).toString());
    MESSAGES_BY_CODE.put(-4, Array.get(strings, 3).toString());
    MESSAGES_BY_CODE.put(-5, Array.get(strings, 4).toString());
    MESSAGES_BY_CODE.put(-6, Array.get(strings, 5).toString());
    MESSAGES_BY_CODE.put(-7, Array.get(strings, 6).toString());
    MESSAGES_BY_CODE.put(-10, Array.get(strings, 7).toString());
    MESSAGES_BY_CODE.put(-11, Array.get(strings, 8).toString());
    MESSAGES_BY_CODE.put(-12, Array.get(strings, 9).toString());
    MESSAGES_BY_CODE.put(-13, Array.get(strings, 10).toString());
    MESSAGES_BY_CODE.put(-100, Array.get(strings, 11).toString());
    // Detail codes mirror the message codes exactly, with message index i paired with index i +
    // 12, so describeError finds details for every known code unless the maps are changed at
    // runtime.
    DETAILS_BY_CODE.put(-1, Array.get(strings, 12).toString());
    DETAILS_BY_CODE.put(-2, Array.get(strings, 13).toString());
    DETAILS_BY_CODE.put(-3, Array.get(strings, 14).toString());
    DETAILS_BY_CODE.put(-4, Array.get(strings, 15).toString());
    DETAILS_BY_CODE.put(-5, Array.get(strings, 16).toString());
    DETAILS_BY_CODE.put(-6, Array.get(strings, 17).toString());
    DETAILS_BY_CODE.put(-7, Array.get(strings, 18).toString());
    DETAILS_BY_CODE.put(-10, Array.get(strings, 19).toString());
    DETAILS_BY_CODE.put(-11, Array.get(strings, 20).toString());
    DETAILS_BY_CODE.put(-12, Array.get(strings, 21).toString());
    DETAILS_BY_CODE.put(-13, Array.get(strings, 22).toString());
    DETAILS_BY_CODE.put(-100, Array.get(strings, 23).toString());
  }
}
