/*
 * Exposes four boolean flags through the EventFactory interface. A static initializer decodes five
 * strings: index 0 names the flag source, which UriCache turns into a URI for a single
 * FlagBuilder, and indices 1 to 4 are the keys of the four flags built from it. isAvailable is a
 * constant true, while the other three getters read their flag's current value on every call
 * rather than caching it.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class BooleanFlags2 implements EventFactory
{
    public static final Flag2<Boolean> featureEnabled;
    public static final Flag2<Boolean> debugEnabled;
    public static final Flag2<Boolean> loggingEnabled;
    public static final Flag2<Boolean> sampledEnabled;
    @Override
    public final boolean isAvailable() {
        // Constant result; no flag is consulted.
        return true;
    }
    @Override
    public final boolean isDebugEnabled() {
        // get() yields a Boolean that is unboxed here, so a null value from the flag would throw
        // NullPointerException.
        return BooleanFlags2.debugEnabled.get().booleanValue();
    }
    @Override
    public final boolean isLoggingEnabled() {
        return BooleanFlags2.loggingEnabled.get().booleanValue();
    }
    @Override
    public final boolean isSampledEnabled() {
        return BooleanFlags2.sampledEnabled.get().booleanValue();
    }
    private static String[] lookupStrings;
    
    static {
        final String[] lookupStrings = new String[5];

        // Encoded source and flag keys, decoded at class load
        final String[] encoded = new String[] {
                "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524",
                "ScKit-2fa19f8fcc8e65a6d71074d0fa364680db2298e1bd17ef89cb299692cfdde0d1983bafa2b4b49a8bfaf087056941f64e33091ee6c62bf5d7815c14a70d2d7470a6c139828efaec37420480925da368d8",
                "ScKit-d32261588fb2b2b9242a425f5ae406fb180a887d145b613402a942bf6440e184da18ede821fc5ccadef12fc9d53529da0e65cb46f8b58ac3094b5328f3a2697a",
                "ScKit-d32261588fb2b2b9242a425f5ae406fbcd92aad9c8d11e67d42bdaad6232eb76207256b91c2d80acbf343bc3418ce73d6a4dc1b45d556fb0a2b3ee54b152a0c32f82c287d629e4cad4ef71cb227d9717",
                "ScKit-d32261588fb2b2b9242a425f5ae406fbcd92aad9c8d11e67d42bdaad6232eb7691ba6176942e6ebeb5e51dea31d4fee5340f13e227ff1fdf55e31dde4104ce57514861be684054b6e926097b13dbbefc"
        };
        // The decode order does not matter, because each result is stored at the same index as its
        // encoded source, so slot i always pairs with encoded[i].
        lookupStrings[2] = StringDecoder.decode(encoded[2]);
        lookupStrings[1] = StringDecoder.decode(encoded[1]);
        lookupStrings[4] = StringDecoder.decode(encoded[4]);
        lookupStrings[3] = StringDecoder.decode(encoded[3]);
        lookupStrings[0] = StringDecoder.decode(encoded[0]);
        // The static field must be assigned before the lines below, since they read it through
        // Array.get.
        BooleanFlags2.lookupStrings = lookupStrings;
        
        // All four flags share this builder, so they all come from the one source URI decoded at
        // index 0.
        final FlagBuilder flagFactory = new FlagBuilder(UriCache.getUri(Array.get(BooleanFlags2.lookupStrings, 0).toString()));
        
        // The second argument is true only for this flag; the other three pass false.
        featureEnabled = flagFactory.booleanFlag(Array.get(BooleanFlags2.lookupStrings, 1).toString(), true);
        debugEnabled = flagFactory.booleanFlag(Array.get(BooleanFlags2.lookupStrings, 2).toString(), false);
        loggingEnabled = flagFactory.booleanFlag(Array.get(BooleanFlags2.lookupStrings, 3).toString(), false);
        sampledEnabled = flagFactory.booleanFlag(Array.get(BooleanFlags2.lookupStrings, 4).toString(), false);
    }
}
