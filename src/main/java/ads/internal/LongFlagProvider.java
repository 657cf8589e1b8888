/*
 * Exposes one long-valued flag: the static block builds timeoutFlag once from a URI taken from
 * UriCache, a flag name and the value 100L passed to longFlag, and getValue reads that flag on
 * each call.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class LongFlagProvider implements LongFlagSource
{
    private static String[] strings;
    public static final Flag2<Long> timeoutFlag;

    static
    {
        String[] encoded = {"ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524",
                "ScKit-0fd0d23fd0bbe43411ee5b67ceaa9a22240f266c1c9c42b444f165de2cb648190cb37a8239ab197e78d265561ecc14d8"};
        String[] decoded = new String[2];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        strings = decoded;
        // The decoded table must be filled first, since entry 0 supplies the URI and entry 1 the
        // flag name.
        timeoutFlag =
                new FlagBuilder(UriCache.getUri(Array.get(strings, 0).toString()))
                        .longFlag(Array.get(strings, 1).toString(), 100L);
    }

    @Override
    public final long getValue()
    {
        return timeoutFlag.get();
    }
}
