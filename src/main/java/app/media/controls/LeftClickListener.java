/*
 * Passes every click, with the clicked view unchanged, to the presenter's openExpandedController.
 */
package app.media.controls;

import android.view.View;

public final class LeftClickListener implements View.OnClickListener {
    private static String[] names;
    public final MediaControlsPresenter controller;

    public LeftClickListener(MediaControlsPresenter presenter) {
        controller = presenter;
    }

    @Override
    public final void onClick(View view) {
        controller.openExpandedController(view);
    }
}
