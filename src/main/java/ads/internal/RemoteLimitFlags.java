/*
 * Declares a boolean flag defaulting to false and a long flag defaulting to 0, both from one
 * FlagBuilder whose URI comes from the first decoded key. isEnabled reports the boolean.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class RemoteLimitFlags implements Experiment {
  private static String[] lookupKeys;

  public static final Flag2<Boolean> featureOn;

  public static final Flag2<Long> sampleLimit;

  @Override
  public boolean isEnabled() {
    return featureOn.get().booleanValue();
  }

  static {
    String[] encoded = new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524","ScKit-1eadfa0470db6c05950968fb88269a325cb38ab65240258c5419314b8f5caa9411fe011bf25a43600b8c599382302825","ScKit-fa7d45a883757a8a222610ccd54334c5a1d1c90a8d6c0bd83c1a07976ba4e19986e791bdb9c4d42fb2ceec0afb97ce00"};
    String[] strings = new String[3];
    strings[1]=  StringDecoder.decode(encoded[1]);
    strings[0]=  StringDecoder.decode(encoded[0]);
    strings[2]=  StringDecoder.decode(encoded[2]);
    lookupKeys = strings;
    // Both flags share this builder and so read from the same URI; keys 1 and 2 name them in that
    // order.
    FlagBuilder c = new FlagBuilder(UriCache.getUri(Array.get(lookupKeys, 0).toString()));
    featureOn = c.booleanFlag(Array.get(lookupKeys, 1).toString(), false);
    sampleLimit = c.longFlag(Array.get(lookupKeys, 2).toString(), 0L);
  }
}
