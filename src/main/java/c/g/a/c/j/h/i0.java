package c.g.a.c.j.h;

public final class i0 extends i6<j0, i0> implements r7 {
    private static String[] ENCODED_STRINGS;

    public i0() {
        super(j0.J());
    }

    public i0(f0 ignored) {
        super(j0.J());
    }

    public final i0 A(int index, l0 value) {
        // Every mutator runs p() once while d is set and then clears d before changing c_4.
        if (d) {
            p();
            d = false;
        }
        j0.L((j0) c_4, index, value);
        return this;
    }

    public final String u() {
        return ((j0) c_4).y();
    }

    public final i0 w(String text) {
        if (d) {
            p();
            d = false;
        }
        j0.K((j0) c_4, text);
        return this;
    }

    public final int y() {
        return ((j0) c_4).A();
    }

    public final l0 z(int index) {
        return ((j0) c_4).B(index);
    }
}
