/*
 * Exposes one boolean flag, off by default, built from a URI and a flag name that are decoded once
 * when the class loads. isEnabled reads the flag's current value.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class EnabledFlagHolder implements ProviderValue {
    private static String[] decodedNames;

    static {
        String[] encoded = {
            "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524",
            "ScKit-c1dd79fd77bdf9917c6186f56d1df289e2989b98e9ee6fc66929b68a9d62047c1ff1df823ccf2964e6886327d4360c1c9e576d89ca477ac3f7750cca90e54bf3"
        };
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = StringDecoder.decode(encoded[i]);
        }
        decodedNames = decoded;
    }

    /**
     * Declared after the static block so that decodedNames is already filled when this initializer
     * reads it; moved above, it would index a null array.
     */
    public static final Flag2<Boolean> flag = new FlagBuilder(UriCache.getUri(Array.get(decodedNames, 0).toString()))
            .booleanFlag(Array.get(decodedNames, 1).toString(), false);

    @Override
    public final boolean isEnabled() {
        return flag.get().booleanValue();
    }
}
