/*
 * Declares three remote flags from one FlagBuilder: two booleans, defaulting to true and false,
 * and a long defaulting to 0. The static initializer decodes four keys. The first picks the URI
 * from UriCache, and the rest name the flags in array order.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class RemoteConfigFlags implements FlagSnapshot {
  private static String[] lookupKeys;

  public static final Flag2<Boolean> featureOn;

  public static final Flag2<Boolean> featureOff;

  public static final Flag2<Long> sampleLimit;

  @Override
  public boolean isEnabled() {
    // Reports featureOff, the flag that defaults to false, not featureOn.
    return featureOff.get().booleanValue();
  }

  static {
    String[] encoded = new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524","ScKit-f6ac6cc159b865d334b8c9d71e6257f337ae3ad6ff6e184d3f6b12569ba82a42c96c36ccd630032e850cc728906f6126e8a0fd63f62b130486c71d85fdb4b812","ScKit-f6ac6cc159b865d334b8c9d71e6257f34b9a00e36ee5b032ed493b73f50823992e696e9b5dbeb2825bbbf0494824d8ba852fe8c126b46f2c02eaeba3ed35ce0c","ScKit-e251a76939c06c3055679326619d12deeef7514e1fb57448fcba9cf54d1e1cf24f24bcfcdc703f015bf2c18f661d2fc5d7f1ecf3235e2144b37fb1a007d0f2f1"};
    String[] strings = new String[4];
    // The decode order does not matter, because each result goes to the same index as its source
    // string, and lookupKeys is set only once all four are filled.
    strings[3]=  StringDecoder.decode(encoded[3]);
    strings[2]=  StringDecoder.decode(encoded[2]);
    strings[1]=  StringDecoder.decode(encoded[1]);
    strings[0]=  StringDecoder.decode(encoded[0]);
    lookupKeys = strings;
    FlagBuilder c = new FlagBuilder(UriCache.getUri(Array.get(lookupKeys, 0).toString()));
    featureOn = c.booleanFlag(Array.get(lookupKeys, 1).toString(), true);
    featureOff = c.booleanFlag(Array.get(lookupKeys, 2).toString(), false);
    sampleLimit = c.longFlag(Array.get(lookupKeys, 3).toString(), 0L);
  }
}
