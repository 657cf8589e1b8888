package c.g.a.c.j.h;

public final class i1 implements p6 {
    private static String[] ENCODED_STRINGS;
    public static final p6 a = new i1();

    @Override
    public final boolean a(int value) {
        return j1.zza(value) != null;
    }
}
