package c.g.a.c.j.h;

public final class i3 implements g3 {
    private static String[] ENCODED_STRINGS;
    public final k3 a;
    public final String b;

    public i3(k3 source, String key) {
        this.a = source;
        this.b = key;
    }

    @Override
    public final Object zza() {
        // Looks up b on a on every call. The result is not kept.
        return a.e(b);
    }
}
