/*
 * A binder stub through which the cast side hands a MediaSessionCompat to the framework. The
 * session is forwarded to the app's MediaRouter.
 */
package cast.ui;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.mediarouter.media.MediaRouter;

import ipc.binder.BinderStub;

import app.strings.StringDecoder;

/**
 * The framework's side of the app's media router, handed to the cast module (its binder carries
 * the media-router interface's descriptor, a hidden constant): the media session that the framework
 * keeps for a cast session is given to the router.
 */
public final class CastSessionBridge extends BinderStub {
    public final MediaRouter router;

    public CastSessionBridge(MediaRouter router) {
        // The interface descriptor string is given to the stub so that incoming transactions are
        // matched to this interface.
        super(StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745e4876c28ca2c889eabfdddf3caaedee7c2ca87a53f0c3772b9e4e48e687c3b95"));
        this.router = router;
    }

    public void setMediaSession(MediaSessionCompat session) {
        // The router is the one given at construction, so every session set here goes to that same
        // router.
        router.setMediaSessionCompat(session);
    }
}
