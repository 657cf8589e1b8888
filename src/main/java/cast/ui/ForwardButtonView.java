/*
 * Keeps a step-forward control's enabled state in step with the bound media client. The control is
 * disabled at construction and on unbind; on each status update it is enabled only when a client
 * exists and reports a media session.
 */
package cast.ui;

import android.view.View;

import app.media.controls.MediaPositionHelper;

import app.media.controls.ControlBinding;
import app.scan.options.RemoteMediaClient;

/** The step-forward button: enabled while the media client has a media session. */
public final class ForwardButtonView extends ControlBinding {
    public final View view;
    public final MediaPositionHelper positions;

    public ForwardButtonView(View view, MediaPositionHelper positions) {
        this.view = view;
        this.positions = positions;
        // Starts disabled so the button cannot be pressed before the first status update arrives.
        view.setEnabled(false);
    }

    @Override
    public void onStatusUpdate() {
        RemoteMediaClient client = getMediaClient();
        view.setEnabled(client != null && client.hasMediaSession());
    }

    @Override
    public void unbind() {
        view.setEnabled(false);
        super.unbind();
    }
}
