/*
 * Defines five flags that share one flag source: two long flags with default 0, two boolean flags
 * with default false, and one boolean flag with default true. The static initializer first turns
 * six encoded strings into text, then builds every flag from that text. k() and zza() each unbox
 * one of the boolean flags.
 */
package c.g.a.c.j.h;

import ads.internal.Flag2;
import ads.internal.FlagBuilder;
import ads.internal.UriCache;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class ec implements dc {
    private static String[] decodedStrings;
    /**
     * All five flags are final and are assigned only in the static block below, in declaration
     * order a to e.
     */
    public static final Flag2<Long> a;
    public static final Flag2<Boolean> b;
    public static final Flag2<Boolean> c_4;
    public static final Flag2<Boolean> d;
    public static final Flag2<Long> e;

    /**
     * Reads flag d, whose builder default is false.
     */
    @Override
    public final boolean k() {
        return ((Boolean) ec.d.get()).booleanValue();
    }

    /**
     * Reads flag b, whose builder default is also false.
     */
    @Override
    public final boolean zza() {
        return ((Boolean) ec.b.get()).booleanValue();
    }

    static {
        final String[] encoded = {"ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524",
                "ScKit-bcadf4767f3bf243df98fca71f80cd7906fb76411375c434136e368d35f99d0b937babd5ac7d905dc61e358f2f39e40297426aed46a3a0c563f3cc70e67a3714",
                "ScKit-710e6339eb533007232f21e3e06a960248e63521e9da56c00b587d5c19e460fd006e081116e55ed37a188e090bdf590e9e576d89ca477ac3f7750cca90e54bf3",
                "ScKit-710e6339eb533007232f21e3e06a960248e63521e9da56c00b587d5c19e460fde6f7cd0a84d060598cd0348f06e923a2",
                "ScKit-710e6339eb533007232f21e3e06a960265222b4f876da795197dc1dd5cc7562bb24af613a01274b7c1d6d80b8a4dd38310100d266bc9a6426d596cf8f5100f5f",
                "ScKit-bcadf4767f3bf243df98fca71f80cd794f1ed9ba500394eca5f7de4c9374ec5c20d927a25e281c8447807667d7c6bbb0c12d84acff750f9cd6cdd0455bf0a3a1"};
        final String[] decoded = new String[6];
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        // decodedStrings has to be set at this point because every flag name below is read from it
        // by index.
        decodedStrings = decoded;
        // Entry 0 selects the URI that all five flags share. Entries 1 to 5 name flags a to e in
        // that order.
        final FlagBuilder flagBuilder = new FlagBuilder(UriCache.getUri(Array.get(decodedStrings, 0).toString()));
        a = flagBuilder.longFlag(Array.get(decodedStrings, 1).toString(), 0L);
        b = flagBuilder.booleanFlag(Array.get(decodedStrings, 2).toString(), false);
        // c_4 is the only flag here that defaults to true.
        c_4 = flagBuilder.booleanFlag(Array.get(decodedStrings, 3).toString(), true);
        d = flagBuilder.booleanFlag(Array.get(decodedStrings, 4).toString(), false);
        e = flagBuilder.longFlag(Array.get(decodedStrings, 5).toString(), 0L);
    }
}
