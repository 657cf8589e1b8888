/*
 * Passes every click, with the clicked view unchanged, to the presenter's resumeSeek.
 */
package app.media.controls;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    private static String[] names;
    public final MediaControlsPresenter controller;

    public ViewClickListener(MediaControlsPresenter presenter) {
        controller = presenter;
    }

    @Override
    public final void onClick(View view) {
        controller.resumeSeek(view);
    }
}
