/*
 * Passes every click, with the clicked view unchanged, to the presenter's openTargetActivity.
 */
package app.media.controls;

import android.view.View;

public final class RightClickListener implements View.OnClickListener {
    private static String[] names;
    public final MediaControlsPresenter controller;

    public RightClickListener(MediaControlsPresenter presenter) {
        controller = presenter;
    }

    @Override
    public final void onClick(View view) {
        controller.openTargetActivity(view);
    }
}
