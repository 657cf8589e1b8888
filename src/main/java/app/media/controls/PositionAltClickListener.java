/*
 * Forwards each click to the presenter's seekForward along with the value fixed at construction,
 * so every click on one instance passes the same value.
 */
package app.media.controls;

import android.view.View;

public final class PositionAltClickListener implements View.OnClickListener {
    private static String[] names;
    public final MediaControlsPresenter controller;
    public final long position;

    public PositionAltClickListener(MediaControlsPresenter presenter, long seconds) {
        controller = presenter;
        position = seconds;
    }

    @Override
    public final void onClick(View view) {
        controller.seekForward(view, position);
    }
}
