/*
 * Exposes three boolean flags that default to true and one long flag that defaults to 0L, all made
 * in the static block by one FlagBuilder. The builder's source URI comes from strings[0], and the
 * flag keys come from strings[1] to strings[4]. Of the m9 methods, zza returns a constant, and l,
 * b and k each return the current value of one boolean flag.
 */
package c.g.a.c.j.h;

import ads.internal.Flag2;
import ads.internal.FlagBuilder;
import ads.internal.UriCache;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class n9 implements m9 {

  // Decoded once at class initialization.
  private static String[] strings;
  /**
   * The flag fields and the methods do not pair by name: k() reads a, l() reads b, and b() reads
   * c_4.
   */
  public static final Flag2<Boolean> a;
  public static final Flag2<Boolean> b;
  public static final Flag2<Boolean> c_4;
  /**
   * This is the only Long flag, with a default of 0L.
   */
  public static final Flag2<Long> d;

  static {
    String[] encoded = {
        "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524",
        "ScKit-448c901cf33409e268bb58488185557995c8a0acf936b37f0a695f2d817b94f37cf41b734b71cc317c3a369c286f74df",
        "ScKit-2fa19f8fcc8e65a6d71074d0fa3646803b407a8e74f6a356ac833a652fed8fd99584ab84d0803df6c845368bad1394d763b20491a416319698012fee038e70a2",
        "ScKit-2fa19f8fcc8e65a6d71074d0fa364680342e77bc93211edff56953e46cfd051ff4d75cb4ec62945b5b72ef42f357ad9e",
        "ScKit-5293123a579ea1ec0ced2d372c0dbdb4ce49a69285d50d1465c2afa94d4159251e252d6f70aa632b62aad3ab465cb6b1"};
    // Each slot is filled from the same index of encoded, so the order of the decode calls does
    // not change the result.
    String[] decoded = new String[5];
    decoded[4] = StringDecoder.decode(encoded[4]);
    decoded[0] = StringDecoder.decode(encoded[0]);
    decoded[3] = StringDecoder.decode(encoded[3]);
    decoded[2] = StringDecoder.decode(encoded[2]);
    decoded[1] = StringDecoder.decode(encoded[1]);
    strings = decoded;
    // strings must be assigned before this line because every Array.get below reads it, and all
    // four flags share this one source.
    FlagBuilder debugFlagFactory =
        new FlagBuilder(UriCache.getUri(Array.get(strings, 0).toString()));
    a =
        debugFlagFactory.booleanFlag(
            Array.get(strings, 1).toString(),
            true);
    b =
        debugFlagFactory.booleanFlag(
            Array.get(strings, 2).toString(),
            true);
    c_4 =
        debugFlagFactory.booleanFlag(
            Array.get(strings, 3).toString(),
            true);
    d =
        debugFlagFactory.longFlag(
            Array.get(strings, 4).toString(),
            0L);
  }

  @Override
  public final boolean zza() {
    // This returns true without reading any flag.
    return true;
  }

  @Override
  public final boolean l() {
    return b.get().booleanValue();
  }

  @Override
  public final boolean b() {
    return c_4.get().booleanValue();
  }

  @Override
  public final boolean k() {
    return a.get().booleanValue();
  }
}
