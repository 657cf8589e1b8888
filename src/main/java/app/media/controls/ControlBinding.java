/*
 * Base for a widget binding that keeps the media player taken from a cast session; bind and unbind
 * set or clear it, and the two empty callbacks are hooks for subclasses.
 */
package app.media.controls;

import app.ads.client.CastSession;
import app.scan.options.RemoteMediaClient;

/**
 * Helps bind a widget to a control.
 */
public class ControlBinding {
    private static String[] strings;
    public RemoteMediaClient mediaClient;

    public RemoteMediaClient getMediaClient() {
        return this.mediaClient;
    }

    public void onStatusUpdate() {
    }

    public void onSessionResumed() {
    }

    public void bind(CastSession castSession) {
        this.mediaClient = castSession != null ? castSession.getMediaPlayer() : null;
    }

    public void unbind() {
        this.mediaClient = null;
    }
}
