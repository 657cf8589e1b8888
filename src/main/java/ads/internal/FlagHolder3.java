/*
 * Backs a feature check with a single boolean flag, created once when the class loads. The flag
 * uses a Uri looked up through UriCache and a flag key, both decoded from stored keys, with false
 * as its default. isEnabled reads the flag on every call, and isAvailable reports true
 * unconditionally.
 */
package ads.internal;

import app.strings.StringDecoder;

public final class FlagHolder3 implements Service2 {
    private static String[] keys = {StringDecoder.decode(new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524", "ScKit-138897ce7320206ebdbaee42b1703917fb8ba70f50e7a7593fc6d6a948dab888"}[0]), StringDecoder.decode(new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524", "ScKit-138897ce7320206ebdbaee42b1703917fb8ba70f50e7a7593fc6d6a948dab888"}[1])};
    public static final Flag2<Boolean> enabledFlag = new FlagBuilder(UriCache.getUri(keys[0].toString())).booleanFlag(keys[1].toString(), false);

    @Override
    public final boolean isEnabled() {
        return enabledFlag.get().booleanValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
