/*
 * Declares one remote boolean flag that defaults to false, with its name and builder Uri source
 * taken from two decoded strings, and reports enabled as that flag's current value.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class SingleFlag implements FlagSource {

    private static String[] strings;
    public static final Flag2<Boolean> flag;

    static {
        String[] encoded = {"ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524",
                "ScKit-f6ac6cc159b865d334b8c9d71e6257f376fed30be39ffa5d93b5bc68bf19e71a4db9233a1dbe59b0e55263a4a52a65019d1709630dcc1c1c8cc3b351b331bfbd"};
        String[] decoded = new String[2];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        strings = decoded;
        // UriCache ignores its argument and returns its single cached Uri, so this builder targets
        // the same Uri as the builder in FeatureFlags6.
        FlagBuilder uri = new FlagBuilder(UriCache.getUri(Array.get(strings, 0).toString()));
        flag = uri.booleanFlag(Array.get(strings, 1).toString(), false);
    }

    @Override
    public final boolean isEnabled() {
        return flag.get().booleanValue();
    }
}
