package c.g.a.c.j.h;

public final class hd implements f4<id> {
    private static String[] ENCODED_STRINGS;
    public static final hd b = new hd();
    public final f4<id> c_4;

    public hd() {
        f4 supplier = j4.b(new jd());
        c_4 = j4.a(supplier);
    }

    /**
     * Forwards to the instance held by the j4 wrapper built in the constructor.
     */
    public static boolean a() {
        return b.zza().zza();
    }

    @Override
    public final id zza() {
        return c_4.zza();
    }
}
