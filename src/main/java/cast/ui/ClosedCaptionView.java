/*
 * Enables a tracks control only when the bound client's current MediaInfo has a non-empty O()
 * list. The control is disabled at construction and on unbind.
 */
package cast.ui;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.cast.MediaInfo;

import app.media.controls.ControlBinding;
import app.scan.options.RemoteMediaClient;

/** The tracks button: enabled while the playing item has tracks to choose from. */
public final class ClosedCaptionView extends ControlBinding {
    public final View view;
    public final Activity activity;

    public ClosedCaptionView(View view, Activity activity) {
        this.view = view;
        this.activity = activity;
        view.setEnabled(false);
    }

    @Override
    public void onStatusUpdate() {
        RemoteMediaClient client = getMediaClient();
        MediaInfo media = client == null ? null : client.getMediaInfo();
        // Each check guards the next: no client, no media, a null list or an empty list all leave
        // the button disabled.
        view.setEnabled(media != null && media.O() != null && !media.O().isEmpty());
    }

    @Override
    public void unbind() {
        view.setEnabled(false);
        super.unbind();
    }
}
