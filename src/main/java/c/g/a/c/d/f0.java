package c.g.a.c.d;

public final class f0 implements c.g.a.c.f.o.n.p {
    private static String[] stringTable;
    public final d0 a;

    public f0(d0 sessionImpl) {
        this.a = sessionImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        d0 sessionImpl = this.a;
        c.g.a.c.d.v.n0 client = (c.g.a.c.d.v.n0) obj;
        c.g.a.c.o.j_2 completion = (c.g.a.c.o.j_2) obj2;
        ((c.g.a.c.d.v.h_2) client.getService()).H0(sessionImpl.d);
        ((c.g.a.c.d.v.h_2) client.getService()).connect();
        completion.c(null);
    }
}
