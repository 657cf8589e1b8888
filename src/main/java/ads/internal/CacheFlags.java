/*
 * Defines two flags, a boolean saying whether caching is on and a long holding the cache TTL, both
 * built by one FlagBuilder rooted at a URI found from a decoded name. The DataUtil methods and a
 * static getter read their current values.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class CacheFlags implements DataUtil {
    private static String[] decodedNames;

    public static final Flag2<Boolean> cacheEnabledFlag;
    public static final Flag2<Long> cacheTtlFlag;

    static {
        String[] encoded = {
            "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524",
            "ScKit-01e1625c72c3aec47dfecd2c55c965060296bdd47df887ba6c2132ac17bf89d2d5b2a65a40515eb4ab9c403335ca1b69",
            "ScKit-01e1625c72c3aec47dfecd2c55c965060296bdd47df887ba6c2132ac17bf89d29ce54cf8e8b80c9af801c398e7de2333"
        };
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = StringDecoder.decode(encoded[i]);
        }
        decodedNames = decoded;
        // Index 0 names the URI, and indices 1 and 2 name the two flags, so these flag fields can
        // only be built after decodedNames is filled above.
        FlagBuilder builder = new FlagBuilder(UriCache.getUri(Array.get(decodedNames, 0).toString()));
        cacheEnabledFlag = builder.booleanFlag(Array.get(decodedNames, 1).toString(), true);
        // The default 604800000 equals 7 × 24 × 60 × 60 × 1000, one week if read as milliseconds.
        cacheTtlFlag = builder.longFlag(Array.get(decodedNames, 2).toString(), 604800000L);
    }

    @Override
    public final long getCacheTtl() {
        return cacheTtlFlag.get().longValue();
    }

    @Override
    public final boolean isCacheEnabled() {
        return cacheEnabledFlag.get().booleanValue();
    }

    /** The TTL flag, as the engine's supplier reads it. */
    public static long getValue() {
        return cacheTtlFlag.get();
    }
}
