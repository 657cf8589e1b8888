/*
 * Forwards each click to the presenter's stopPlayback, casting the clicked view to ImageView, so
 * this listener must only be attached to an ImageView.
 */
package app.media.controls;

import android.view.View;
import android.widget.ImageView;

public final class ImageButtonAltClickListener implements View.OnClickListener {
    private static String[] names;
    public final MediaControlsPresenter controller;

    public ImageButtonAltClickListener(MediaControlsPresenter presenter) {
        controller = presenter;
    }

    @Override
    public final void onClick(View view) {
        controller.stopPlayback((ImageView) view);
    }
}
