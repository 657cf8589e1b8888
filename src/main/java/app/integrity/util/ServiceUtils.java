/*
 * Static helpers: one turns a file name that has a required ending into a base name through a
 * fixed series of string replacements, and two check preconditions by throwing.
 */
package app.integrity.util;

import java.io.File;

import app.strings.StringDecoder;

public final class ServiceUtils {
  private static String[] strings;

  static {
    String[] encoded = {"ScKit-668efb4c947fd2fee3a202a5e279cb89", "ScKit-348c9774b04f247a8f420b23415aa891",
        "ScKit-c9b6367340158237ea4510223d4394aa", "ScKit-1ff04e5434f6eaf9ce9ec7037f46f32a",
        "ScKit-817ac6554bb5e885e8e981283de4486c", "ScKit-c2ef53b1259991f3a9cbc045f644c8e2",
        "ScKit-9a7da16cf427ca2a4899767099f980f1", "ScKit-3eaab3d10473737b9be77981dde65892",
        "ScKit-a004ff2b99f3a84525560492c445823c2db938219af3bfebb6e46828e86106e99d1f98282f082979485fa1b93293cc74"};
    String[] decoded = new String[9];
    decoded[1] = StringDecoder.decode(encoded[1]);
    decoded[6] = StringDecoder.decode(encoded[6]);
    decoded[4] = StringDecoder.decode(encoded[4]);
    decoded[0] = StringDecoder.decode(encoded[0]);
    decoded[2] = StringDecoder.decode(encoded[2]);
    decoded[3] = StringDecoder.decode(encoded[3]);
    decoded[8] = StringDecoder.decode(encoded[8]);
    decoded[5] = StringDecoder.decode(encoded[5]);
    decoded[7] = StringDecoder.decode(encoded[7]);
    strings = decoded;
  }

  public static String toBaseName(File file) {
    // A name without the `strings[0]` ending is rejected with `IllegalArgumentException`.
    if (file.getName().endsWith(strings[0])) {
      // `replaceFirst` treats `strings[1]` as a regular expression and removes only its first
      // match.
      String name =
              file.getName()
                      .replaceFirst(strings[1], "");
      // A name equal to `strings[2]` after that removal maps to the empty string.
      if (name.equals(strings[2])) {
        return "";
      } else {
        String target;
        String replacement = "";
        // Names starting with `strings[3]` have every occurrence of it replaced by `strings[4]`.
        // Other names first get `strings[5]` replaced by `strings[6]`, then lose every
        // `strings[7]`, since the replacement stays empty.
        if (name.startsWith(strings[3])) {
          target = strings[3];
          replacement = strings[4];
        } else {
          name =
                  name.replace(strings[5], strings[6]);
          target = strings[7];
        }

        return name.replace(target, replacement);
      }
    } else {
      throw new IllegalArgumentException(strings[8]);
    }
  }

  public static void checkState(boolean expression, Object errorMessage) {
    if (!expression) {
      // `String.valueOf` turns a null message into the text "null" instead of throwing.
      throw new IllegalStateException(String.valueOf(errorMessage));
    }
  }

  public static <T> void checkNotNull(T reference, Object errorMessage) {
    if (reference == null) {
      // The message is cast, so it must be a `String` or null; any other type throws
      // `ClassCastException` instead of `NullPointerException`.
      throw new NullPointerException((String) errorMessage);
    }
  }
}
