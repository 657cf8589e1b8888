package c.g.a.c.j.c;

/**
 * Shared function that casts info to a_2 and passes it to fe.o. Any other type throws
 * ClassCastException.
 */
public final class ke implements x {
    private static String[] strings;
    public static final x a = new ke();

    @Override
    public final c.g.a.c.f.o.j_2 a(Object info) {
        return fe.o((c.g.a.c.d.e_2.a_2) info);
    }
}
