/*
 * Supplies one boolean flag through FeatureFlagsSource: isAvailable reads it on each call and
 * isSupported is a constant true. The static block decodes a source name and a key, builds a URI
 * from the first via UriCache and creates the flag under the second, passing true as its second
 * argument.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class FeatureFlags8 implements FeatureFlagsSource
{
    public static final Flag2<Boolean> featureEnabled;
    @Override
    public final boolean isAvailable() {
        return FeatureFlags8.featureEnabled.get().booleanValue();
    }
    @Override
    public final boolean isSupported() {
        return true;
    }
    private static String[] lookupKeys;
    
    static {
        // Each decode call builds its own two-element array and picks one index, so lookupKeys
        // ends up as source at index 0 and key at index 1.
        lookupKeys = new String[] { StringDecoder.decode(new String[] { "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524", "ScKit-448c901cf33409e268bb584881855579f4cccc4b97d574b3ef303547e26d807ffb51a16e5a63d3cb7e4194075168c7b8" }[0]), StringDecoder.decode(new String[] { "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524", "ScKit-448c901cf33409e268bb584881855579f4cccc4b97d574b3ef303547e26d807ffb51a16e5a63d3cb7e4194075168c7b8" }[1]) };
        featureEnabled = new FlagBuilder(UriCache.getUri(Array.get(FeatureFlags8.lookupKeys, 0).toString())).booleanFlag(Array.get(FeatureFlags8.lookupKeys, 1).toString(), true);
    }
}
