package c.g.a.c.j.h;

public final class k0 extends i6<l0, k0> implements r7 {
    private static String[] ʽˋᵔˎיᵎᴵﹳˉﾞⁱˉᴵˆʼ;

    public k0() {
        super(l0.F());
    }

    /**
     * The f0 argument is ignored; this matches the no-argument constructor.
     */
    public k0(f0 unused) {
        super(l0.F());
    }

    public final k0 u(String value) {
        // When d is set, p() runs before the first change and d is cleared, so later calls skip
        // it.
        if (this.d) {
            p();
            this.d = false;
        }
        l0.G((l0) this.c_4, value);
        return this;
    }
}
