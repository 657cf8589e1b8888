/*
 * Decodes three stored strings once, at class load, and uses them to build two flags. The first
 * string picks a URI for one FlagBuilder, and the second and third name a long flag and a boolean
 * flag. isEnabled and isFeatureC both read the boolean flag.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/** Holds a long flag and a boolean flag created through a {@link FlagBuilder}. */
public final class ConfigFlags implements FlagSwitch {

  private static String[] strings;
  public static final Flag2<Long> longFlag;

  public static final Flag2<Boolean> boolFlag;

  @Override
  public final boolean isEnabled() {
    return boolFlag.get();
  }

  @Override
  public final boolean isAvailable() {
    // Reports true whatever the flag holds, so only isEnabled and isFeatureC reflect the boolean
    // flag.
    return true;
  }

  static {
    String[] serialized = new String[] {
      "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524",
      "ScKit-5293123a579ea1ec0ced2d372c0dbdb47d74fd414b0d0cf9784b53e5e9e5b67c5a73e5570410dc948e439dce1aa0072f",
      "ScKit-2fa19f8fcc8e65a6d71074d0fa36468073c7e9e70747a400317fb9221e14c7cfada93fbc982953734d6d2ba5d5267ef1",
    };
    String[] result = new String[serialized.length];
    result[0] = StringDecoder.decode(serialized[0]);
    result[1] = StringDecoder.decode(serialized[1]);
    result[2] = StringDecoder.decode(serialized[2]);
    strings = result;
    // The strings must be decoded before this line, and both flags come from this one builder, so
    // they share its URI.
    FlagBuilder flags = new FlagBuilder(UriCache.getUri(Array.get(strings, 0).toString()));
    // The 0L argument is passed to the builder as this flag's default, as false is for the boolean
    // flag below.
    longFlag =
        flags.longFlag(
            Array.get(strings, 1).toString(), 0L);

    boolFlag =
        flags.booleanFlag(
            Array.get(strings, 2).toString(), false);

  }

  /** The boolean flag, as the engine's supplier reads it. */
  public static boolean isFeatureC() {
    return boolFlag.get();
  }
}
