/*
 * Binds a CastSeekBar to a remote media client. bind registers for progress callbacks every period
 * and refreshes at once, each callback re-enables the bar and moves it to the current position,
 * and unbind stops the callbacks and disables the bar. While setProgressUpdates(false) is in
 * force, refreshes leave max and progress alone, so a drag in progress isn't overwritten.
 */
package cast.ui;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

import app.media.controls.ControlBinding;
import app.media.controls.MediaPositionHelper;
import app.scan.options.RemoteMediaClient;

/** Keeps the seek bar at the playback position, except while the user drags it. */
public final class SeekBarAdBreakUpdater extends ControlBinding implements RemoteMediaClient.RemoteListener, ControlState {
    public final CastSeekBar seekBar;
    public final long period;
    public final MediaPositionHelper positions;
    /**
     * Cleared by setProgressUpdates(false); while false, onStatusUpdate only toggles whether the
     * bar is enabled.
     */
    public boolean updating = true;

    public SeekBarAdBreakUpdater(CastSeekBar seekBar, long period, MediaPositionHelper positions) {
        this.seekBar = seekBar;
        this.period = period;
        this.positions = positions;
        seekBar.setEnabled(false);
    }

    @Override
    public void bind(app.ads.client.CastSession session) {
        super.bind(session);
        if (getMediaClient() != null) {
            getMediaClient().addProgressListener(this, period);
        }
        onStatusUpdate();
    }

    @Override
    public void unbind() {
        if (getMediaClient() != null) {
            // Removed before super.unbind, through the same client accessor that bind used to add
            // it.
            getMediaClient().removeProgressListener(this);
        }
        super.unbind();
        seekBar.setEnabled(false);
    }

    @Override
    public void onProgressChanged(long progress, long duration) {
        onStatusUpdate();
    }

    @Override
    public void onStatusUpdate() {
        RemoteMediaClient client = getMediaClient();
        // Seeking is allowed only with a client that has a media session on a stream that isn't
        // live.
        seekBar.setEnabled(client != null && client.hasMediaSession() && !client.isLiveStream());
        if (updating) {
            seekBar.setMax(positions.getStreamDuration());
            seekBar.setProgress(positions.getCurrentPosition());
        }
    }

    @Override
    public void setProgressUpdates(boolean enabled) {
        updating = enabled;
    }

    @Override
    public void onSeekProgress(long position) {
        seekBar.setProgress(positions.toRelativePosition(position));
    }
}
