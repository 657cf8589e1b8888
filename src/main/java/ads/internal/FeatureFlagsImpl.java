/*
 * Implements FeatureSource around one boolean flag built once in the static initializer: decoded
 * entry 0 is resolved through UriCache to a flag source, entry 1 names the flag, and the default
 * is false. isEnabled reads that flag on every call.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class FeatureFlagsImpl implements FeatureSource
{
    private static String[] decodedStrings;

    public static final Flag2<Boolean> flag;

    static
    {
        String[] encoded = { "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524",
                "ScKit-62b39e9236f3972ce140d2cf2a16e06d6fabe359f9374c6d42c7d3fe826e9c004838c21566e2f6dec9b4aa481f291e7869886e3f0ef2266a80b03c0c9b83b7ea" };
        String[] decoded = new String[2];
        // Both slots are filled before decodedStrings is assigned and before the flag is built
        // from them.
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decodedStrings = decoded;
        // There is one flag, defaulting to false. It uses the same encoded URI string as
        // AdFeatureFlags, with its own name from entry 1.
        flag = (new FlagBuilder(UriCache.getUri(Array.get(decodedStrings,0).toString()))).booleanFlag(Array.get(decodedStrings,1).toString(), false);
    }

    @Override
    public boolean isEnabled()
    {
        return flag.get();
    }
    
    /**
     * This is always true, whatever the flag; only isEnabled reads the flag.
     */
    @Override
    public boolean get() {
    	return true;
    }
}
