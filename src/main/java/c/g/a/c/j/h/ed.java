/*
 * Works like ea but for fd: one shared instance, b, supplies an fd built by wrapping a new gd with
 * j4.b and j4.a. a() calls zza() on it and returns true; b() returns its k().
 */
package c.g.a.c.j.h;

public final class ed implements f4<fd> {
    private static String[] decodedStrings;
    public static final ed b = new ed();
    public final f4<fd> c_4;

    public ed() {
        final f4 supplier = j4.b(new gd());
        this.c_4 = j4.a(supplier);
    }

    public static boolean a() {
        b.zza().zza();
        return true;
    }

    public static boolean b() {
        return b.zza().k();
    }

    @Override
    public final fd zza() {
        return this.c_4.zza();
    }
}
