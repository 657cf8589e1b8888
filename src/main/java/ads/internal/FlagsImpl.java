/*
 * Exposes flags defined once at class load through a FlagBuilder bound to a URI that UriCache
 * resolves: three boolean flags defaulting to true and a long flag defaulting to 0. The three
 * boolean getters delegate to their flag's get, while isEnabled always returns true and longFlag
 * has no getter here.
 */
package ads.internal;

import app.strings.StringDecoder;

/**
 * Flags created by one FlagBuilder bound to a single URI. Each flag keeps the default given in the
 * static block.
 */
public final class FlagsImpl implements Flags {

    private static String[] encodedKeys = {
            StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524"),
            StringDecoder.decode("ScKit-448c901cf33409e268bb5848818555792448747563369480cc424f62fa7fb44d7cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decode("ScKit-2fa19f8fcc8e65a6d71074d0fa3646802ea67c9120905a2113f34d5fe33c55ddbd3097b04d207fed41e6067eaa23f289"),
            StringDecoder.decode("ScKit-2fa19f8fcc8e65a6d71074d0fa3646802ea67c9120905a2113f34d5fe33c55dd514861be684054b6e926097b13dbbefc"),
            StringDecoder.decode("ScKit-5293123a579ea1ec0ced2d372c0dbdb4f778874b94d548e1454e3d02b609b9a8cac1977f46040b3fbaf37dc1a2cff63d")
    };

    public static final Flag2<Boolean> flagOne;
    public static final Flag2<Boolean> flagTwo;
    public static final Flag2<Boolean> flagThree;
    public static final Flag2<Long> longFlag;

    /**
     * Initialize flags.
     */
    static {
        // All four flags come from the same builder and so share its URI. Their names are
        // encodedKeys entries 1 to 4; entry 0 is the URI.
        FlagBuilder factory = new FlagBuilder(UriCache.getUri(encodedKeys[0].toString()));
        flagOne = factory.booleanFlag(encodedKeys[1].toString(), true);
        flagTwo = factory.booleanFlag(encodedKeys[2].toString(), true);
        flagThree = factory.booleanFlag(encodedKeys[3].toString(), true);
        longFlag = factory.longFlag(encodedKeys[4].toString(), 0L);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean getFlagThree() {
        return flagThree.get();
    }

    @Override
    public boolean getFlagOne() {
        return flagOne.get();
    }

    @Override
    public boolean getFlagTwo() {
        return flagTwo.get();
    }
}
