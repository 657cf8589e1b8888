package c.g.a.c.j.h;

public final class ha implements f4<ia> {
    private static String[] ENCODED_STRINGS;
    public static final ha b = new ha();
    public final f4<ia> c_4;

    public ha() {
        // The ja-based supplier is wrapped by j4.a, and zza delegates to that wrapper.
        f4 supplier = j4.b(new ja());
        c_4 = j4.a(supplier);
    }

    /**
     * Calls zza() only for its effect and always returns true.
     */
    public static boolean a() {
        b.zza().zza();
        return true;
    }

    public static boolean b() {
        return b.zza().k();
    }

    public static boolean c() {
        return b.zza().l();
    }

    public static boolean d() {
        return b.zza().b();
    }

    public static long e() {
        return b.zza().d();
    }

    @Override
    public final ia zza() {
        return c_4.zza();
    }
}
