/*
 * Builds a string from a base, an optional text that must match a pattern after upper-casing, and
 * an optional non-empty collection of validated, escaped values. Every result has the shape base,
 * separator, text or nothing, separator, values or nothing, separator, separator, suffix, so both
 * slots keep their position when empty. escape and escapeAndJoin reject null arguments and call
 * build with strings[0] as the base.
 */
package cast.model;

import java.util.Collection;

import app.cast.media.CastUtils;
import app.strings.StringDecoder;

/**
 * Builds strings from a base, an optional validated id and an optional list of values.
 */
public final class TextJoiner {
  public static String escape(String text) {
    if(text == null) {
      throw new IllegalArgumentException(strings[1]);
    }

    // No values are passed, so the values slot stays empty.
    return build(strings[0], text, null, false, true);
  }

  public static String escapeAndJoin(String text, Collection<String> strs) {
    if(text == null) {
      throw new IllegalArgumentException(strings[1]);
    }

    if(strs == null) {
      throw new IllegalArgumentException(strings[2]);
    }

    return build(strings[0], text, strs, false, true);
  }

  /**
   * Appends the upper-cased text and the checked, escaped values to the body.
   * The two boolean flags are not used.
   */
  public static String build(String body, String text, Collection<String> strs, boolean more, boolean crop) {
    StringBuilder b = new StringBuilder(body);

    String s = strings[3];

    if(text != null) {
      String upper = text.toUpperCase();
      if(!upper.matches(strings[4])) {
        // The message is strings[5] with the rejected text appended; an empty text gets strings[5]
        // alone.
        throw new IllegalArgumentException((text.length() != 0)? strings[5].concat(text): new String(strings[5]));
      }

      b.append(s).append(upper);
    }

    if(strs != null) {
      if(strs.isEmpty()) {
        throw new IllegalArgumentException(strings[7]);
      }

      // Without text, this adds the separator the text branch would have added, keeping the values
      // in the second slot.
      if(text == null) {
        b.append(s);
      }

      b.append(s);

      boolean first = true;
      for(String val: strs) {
        // Each value is checked before it is escaped, so one invalid value aborts the whole call.
        CastUtils.validateAppId(val);
        if(first) {
          first = false;
        }
        else {
          // strings[6] goes between consecutive values; a single value gets none.
          b.append(strings[6]);
        }

        b.append(CastUtils.escapeKey(val));
      }
    }

    // With neither text nor values, this and the next check each add a separator, giving base,
    // four separators, then the suffix.
    if(text == null && strs == null) {
      b.append(s);
    }

    if(strs == null) {
      b.append(s);
    }

    b.append(s).append(s).append(strings[8]);

    return b.toString();
  }

  private static String[] strings;
  static {
    strings = new String[9];
    strings[6] = StringDecoder.decode("ScKit-521e16f016c02a0e6e6eec6cbf1e12ef");
    strings[0] = StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fd254161ada9c69675cef2195ed721649e6d442bb5200c3503169531417989b0b");
    strings[1] = StringDecoder.decode("ScKit-0efdcd6433cb9ae32e85cba054be176f1f258d82adcef50b5dbfd6f8030379ba");
    strings[8] = StringDecoder.decode("ScKit-98d9bf03106bd583a50b844676b21896");
    strings[7] = StringDecoder.decode("ScKit-f1b672a4951d78bfea62a885c2b842cbdd7a63f1f5b014600950b8f47d4ebe23e887ba52e6b7fb68a12a397874e3faa9");
    strings[3] = StringDecoder.decode("ScKit-4af27a950389959186f2cd7070e43597");
    strings[4] = StringDecoder.decode("ScKit-9c9ca8403cf980e5f409b259d3be17cd");
    strings[2] = StringDecoder.decode("ScKit-a2b7ef2ef70568268d5f6db06ecaf94638f7ac08861ddfb0c4aa63041ae8ec69");
    strings[5] = StringDecoder.decode("ScKit-3d2b6bcc028bc91b23550c647cbe7bae6507a3cd73413f5d467fd6aec50e7426");
  }
}
