/*
 * Supplies id values through a provider built in the constructor from a new jd; the static a()
 * asks the shared instance b for one and returns its zza().
 */
package c.g.a.c.j.h;

import ads.internal.Provider;
import ads.internal.j4;

public final class hd implements Provider<id> {
    private static String[] ENCODED_STRINGS;
    public static final hd b = new hd();
    public final Provider<id> c_4;

    public hd() {
        Provider supplier = j4.b(new jd());
        c_4 = j4.a(supplier);
    }

    public static boolean a() {
        return b.get().zza();
    }

    @Override
    public final id get() {
        return c_4.get();
    }
}
