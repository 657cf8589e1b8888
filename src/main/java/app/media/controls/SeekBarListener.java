/*
 * Adapts CastSeekBar callbacks to the presenter: a, b and c pass their arguments unchanged to
 * onSeekBarProgressChanged, onSeekBarStartTracking and onSeekBarStopTracking respectively. The
 * presenter is set once in the constructor and is shared by all three callbacks.
 */
package app.media.controls;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public final class SeekBarListener extends CastSeekBar.c_2 {
    private static String[] names;
    public final MediaControlsPresenter controller;

    public SeekBarListener(MediaControlsPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void a(CastSeekBar seekBar, int minute, boolean fromUser) {
        controller.onSeekBarProgressChanged(seekBar, minute, fromUser);
    }

    @Override
    public final void b(CastSeekBar seekBar) {
        controller.onSeekBarStartTracking(seekBar);
    }

    @Override
    public final void c(CastSeekBar seekBar) {
        controller.onSeekBarStopTracking(seekBar);
    }
}
