/*
 * Routes media-session commands to the owner's cast session. Play, pause and the pause and play
 * key presses all map to the same togglePlayback call. Seeks are wrapped in an ItemState that
 * holds only the new position.
 */
package cast.media.notification;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import cast.model.ItemState;

import app.strings.StringDecoder;

public final class MediaButtonCallback
        extends MediaSessionCompat.Callback {
    private static final String KEY_EVENT_EXTRA = StringDecoder.get("ScKit-9373a0d95ed2142e657a0c34c9cd2de11b3d70b53c8da46bf9bef590f2163868");
    public final CastMediaSessionManager owner;

    public MediaButtonCallback(CastMediaSessionManager castMediaSessionManager) {
        this.owner = castMediaSessionManager;
    }

    @Override
    public final boolean onMediaButtonEvent(Intent intent) {
        // The extra's key is decoded once at class load; a missing extra gives a null event, which
        // is ignored.
        KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra(KEY_EVENT_EXTRA);
        // 127 and 126 are the media pause and play key codes.
        if (keyEvent != null && (keyEvent.getKeyCode() == 127 || keyEvent.getKeyCode() == 126)) {
            CastMediaSessionManager.getCastSession(this.owner).togglePlayback();
        }
        // Reports every button intent as handled, so the session's default key handling never
        // runs, even for keys ignored above.
        return true;
    }

    @Override
    public final void onPause() {
        // Pause and play both toggle, so the result depends on the remote side's current state
        // rather than on the command.
        CastMediaSessionManager.getCastSession(this.owner).togglePlayback();
    }

    @Override
    public final void onPlay() {
        CastMediaSessionManager.getCastSession(this.owner).togglePlayback();
    }

    @Override
    public final void onSeekTo(long l) {
        // Only the position is set; l is the target position passed by the session.
        ItemState itemState = new ItemState.Builder().setPosition(l).build();
        CastMediaSessionManager.getCastSession(this.owner).seek(itemState);
    }
}
