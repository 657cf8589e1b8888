package cast.media.notification;

import app.scan.options.RemoteMediaClient;

import com.google.android.gms.cast.CastDevice;

/** Keeps the media session and the media notification of a cast session's media client. */
public interface CastMediaSessionManager {
    void connect(RemoteMediaClient client, CastDevice device);

    void disconnect(int reason);
}
