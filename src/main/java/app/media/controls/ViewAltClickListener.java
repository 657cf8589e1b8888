/*
 * Passes every click, with the clicked view unchanged, to the presenter's stopSeek.
 */
package app.media.controls;

import android.view.View;

public final class ViewAltClickListener implements View.OnClickListener {
    private static String[] names;
    public final MediaControlsPresenter controller;

    public ViewAltClickListener(MediaControlsPresenter presenter) {
        controller = presenter;
    }

    @Override
    public final void onClick(View view) {
        controller.stopSeek(view);
    }
}
