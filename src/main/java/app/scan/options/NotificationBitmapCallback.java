/*
 * Receives a loaded bitmap through BitmapListener and attaches it to the notification object it
 * was built with. It then hands the service and that object to two static service calls, d first
 * and then f.
 */
package app.scan.options;

import android.graphics.Bitmap;

import cast.media.notification.BitmapListener;
import com.google.android.gms.cast.framework.media.MediaNotificationService;

/** Stores a loaded bitmap in the notification data and hands it to {@link MediaNotificationService}. */
public final class NotificationBitmapCallback implements BitmapListener {
  private static String[] stringKeys;
  public final MediaNotificationService service;
  public final MediaNotificationService.a_2 notification;

  public NotificationBitmapCallback(
      MediaNotificationService service,
      MediaNotificationService.a_2 notification) {
    this.service = service;
    this.notification = notification;
  }

  @Override
  public final void onBitmap(Bitmap result) {
    // The bitmap is stored on the notification object before either static call, so both calls
    // receive the object with it set.
    notification.b = result;
    MediaNotificationService.d(service, notification);
    MediaNotificationService.f(service);
  }
}
