/*
 * Enables the play/pause control while a media session exists and marks it selected while the
 * client is playing. The control is disabled at construction and on unbind.
 */
package cast.ui;

import android.view.View;

import app.media.controls.ControlBinding;
import app.scan.options.RemoteMediaClient;

/** The play/pause button: enabled while the media client has a media session, selected while it plays. */
public final class PlayPauseButtonView extends ControlBinding {
    public final View view;

    public PlayPauseButtonView(View view) {
        this.view = view;
        view.setEnabled(false);
    }

    @Override
    public void onStatusUpdate() {
        RemoteMediaClient client = getMediaClient();
        view.setEnabled(client != null && client.hasMediaSession());
        // Selected and enabled are worked out separately, so a client that is playing without a
        // media session shows selected yet disabled.
        view.setSelected(client != null && client.isPlaying());
    }

    @Override
    public void unbind() {
        view.setEnabled(false);
        super.unbind();
    }
}
