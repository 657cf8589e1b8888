package c.g.a.c.d;

public final class e0 implements c.g.a.c.f.o.n.p {
    private static String[] stringTable;
    /**
     * Shared stateless instance. accept only casts its two arguments and forwards them to d0.T.
     */
    public static final c.g.a.c.f.o.n.p a = new e0();

    @Override
    public final void accept(Object obj, Object obj2) {
        d0.T((c.g.a.c.d.v.n0) obj, (c.g.a.c.o.j_2) obj2);
    }
}
