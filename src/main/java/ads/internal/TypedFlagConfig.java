/*
 * Declares five typed flags (a boolean, a double, two longs and a string) once at class
 * initialization from one FlagBuilder bound to a cached URI. It implements FlagSource2 by reading
 * each flag's current value on every call and unboxing it. Nothing is cached here, so each getter
 * reflects whatever the flag returns at that moment.
 */
package ads.internal;

import app.strings.StringDecoder;

public final class TypedFlagConfig implements FlagSource2 {
    public static final Flag2<Boolean> boolFlag;
    public static final Flag2<Double> doubleFlag;
    public static final Flag2<Long> longFlag;
    public static final Flag2<Long> longFlagAlt;
    public static final Flag2<String> stringFlag;
    private static String[] keys = new String[]{StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524"), StringDecoder.decode("ScKit-9d5ad76af30c00334e3c6fbbf82c25934eeb784ed1e430c54242cc96d77b991d"), StringDecoder.decode("ScKit-9d5ad76af30c00334e3c6fbbf82c25930bc104b128af3c2de175e56c050a78b8"), StringDecoder.decode("ScKit-9d5ad76af30c00334e3c6fbbf82c25931a59907a9017093ba0e9422ebb42b69f"), StringDecoder.decode("ScKit-9d5ad76af30c00334e3c6fbbf82c259309700f74a65beb08e909e0cd1a9443c3"), StringDecoder.decode("ScKit-9d5ad76af30c00334e3c6fbbf82c2593f3d20f94bbfaf4e92c30fa2613809776"), StringDecoder.decode("ScKit-989390a6406d6c9530003fd1c0666f98")};

    static {
        // keys is declared above this block, so it is already filled. keys[0] picks the URI,
        // keys[1] to keys[5] name the flags in the order below, and keys[6] is the string flag's
        // default.
        FlagBuilder factory = new FlagBuilder(UriCache.getUri(keys[0]));
        boolFlag = factory.booleanFlag(keys[1], false);
        // Defaults when no other value is supplied: double -3.0, longFlag -2 and longFlagAlt -1;
        // the boolean defaults to false.
        doubleFlag = factory.doubleFlag(keys[2], -3.0d);
        longFlag = factory.longFlag(keys[3], -2L);
        longFlagAlt = factory.longFlag(keys[4], -1L);
        stringFlag = factory.stringFlag(keys[5], keys[6]);
    }

    @Override
    public final long getAltLongFlag() {
        // Unboxing with longValue would throw NullPointerException if get returned null; the
        // double and boolean getters behave the same way.
        return longFlagAlt.get().longValue();
    }

    @Override
    public final String getStringFlag() {
        // The string is returned as is, with no unboxing, so a null from get would reach the
        // caller unchanged.
        return stringFlag.get();
    }

    @Override
    public final double getDoubleFlag() {
        return doubleFlag.get().doubleValue();
    }

    @Override
    public final long getLongFlag() {
        return longFlag.get().longValue();
    }

    @Override
    public final boolean getBoolFlag() {
        return boolFlag.get().booleanValue();
    }
}
