/*
 * Singleton Provider of dc whose value comes from an ec held by j4.b and passed through j4.a. j4.a
 * keeps a provider that is already a LazyValue or MemoizingSupplier and otherwise wraps it.
 */
package c.g.a.c.j.h;

import ads.internal.Provider;
import ads.internal.j4;

public final class jb implements Provider<dc> {
    public static final jb b = new jb();
    /**
     * ec is wrapped by j4.b, then passed through j4.a.
     */
    public final Provider<dc> c_4 = j4.a(j4.b(new ec()));
    private static String[] strings;

    /**
     * zza is called, but its result is discarded; a() returns true whatever zza reports.
     */
    public static boolean a() {
        b.get().zza();
        return true;
    }

    @Override
    public final dc get() {
        return this.c_4.get();
    }

    public static boolean b() {
        return b.get().k();
    }
}
