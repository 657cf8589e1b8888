/*
 * Enables the skip-previous button only while the current queue item isn't the first, and disables
 * the button when unbound.
 */
package cast.ui;

import android.view.View;

import cast.model.MediaQueueItem3;

import app.media.controls.ControlBinding;
import app.scan.options.RemoteMediaClient;

/** The skip-previous button: enabled while the queue has an item before the current one. */
public final class SkipPreviousView extends ControlBinding {
    public final View view;
    public final int buttonType;

    public SkipPreviousView(View view, int buttonType) {
        this.view = view;
        this.buttonType = buttonType;
        view.setEnabled(false);
    }

    @Override
    public void onStatusUpdate() {
        RemoteMediaClient client = getMediaClient();
        MediaQueueItem3 status = client == null ? null : client.getMediaStatus();
        Integer index = status == null ? null : status.findIndexById(status.getCurrentItemId());
        // index is null with no client, no status, or when findIndexById gives null; index 0
        // disables the button and any higher index enables it.
        view.setEnabled(index != null && index > 0);
    }

    @Override
    public void unbind() {
        view.setEnabled(false);
        super.unbind();
    }
}
