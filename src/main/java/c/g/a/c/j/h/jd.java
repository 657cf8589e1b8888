/*
 * Defines one boolean configuration flag, with default true, that is read from the location
 * UriCache gives for decoded string 0. Decoded string 1 is the flag's name. The id interface
 * exposes the flag through zza.
 */
package c.g.a.c.j.h;

import ads.internal.Flag2;
import ads.internal.FlagBuilder;
import ads.internal.UriCache;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class jd implements id {
    public static final Flag2<Boolean> a;
    private static String[] strings;

    static {
        String[] encoded = {"ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524",
                "ScKit-01e1625c72c3aec47dfecd2c55c965064fd0ceac17449125adcba26f86260c2017f2beabcfe3f0b4abcc4b762c4b470ac42e39873482ecb062ccbd89473997ef"};
        // The slot indexes fix which decoded string names the location (0) and which names the
        // flag (1).
        String[] decoded = new String[2];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        strings = decoded;
        a = new FlagBuilder(UriCache.getUri(Array.get(strings, 0).toString())).booleanFlag(Array.get(strings, 1).toString(), true);
    }

    /**
     * Nothing is cached here; each call reads through Flag2.get().
     */
    @Override
    public final boolean zza() {
        return a.get().booleanValue();
    }
}
