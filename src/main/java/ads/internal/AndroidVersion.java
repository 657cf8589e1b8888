/*
 * Reports whether the device runs API level 24 or later, and keeps a switch derived from that
 * check.
 */
package ads.internal;

import android.os.Build;

public final class AndroidVersion {
  private static String[] strings;
  /**
   * Starts true only below API 24; volatile so that a later write from one thread is seen by
   * readers on other threads.
   */
  public static volatile boolean useNewApi = !isAndroidNOrLater();

  public static boolean isAndroidNOrLater() {
    return Build.VERSION.SDK_INT >= 24;
  }
}
