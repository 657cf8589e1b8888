package c.g.a.c.j.h;

public final class ea implements f4<fa> {
    private static String[] decodedStrings;
    public static final ea b = new ea();
    public final f4<fa> c_4;

    public ea() {
        final f4 supplier = j4.b(new ga());
        this.c_4 = j4.a(supplier);
    }

    /**
     * The call's result is discarded, so this method always returns true.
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

    @Override
    public final fa zza() {
        return this.c_4.zza();
    }
}
