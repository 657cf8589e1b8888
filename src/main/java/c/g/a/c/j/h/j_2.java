package c.g.a.c.j.h;

public final class j_2 extends v {
    public final va f;
    public final e0 g;
    private static String[] ᵔᵢٴﾞᵔˏʿˎʽـʾˊﹶˆᐧˊ;

    /**
     * host goes to the superclass along with true.
     */
    public j_2(e0 host, va listener) {
        super(host, true);
        this.g = host;
        this.f = listener;
    }

    @Override
    public final void a() {
        e0.m(this.g).getCachedAppInstanceId(this.f);
    }

    @Override
    public final void b() {
        // The listener gets null in place of an id.
        this.f.v1(null);
    }
}
