/*
 * Exposes one boolean flag through BooleanFlagSource; the flag is created once at class
 * initialization from a FlagBuilder bound to a cached URI, with default true, and isEnabled
 * unboxes its current value.
 */
package ads.internal;

import app.strings.StringDecoder;

public final class BooleanFlagConfig implements BooleanFlagSource {
    public static final Flag2<Boolean> booleanFlag;
    private static String[] keys = new String[]{StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524"), StringDecoder.decode("ScKit-01e1625c72c3aec47dfecd2c55c96506c6b5ab132aa17c3d800a70f968c64497cc5ec777f8a5d07229331de7c20a6bb2f5b3adc1d15697bbcd805eaf19da3e86")};

    static {
        FlagBuilder factory = new FlagBuilder(UriCache.getUri(keys[0]));
        // keys[0] picks the URI and keys[1] names the flag; keys is declared above this block, so
        // it is filled before the block reads it.
        booleanFlag = factory.booleanFlag(keys[1], true);
    }

    @Override
    public final boolean isEnabled() {
        return booleanFlag.get().booleanValue();
    }
}
