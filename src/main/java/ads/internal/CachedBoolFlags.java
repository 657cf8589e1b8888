/*
 * Defines one remote boolean flag, read through isEnabled. The static initializer decodes two
 * keys. The first picks a URI from UriCache for a FlagBuilder, and the second names the flag,
 * which defaults to false.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class CachedBoolFlags implements Config {
  private static String[] lookupKeys;

  public static final Flag2<Boolean> featureEnabled;

  @Override
  public boolean isEnabled() {
    return featureEnabled.get().booleanValue();
  }

  static {
    String[] encoded = new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524","ScKit-1eadfa0470db6c05950968fb88269a3295a29a88270356552637737ee3113d83b1e2299360f010438be4d3d7d7cfe7c0"};
    String[] strings = new String[2];
    strings[0]=  StringDecoder.decode(encoded[0]);
    strings[1]=  StringDecoder.decode(encoded[1]);
    lookupKeys = strings;
    // featureEnabled is assigned only after lookupKeys is set, since both keys are read back from
    // that array.
    featureEnabled = new FlagBuilder(UriCache.getUri(Array.get(lookupKeys, 0).toString())).booleanFlag(Array.get(lookupKeys, 1).toString(), false);
  }
}
