package c.g.a.c.j.c;

import android.content.Context;
import android.widget.ImageView;

/**
 * Binds an {@link ImageView} to the current cast session. The view is enabled only while a ready
 * media client is available, and its selected state and content description follow the session.
 */
public final class g0 extends c.g.a.c.d.u.u.l.a_2 {
  /** The underlying {@link ImageView}. */
  public final ImageView b;

  public final Context e;
  public final String c_4;
  public final String d;

  public c.g.a.c.d.e_2.d_2 f;

  /**
   * Builds a binding around an {@link ImageView}.
   *
   * @param imageView the {@link ImageView} for the actual button.
   */
  public g0(ImageView imageView, Context appContext) {
    b = imageView;
    e = appContext.getApplicationContext();
    c_4 = e.getString(c.g.a.c.d.u.n_2.l);
    d = e.getString(c.g.a.c.d.u.n_2.C);
    imageView.setEnabled(false);
    f = null;
  }

  @Override
  public final void c() {
    g();
  }

  @Override
  public final void d() {
    b.setEnabled(false);
  }

  @Override
  public final void e(c.g.a.c.d.u.d_2 castSession) {
    // The listener is created once and reused, so the instance registered with a session is the
    // same one f() later removes.
    if (f == null) {
      f = new j0(this);
    }
    super.e(castSession);
    castSession.n(f);
    // The view state is refreshed right after registering, so it does not wait for the first
    // callback.
    g();
  }

  @Override
  public final void f() {
    b.setEnabled(false);
    c.g.a.c.d.u.d_2 castSession = c.g.a.c.d.u.b_2.e(e).c().c();
    // If f is still null, e() never ran and nothing was registered, so there is nothing to remove.
    if (castSession != null && f != null) {
      castSession.s(f);
    }
    super.f();
  }

  public final void g() {
    c.g.a.c.d.u.d_2 castSession = c.g.a.c.d.u.b_2.e(e).c().c();
    // With no session, or c() false, only enabling changes; selected state and description keep
    // their last values.
    if (castSession == null || !castSession.c()) {
      b.setEnabled(false);
      return;
    }
    c.g.a.c.d.u.u.i_2 remoteMediaClient = b();
    if (remoteMediaClient != null && remoteMediaClient.p()) {
      b.setEnabled(true);
    } else {
      b.setEnabled(false);
    }
    boolean isConnected = castSession.r();
    b.setSelected(isConnected);
    b.setContentDescription(isConnected ? d : c_4);
  }
}
