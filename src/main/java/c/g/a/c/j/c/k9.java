/*
 * Turns an la record into a built j8 through one shared path: h() copies info.e, info.f, info.d,
 * info.c and info.g into a fresh j8 builder and an f8 details builder, then a, b, c, f and g each
 * adjust those details and call v() to build. The constructor reads two Integer-to-Integer maps
 * from the Bundle; b() looks codes up in e and g() looks them up in d, falling back to code +
 * 10000. Static state set once at class load is a logger, the value b from u.a(), and a table of
 * decoded strings used as bundle keys, a removed substring and a log format.
 */
package c.g.a.c.j.c;

import android.os.Bundle;

import java.lang.reflect.Array;
import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import ads.internal.ImmutableLinkedMap;
import app.cast.media.TaggedLogger;
import app.strings.StringDecoder;

public final class k9 {
    private static String[] strings;
    public static final TaggedLogger a;
    public static final String b;
    public final String c_4;
    public final Map<Integer, Integer> d;
    public final Map<Integer, Integer> e;

    static {
        String[] encoded = {"ScKit-a52bb59834495e2623c1798d0e37a518a5432554e5141ffa28a4a6f8b8e8e664",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092fff4fc19b88484c934857fde5349d5d850d5e52c07e779ba030494a016a56465febc44f8c3d245a782bd86bc6fcfc79c11e451a1179f1b5292d452049157ed23e",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092fff4fc19b88484c934857fde5349d5d850d5e52c07e779ba030494a016a56465febc44f8c3d245a782bd86bc6fcfc79c15d388640a0fe2afb48d88bf25150796cf62262115b5c0186d72b1ee1a2a1a598",
                "ScKit-c2ef53b1259991f3a9cbc045f644c8e2",
                "ScKit-e2117520b0a1de25bf43c3d116252de157fd511c208d3b4de6c1613c5d89cc1b92d1098145d4d15778021b9af98dc904"};
        String[] decoded = new String[5];
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        strings = decoded;
        a = new TaggedLogger(Array.get(strings, 0).toString());
        b = u.a();
    }

    /**
     * metadata must not be null; a missing key yields an empty map, so every lookup in that map
     * falls back to code + 10000.
     */
    public k9(Bundle metadata, String appId) {
        this.c_4 = appId;
        this.d = d(metadata, Array.get(strings, 1).toString());
        this.e = d(metadata, Array.get(strings, 2).toString());
    }

    /**
     * Returns an empty map when the bundle has no map under key. Otherwise it returns an unmodifiable
     * copy, so later changes to the bundle's map do not show. A key or value that is not an
     * Integer throws ClassCastException.
     */
    public static Map<Integer, Integer> d(Bundle metadata, String key) {
        Map raw = (Map) metadata.getSerializable(key);
        if (raw == null) {
            return ImmutableLinkedMap.emptyMap();
        }
        Map copy = new HashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) raw.entrySet()) {
            copy.put((Integer) entry.getKey(), (Integer) entry.getValue());
        }
        return Collections.unmodifiableMap(copy);
    }

    public static void e(j8.a_2 builder, boolean flag) {
        f8.a_2 details = f8.w(builder.w());
        details.r(flag);
        builder.o(details);
    }

    // Reads up to 16 hex digits; returns 0 when they do not parse.
    public static long i(String input) {
        try {
            // Every occurrence of the fourth decoded string is removed before at most 16
            // characters are kept, which fill 64 bits; for example "0123456789abcdef99" parses as
            // 0x0123456789abcdef.
            String stripped = input.replace(Array.get(strings, 3).toString(), "");
            String segment = stripped.substring(0, Math.min(16, stripped.length()));
            // longValue keeps the low 64 bits, so "ffffffffffffffff" gives -1; an empty segment or
            // a non-hex character throws NumberFormatException, while a null input is not caught
            // here.
            return new BigInteger(segment, 16).longValue();
        } catch (NumberFormatException e) {
            TaggedLogger logger = k9.a;
            Object[] args = {input, e.getMessage()};
            logger.warn(Array.get(strings, 4).toString(), args);
            return 0L;
        }
    }

    public final j8 a(la info) {
        return (j8) (oa) this.h(info).v();
    }

    public final j8 b(la info, int code) {
        j8.a_2 builder = this.h(info);
        f8.a_2 details = f8.w(builder.w());
        Map<Integer, Integer> idMap = this.e;
        // With e holding 3→42, code 3 gives 42, and code 7, which is absent, gives 10007.
        details.o(idMap != null && idMap.containsKey(Integer.valueOf(code)) ? this.e.get(Integer.valueOf(code)).intValue() : code + 10000);
        builder.o(details);
        return (j8) (oa) builder.v();
    }

    public final j8 c(la info, boolean flag) {
        j8.a_2 builder = this.h(info);
        e(builder, flag);
        return (j8) (oa) builder.v();
    }

    public final j8 f(la info) {
        j8.a_2 builder = this.h(info);
        e(builder, true);
        f8.a_2 details = f8.w(builder.w());
        details.o(c3.zzaog.zzgj());
        builder.o(details);
        return (j8) (oa) builder.v();
    }

    public final j8 g(la info, int code) {
        j8.a_2 builder = this.h(info);
        f8.a_2 details = f8.w(builder.w());
        // Code 0 picks c3.zzaof and any other code picks c3.zzanx; d maps the code for p() with
        // the same +10000 fallback, so code 0 with an empty d gives p(10000).
        details.o((code == 0 ? c3.zzaof : c3.zzanx).zzgj());
        Map<Integer, Integer> idMap = this.d;
        details.p(idMap != null && idMap.containsKey(Integer.valueOf(code)) ? this.d.get(Integer.valueOf(code)).intValue() : code + 10000);
        builder.o(details);
        return (j8) (oa) builder.v();
    }

    public final j8.a_2 h(la info) {
        // info.f is read and then incremented, so the builder gets the old value and every call of
        // a, b, c, f or g advances the counter on the shared la, even when the result is
        // discarded.
        j8.a_2 builder = j8.L().y(info.e).p(info.f++);
        String tag = info.d;
        if (tag != null) {
            builder.r(tag);
        }
        builder.u((e8) (oa) e8.A().o(b).n(this.c_4).v());
        f8.a_2 details = f8.F();
        if (info.c != null) {
            details.n((m8) (oa) m8.y().n(info.c).v());
        }
        // The flag starts false here; c() and f() set it afterwards through e(), which rewraps the
        // details and stores them back with o().
        details.r(false);
        String timestamp = info.g;
        if (timestamp != null) {
            details.q(i(timestamp));
        }
        builder.o(details);
        return builder;
    }
}
