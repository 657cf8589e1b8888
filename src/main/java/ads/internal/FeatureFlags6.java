/*
 * Defines four remote flags in the static initializer, all made by one FlagBuilder: three booleans
 * that default to true and one long that defaults to 0. isEnabled reports only the first boolean.
 * The flag names and the builder's Uri source come from decoded strings. Every flag field is set
 * before any of them or isEnabled can be reached.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class FeatureFlags6 implements RequestInfo {

    private static String[] strings;
    public static final Flag2<Boolean> firstFlag;
    public static final Flag2<Boolean> secondFlag;
    public static final Flag2<Boolean> thirdFlag;
    public static final Flag2<Long> limitFlag;

    static {
        String[] encoded = {"ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524",
                "ScKit-01e1625c72c3aec47dfecd2c55c965066e776a235b16513e93ac45a58274c05f6bff9597e98aa1a68d2971742309d1ea",
                "ScKit-f6ac6cc159b865d334b8c9d71e6257f39f1ae44c8624eaa6b4e93036ac8c9e8a3caa6d46f116c034a7da88e4487b8e2ba8897290c3311f0173b51e512a214ecb",
                "ScKit-01e1625c72c3aec47dfecd2c55c9650618117ebc8ca64412ef490bbdb6fc34a49874e0d36794fa576d19e6491790a5cd",
                "ScKit-5293123a579ea1ec0ced2d372c0dbdb492e7b2a6626c403c4552ef911e87549308933ab87341d197e0c08ef7261e8a95"};
        // Each slot is filled on its own, so the decoding order has no effect; all five slots are
        // set before strings is read below.
        String[] decoded = new String[5];
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        strings = decoded;
        // UriCache ignores this argument and returns its one cached Uri, so all four flags are
        // built against that same Uri.
        FlagBuilder factory = new FlagBuilder(UriCache.getUri(Array.get(strings, 0).toString()));
        firstFlag = factory.booleanFlag(Array.get(strings, 1).toString(), true);
        secondFlag = factory.booleanFlag(Array.get(strings, 2).toString(), true);
        thirdFlag = factory.booleanFlag(Array.get(strings, 3).toString(), true);
        limitFlag = factory.longFlag(Array.get(strings, 4).toString(), 0L);
    }

    @Override
    public final boolean isEnabled() {
        return firstFlag.get().booleanValue();
    }
}
