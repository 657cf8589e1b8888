package c.g.a.c.j.c;

import android.content.Context;

public final class g_2 extends c.g.a.c.d.u.t {
  public final c.g.a.c.d.u.c_2 d;
  public final o_2 e;
  public final ge f;

  public g_2(
      Context context,
      c.g.a.c.d.u.c_2 castOptions,
      o_2 clientCallbacks) {
    // An empty O() list picks f_2.a with L() alone; otherwise O() is passed with L() to f_2.b.
    super(
        context,
        castOptions.O().isEmpty()
            ? c.g.a.c.d.f_2.a(castOptions.L())
            : c.g.a.c.d.f_2.b(castOptions.L(), castOptions.O()));
    d = castOptions;
    e = clientCallbacks;
    f = new f_2();
  }

  @Override
  public final boolean d() {
    return d.M();
  }

  @Override
  public final c.g.a.c.d.u.q a(String s) {
    // Every session shares the same d and f; only the id s differs.
    return new c.g.a.c.d.u.d_2(
        c(),
        b(),
        s,
        d,
        f,
        new c.g.a.c.d.u.u.k.m_2(c(), d, e));
  }
}
