package c.g.a.c.j.c;

import android.widget.ProgressBar;

/**
 * Keeps the progress bar in step with the media client. c is the update period used when
 * registering for progress updates.
 */
public final class l0 extends c.g.a.c.d.u.u.l.a_2 implements c.g.a.c.d.u.u.i_2.e_2 {
    private static String[] strings;
    public final ProgressBar b;
    public final long c;

    public l0(ProgressBar progressBar, long period) {
        this.b = progressBar;
        this.c = period;
        this.g();
    }

    @Override
    public final void a(long progress, long duration) {
        this.g();
    }

    @Override
    public final void c() {
        this.g();
    }

    @Override
    public final void e(c.g.a.c.d.u.d_2 session) {
        super.e(session);
        c.g.a.c.d.u.u.i_2 mediaClient = this.b();
        if(mediaClient != null) {
            mediaClient.c(this, this.c);
        }

        this.g();
    }

    @Override
    public final void f() {
        // The listener is removed before super.f(). The g() call after it resets the bar once b()
        // returns null.
        if(this.b() != null) {
            this.b().P(this);
        }

        super.f();
        this.g();
    }

    /**
     * The bar shows 0 of 1 unless a client exists, p() is true and r() is false. The long values
     * are cast to int, so values above Integer.MAX_VALUE do not survive.
     */
    public final void g() {
        c.g.a.c.d.u.u.i_2 mediaClient = this.b();
        if(mediaClient != null && mediaClient.p() && !mediaClient.r()) {
            this.b.setMax((int) mediaClient.o());
            this.b.setProgress((int) mediaClient.g());
        } else {
            this.b.setMax(1);
            this.b.setProgress(0);
        }
    }
}
