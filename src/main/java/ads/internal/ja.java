/*
 * Defines five configuration flags when the class loads: three boolean and two long. All five come
 * from one FlagBuilder, which is bound to the location that UriCache returns for decoded string 0.
 * Decoded strings 1 to 5 name the flags, paired in order with a, b, c_4, d and e. The ia getters
 * expose four of these flags.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * Flags read from Flag2 entries made by one FlagBuilder over the source UriCache gives for decoded string 0.
 */
public final class ja implements ia {
    public static final Flag2<Boolean> a;
    public static final Flag2<Boolean> b;
    public static final Flag2<Boolean> c_4;
    public static final Flag2<Long> d;
    public static final Flag2<Long> e;
    private static String[] strings;

    static {
        String[] encoded = {"ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524",
                "ScKit-448c901cf33409e268bb5848818555791c1dc8b25607a63be21a732bd3e400b4e0d27c29e6f871864bfcb8de9a0a92fe",
                "ScKit-448c901cf33409e268bb58488185557909f10205018d36062982be3ea4267befc0015c2684a72a0d7458dc289a5e8e10",
                "ScKit-2fa19f8fcc8e65a6d71074d0fa364680a28b2ce836036c623c9b0a1cbc960a3d44433d72d6b363d4193e9e4a3d028629",
                "ScKit-5293123a579ea1ec0ced2d372c0dbdb4af86b9e6488d98c8c027db43eaf8661da5920dad6344112ebd1cf186d868bc32",
                "ScKit-2fa19f8fcc8e65a6d71074d0fa3646808d3cf94b94ac1011b8670651bb58f26fa328d806eebd5d54286a7a07ad885305e73115bb7bb043860479e17f94078c4d"};
        // Each slot is written by index, so the order of the decode calls does not affect which
        // string lands where. The array must be complete before the builder below reads slot 0.
        String[] decoded = new String[6];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        strings = decoded;
        // One builder serves all five flags, so they share the same source location.
        FlagBuilder builder = new FlagBuilder(UriCache.getUri(Array.get(strings, 0).toString()));
        // The second argument is the default handed to the builder: false, false, true, 0 and 203590 in
        // turn.
        a = builder.booleanFlag(Array.get(strings, 1).toString(), false);
        b = builder.booleanFlag(Array.get(strings, 2).toString(), false);
        c_4 = builder.booleanFlag(Array.get(strings, 3).toString(), true);
        d = builder.longFlag(Array.get(strings, 4).toString(), 0L);
        e = builder.longFlag(Array.get(strings, 5).toString(), 203590L);
    }

    @Override
    public final boolean zza() {
        // zza returns true without consulting any flag, unlike jd's zza, which reads one.
        return true;
    }

    @Override
    public final boolean k() {
        // Each getter reads through Flag2.get() on every call; nothing is held here.
        return a.get().booleanValue();
    }

    @Override
    public final boolean l() {
        return b.get().booleanValue();
    }

    /**
     * b() returns flag c_4, the only boolean flag here whose default is true.
     */
    @Override
    public final boolean b() {
        return c_4.get().booleanValue();
    }

    /**
     * d() returns the value of flag e, whose default is 203590, not the value of flag d.
     */
    @Override
    public final long d() {
        return e.get().longValue();
    }
}
