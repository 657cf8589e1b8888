/*
 * Exposes one shared instance, b, which supplies a gc obtained by wrapping a new hc with j4.b and
 * then j4.a. The static a(), b() and c() read that gc: a() calls zza() and ignores its result,
 * then always returns true.
 */
package c.g.a.c.j.h;

import ads.internal.Provider;
import ads.internal.j4;

public final class ea implements Provider<gc> {
    private static String[] decodedStrings;
    public static final ea b = new ea();
    public final Provider<gc> c_4;

    public ea() {
        final Provider supplier = j4.b(new hc());
        this.c_4 = j4.a(supplier);
    }

    public static boolean a() {
        b.get().zza();
        return true;
    }

    public static boolean b() {
        return b.get().k();
    }

    public static boolean c() {
        return b.get().l();
    }

    @Override
    public final gc get() {
        return this.c_4.get();
    }
}
