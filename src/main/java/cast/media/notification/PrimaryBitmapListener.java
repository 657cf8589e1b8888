/*
 * Passes each loaded bitmap unchanged to the owner's pushArtwork with slot argument 3.
 * ScaledBitmapListener does the same with a converted bitmap and slot argument 0.
 */
package cast.media.notification;

import android.graphics.Bitmap;

public final class PrimaryBitmapListener
implements BitmapListener {
    public final CastMediaSessionManager owner;

    public PrimaryBitmapListener(CastMediaSessionManager castMediaSessionManager) {
        this.owner = castMediaSessionManager;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        CastMediaSessionManager.pushArtwork(this.owner, bitmap, 3);
    }
}
