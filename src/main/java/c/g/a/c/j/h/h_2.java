package c.g.a.c.j.h;

public final class h_2 extends v {
    private static String[] ENCODED_STRINGS;
    public final e0 g;
    public final String f;

    public h_2(e0 service, String adUnitId) {
        super(service, true);
        g = service;
        f = adUnitId;
    }

    @Override
    public final void a() {
        // Ends exposure for the ad unit id given at construction. The field c_4 comes from v.
        e0.m(g).endAdUnitExposure(f, c_4);
    }
}
