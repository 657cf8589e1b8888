/*
 * Exposes one boolean flag, built once at class load from a URI looked up through UriCache and a
 * flag name from the string table, with true as its default; get unboxes the flag's current value.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class FlagHolder2 implements Flag {
    private static String[] flagStrings = {
            StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524"),
            StringDecoder.decode("ScKit-f6ac6cc159b865d334b8c9d71e6257f372113bde02c661fad2a146f7feedd2500c3b9e3acf2217347bacceb1438d6f659a097b041d7fcd2c4d978a3609f7e6d1")
    };
    public static final Flag2<Boolean> flag = new FlagBuilder(UriCache.getUri(Array.get(flagStrings, 0).toString())).booleanFlag(Array.get(flagStrings, 1).toString(), true);

    @Override
    public final boolean get() {
        return flag.get().booleanValue();
    }
}
