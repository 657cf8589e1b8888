package c.g.a.c.j.c;

import app.ads.client.CastSession;
import app.media.controls.ControlBinding;
import app.scan.options.RemoteMediaClient;

import android.widget.ProgressBar;

/**
 * Keeps the progress bar in step with the media client. c is the update period used when
 * registering for progress updates.
 */
public final class l0 extends ControlBinding implements RemoteMediaClient.RemoteListener {
    private static String[] strings;
    public final ProgressBar b;
    public final long c;

    public l0(ProgressBar progressBar, long period) {
        this.b = progressBar;
        this.c = period;
        this.g();
    }

    @Override
    public final void onProgressChanged(long progress, long duration) {
        this.g();
    }

    @Override
    public final void onStatusUpdate() {
        this.g();
    }

    @Override
    public final void bind(CastSession session) {
        super.bind(session);
        RemoteMediaClient mediaClient = this.getMediaClient();
        if(mediaClient != null) {
            mediaClient.addProgressListener(this, this.c);
        }

        this.g();
    }

    @Override
    public final void unbind() {
        // The listener is removed before super.f(). The g() call after it resets the bar once b()
        // returns null.
        if(this.getMediaClient() != null) {
            this.getMediaClient().removeProgressListener(this);
        }

        super.unbind();
        this.g();
    }

    /**
     * The bar shows 0 of 1 unless a client exists, p() is true and r() is false. The long values
     * are cast to int, so values above Integer.MAX_VALUE do not survive.
     */
    public final void g() {
        RemoteMediaClient mediaClient = this.getMediaClient();
        if(mediaClient != null && mediaClient.hasMediaSession() && !mediaClient.isLiveStream()) {
            this.b.setMax((int) mediaClient.getStreamDuration());
            this.b.setProgress((int) mediaClient.getApproximateStreamPosition());
        } else {
            this.b.setMax(1);
            this.b.setProgress(0);
        }
    }
}
