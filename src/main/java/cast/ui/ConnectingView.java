/*
 * Shows a progress view while the bound client is buffering and hides it otherwise. GONE is used
 * rather than INVISIBLE, so the hidden view takes no layout space.
 */
package cast.ui;

import android.view.View;

import app.media.controls.ControlBinding;
import app.scan.options.RemoteMediaClient;

/** Shown while the media client buffers. */
public final class ConnectingView extends ControlBinding {
    public final View view;

    public ConnectingView(View view) {
        this.view = view;
        view.setVisibility(View.GONE);
    }

    @Override
    public void onStatusUpdate() {
        RemoteMediaClient client = getMediaClient();
        view.setVisibility(client != null && client.isBuffering() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void unbind() {
        // Hidden on unbind so that it does not stay visible once no client is bound.
        view.setVisibility(View.GONE);
        super.unbind();
    }
}
