/*
 * Converts each loaded bitmap with toWidescreenBitmap and hands the converted image to the owner's
 * pushArtwork with slot argument 0.
 */
package cast.media.notification;

import android.graphics.Bitmap;

public final class ScaledBitmapListener
        implements BitmapListener {
    public final CastMediaSessionManager owner;

    public ScaledBitmapListener(CastMediaSessionManager castMediaSessionManager) {
        this.owner = castMediaSessionManager;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        bitmap = CastMediaSessionManager.toWidescreenBitmap(bitmap);
        CastMediaSessionManager.pushArtwork(this.owner, bitmap, 0);
    }
}
