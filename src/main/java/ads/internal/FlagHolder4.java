/*
 * Declares one boolean flag and one long flag under a shared URI, and reports the boolean as the
 * enabled state. The static block decodes three strings. The first locates the URI through
 * UriCache, and the other two name the flags, which are created with defaults false and 0.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class FlagHolder4 implements FlagSource3 {
  private static String[] strings;

  public static final Flag2<Boolean> booleanFlag;
  public static final Flag2<Long> longFlag;

  static {
    String[] encoded = {
       "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524",
       "ScKit-01e1625c72c3aec47dfecd2c55c96506b6d18391662824a53d976c1b0995bbdf77a2d3b5018216179f10bce12f9985c39edb111eb387947bc84e3630ab9220af",
       "ScKit-5293123a579ea1ec0ced2d372c0dbdb4b1d0c7bc4bd040524ad203473c4ec49eb9f942c56e9fc4fdbddc9b9df7f4baf3c63e8483632757f10048eefdff120ce6",
    };
    // The decoded values go into a new array that is stored in strings before any Array.get call
    // below reads from it.
    String[] decoded = new String[3];
    decoded[2] = StringDecoder.decode(encoded[2]);
    decoded[1] = StringDecoder.decode(encoded[1]);
    decoded[0] = StringDecoder.decode(encoded[0]);
    strings = decoded;
    FlagBuilder builder = new FlagBuilder(UriCache.getUri(Array.get(strings, 0).toString()));
    booleanFlag = builder.booleanFlag(Array.get(strings, 1).toString(), false);
    longFlag = builder.longFlag(Array.get(strings, 2).toString(), 0L);
  }

  @Override public boolean isEnabled() {
    // Reads the flag at each call; false was passed as its default when the builder created it.
    boolean b = booleanFlag.get();
    return b;
  }

  @Override public boolean canMutate() {
    return true;
  }
}
