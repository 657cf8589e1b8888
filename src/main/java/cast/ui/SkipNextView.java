/*
 * Enables the skip-next button only while the current queue item has another item after it, and
 * disables the button when unbound.
 */
package cast.ui;

import android.view.View;

import cast.model.MediaQueueItem3;

import app.media.controls.ControlBinding;
import app.scan.options.RemoteMediaClient;

/** The skip-next button: enabled while the queue has an item after the current one. */
public final class SkipNextView extends ControlBinding {
    public final View view;
    public final int buttonType;

    public SkipNextView(View view, int buttonType) {
        this.view = view;
        this.buttonType = buttonType;
        view.setEnabled(false);
    }

    @Override
    public void onStatusUpdate() {
        RemoteMediaClient client = getMediaClient();
        MediaQueueItem3 status = client == null ? null : client.getMediaStatus();
        Integer index = status == null ? null : status.findIndexById(status.getCurrentItemId());
        // index is null with no client, no status, or when findIndexById gives null; with 3 items,
        // index 1 enables the button and index 2 disables it.
        view.setEnabled(index != null && index < status.getItemCount() - 1);
    }

    @Override
    public void unbind() {
        view.setEnabled(false);
        super.unbind();
    }
}
