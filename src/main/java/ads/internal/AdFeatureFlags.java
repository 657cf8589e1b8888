/*
 * Exposes three ad-related flags that are built once in the static initializer and shared by every
 * instance: two booleans built with true and a long built with 0L. The string at index 0 of the
 * decoded array gives the URI that all three flags share, and indices 1 to 3 name the flags in
 * field order. Decoding must therefore finish before the builder runs. The instance methods only
 * read those static flags.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class AdFeatureFlags implements AdFeatureSource
{
    private static String[] decodedStrings;
    public static final Flag2<Boolean> enabledFlag;
    public static final Flag2<Boolean> fallbackFlag;
    public static final Flag2<Long> exposureTimeout;

    static
    {
        String[] encoded = { "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524",
                "ScKit-2fa19f8fcc8e65a6d71074d0fa364680b8e1fdafd8084fdae3623a30c9fd195da326530ffe311fafeb57ad1bbce0d222",
                "ScKit-448c901cf33409e268bb5848818555796b29b935161ca1525ca519f5a6c3f0b576397cab550e864dfc27fa468acf3bc2",
                "ScKit-5293123a579ea1ec0ced2d372c0dbdb4c1cbe89a8cbaa415f6126d3d18b6bed2dddc4469dfaebba086a6b48af6dfefbd02aaa75e9d1adf4405c147e221114e6e" };
        String[] decoded = new String[4];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decodedStrings = decoded;
        // The flag builder must be created after decodedStrings is assigned, because it reads
        // index 0 from that array.
        FlagBuilder factory = new FlagBuilder(UriCache.getUri(Array.get(decodedStrings,0).toString()));
        enabledFlag = factory.booleanFlag(Array.get(decodedStrings,1).toString(), true);
        fallbackFlag = factory.booleanFlag(Array.get(decodedStrings,2).toString(), true);
        exposureTimeout = factory.longFlag(Array.get(decodedStrings,3).toString(), 0L);
    }

    @Override
    public boolean isEnabled()
    {
        // Reads the flag each time it is called, so the result can change between calls.
        return enabledFlag.get();
    }

    @Override
    public boolean isFallbackEnabled()
    {
        return fallbackFlag.get();
    }
    
    /**
     * Returns true regardless of either flag, so get() cannot be used to tell whether ads are
     * enabled.
     */
    @Override
    public boolean get() {
    	return true;
    }
}
