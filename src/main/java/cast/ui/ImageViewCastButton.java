/*
 * Drives a mute toggle image from the current cast session. On bind it registers a session
 * listener and refreshes the view; on unbind it removes that listener; every status update
 * recomputes the view in g(). g() looks up the current session through AdsClient rather than using
 * the bound one. It disables the view when that session is missing or not connected; otherwise it
 * enables the view only for a client with a media session and sets the selected state and
 * description from the session's muted state.
 */
package cast.ui;

import android.content.Context;
import android.widget.ImageView;

import com.nst.supremekustomztvbox.R;

import app.ads.client.AdsClient;
import app.ads.client.CastSession;
import app.media.controls.ControlBinding;
import app.scan.options.RemoteMediaClient;
import cast.model.CastSessions;

/**
 * Binds an {@link ImageView} to the current cast session. The view is enabled only while a ready
 * media client is available, and its selected state and content description follow the session.
 */
public final class ImageViewCastButton extends ControlBinding {
  /** The underlying {@link ImageView}. */
  public final ImageView b;

  public final Context e;
  public final String c_4;
  public final String d;

  public CastSessions.SessionListener f;

  /**
   * Builds a binding around an {@link ImageView}.
   *
   * @param imageView the {@link ImageView} for the actual button.
   */
  public ImageViewCastButton(ImageView imageView, Context appContext) {
    b = imageView;
    e = appContext.getApplicationContext();
    // Both strings are loaded once from the application context, which is kept in place of the
    // context that was passed in.
    c_4 = e.getString(R.string.cast_unmute);
    d = e.getString(R.string.cast_mute);
    imageView.setEnabled(false);
    f = null;
  }

  @Override
  public final void onStatusUpdate() {
    g();
  }

  @Override
  public final void onSessionResumed() {
    // A resumed session only disables the view; the next status update can enable it again through
    // g().
    b.setEnabled(false);
  }

  @Override
  public final void bind(CastSession castSession) {
    // The listener is created once and reused, so the instance registered with a session is the
    // same one f() later removes.
    if (f == null) {
      f = new c.g.a.c.j.c.j0(this);
    }
    super.bind(castSession);
    castSession.addListener(f);
    // The view state is refreshed right after registering, so it does not wait for the first
    // callback.
    g();
  }

  @Override
  public final void unbind() {
    b.setEnabled(false);
    // The session is looked up again through the shared AdsClient, so removal targets whatever
    // session is current at unbind time.
    CastSession castSession = AdsClient.getOrCreate(e).getVolumeSource().getTypedClient();
    // If f is still null, e() never ran and nothing was registered, so there is nothing to remove.
    if (castSession != null && f != null) {
      castSession.removeListener(f);
    }
    super.unbind();
  }

  public final void g() {
    CastSession castSession = AdsClient.getOrCreate(e).getVolumeSource().getTypedClient();
    // With no session, or c() false, only enabling changes; selected state and description keep
    // their last values.
    if (castSession == null || !castSession.isConnected()) {
      b.setEnabled(false);
      return;
    }
    RemoteMediaClient remoteMediaClient = getMediaClient();
    if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
      // Being connected is not enough: the view is enabled only when a media client with a media
      // session exists.
      b.setEnabled(true);
    } else {
      b.setEnabled(false);
    }
    // The local named isConnected holds the muted flag. Muted gives selected true with the
    // cast_mute text; unmuted gives false with the cast_unmute text.
    boolean isConnected = castSession.isMuted();
    b.setSelected(isConnected);
    b.setContentDescription(isConnected ? d : c_4);
  }
}
