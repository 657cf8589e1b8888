/*
 * Enables a checkable control only while a bound media client reports a media session, and
 * disables it at construction and on unbind.
 */
package cast.ui;

import android.view.View;

import app.media.controls.ControlBinding;
import app.scan.options.RemoteMediaClient;

/** A checkable control: enabled while the media client has a media session. */
public final class CheckableView extends ControlBinding {
    public final View view;
    public final int checkedType;

    public CheckableView(View view, int checkedType) {
        this.view = view;
        this.checkedType = checkedType;
        // Starts disabled until the first status update shows that a session exists.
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
