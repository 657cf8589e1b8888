/*
 * A single-method callback that receives each load's outcome, including null when the load fails.
 */
package cast.media.notification;

import android.graphics.Bitmap;

/** Told of a bitmap once it is loaded (null where it could not be). */
public interface BitmapListener {
    void onBitmap(Bitmap bitmap);
}
