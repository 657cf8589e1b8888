/*
 * Exposes two boolean feature flags through the gc methods. The static initializer decodes a
 * source string and two flag names, then builds both flags under that source's URI with a default
 * of true. k and l read a and b, and zza always returns true.
 */
package c.g.a.c.j.h;

import ads.internal.Flag2;
import ads.internal.FlagBuilder;
import ads.internal.UriCache;

import app.strings.StringDecoder;

public final class hc implements gc {
    private static String[] ENCODED_STRINGS;
    public static final Flag2<Boolean> a;
    public static final Flag2<Boolean> b;

    static {
        String[] encoded = {"ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524",
                "ScKit-01e1625c72c3aec47dfecd2c55c96506588371150f116134d25758361efe1d2381685afec8fb9772a0586e0b7adf754563a6783dd3bec9230eb5a91534033cbd",
                "ScKit-01e1625c72c3aec47dfecd2c55c965066557e0af725afe79953aaf134119db4ad6d4dd1289452614241bddf61b24af960eb6d485be6ba379d7680045b4b311dc"};
        String[] decoded = new String[3];
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        ENCODED_STRINGS = decoded;
        // One builder serves both flags, so they come from the same URI-named source.
        FlagBuilder factory = new FlagBuilder(UriCache.getUri(ENCODED_STRINGS[0]));
        a = factory.booleanFlag(ENCODED_STRINGS[1], true);
        b = factory.booleanFlag(ENCODED_STRINGS[2], true);
    }

    @Override
    public final boolean k() {
        return a.get().booleanValue();
    }

    @Override
    public final boolean l() {
        return b.get().booleanValue();
    }

    @Override
    public final boolean zza() {
        return true;
    }
}
