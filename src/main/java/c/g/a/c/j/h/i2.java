package c.g.a.c.j.h;

public final class i2 extends i6<j2, i2> implements r7 {
    private static String[] ENCODED_STRINGS;

    public i2() {
        super(j2.G());
    }

    public i2(g1 ignored) {
        super(j2.G());
    }

    /**
     * Every mutator here runs p() while d is set and clears d before touching c_4. Each returns
     * this so calls can chain.
     */
    public final i2 A(long value) {
        if (d) {
            p();
            d = false;
        }
        j2.L((j2) c_4, value);
        return this;
    }

    /**
     * B, D and z take no argument and call the matching j2 method on c_4.
     */
    public final i2 B() {
        if (d) {
            p();
            d = false;
        }
        j2.M((j2) c_4);
        return this;
    }

    public final i2 C(double value) {
        if (d) {
            p();
            d = false;
        }
        j2.N((j2) c_4, value);
        return this;
    }

    public final i2 D() {
        if (d) {
            p();
            d = false;
        }
        j2.O((j2) c_4);
        return this;
    }

    public final i2 u(long value) {
        if (d) {
            p();
            d = false;
        }
        j2.H((j2) c_4, value);
        return this;
    }

    public final i2 w(String text) {
        if (d) {
            p();
            d = false;
        }
        j2.I((j2) c_4, text);
        return this;
    }

    public final i2 y(String text) {
        if (d) {
            p();
            d = false;
        }
        j2.J((j2) c_4, text);
        return this;
    }

    public final i2 z() {
        if (d) {
            p();
            d = false;
        }
        j2.K((j2) c_4);
        return this;
    }
}
