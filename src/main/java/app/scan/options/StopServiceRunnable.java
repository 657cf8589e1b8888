/*
 * Runnable that calls stopSelf with its start id when run. The service then stops only if that id
 * is still its most recent start request.
 */
package app.scan.options;

import com.google.android.gms.cast.framework.media.MediaNotificationService;

/** Stops the {@link MediaNotificationService} for the given start id. */
public final class StopServiceRunnable implements Runnable {
  private static String[] stringKeys;
  public final MediaNotificationService service;
  public final int startId;

  public StopServiceRunnable(MediaNotificationService service, int startId) {
    this.service = service;
    this.startId = startId;
  }

  @Override
  public final void run() {
    service.stopSelf(startId);
  }
}
