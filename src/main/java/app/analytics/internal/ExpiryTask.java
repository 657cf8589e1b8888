/*
 * Ends all timing on the tracker's lifecycle handler at the timestamp fixed when the task was
 * created, then clears the tracker's last screen.
 */
package app.analytics.internal;

public final class ExpiryTask implements Runnable {
  private static String[] keys;
  public final ScreenTracker owner;
  public final long timestamp;

  public ExpiryTask(ScreenTracker screenTracker, long j) {
    this.owner = screenTracker;
    this.timestamp = j;
  }

  @Override
  public final void run() {
    ScreenTracker screenTracker = this.owner;
    screenTracker.appComponent.getLifecycleHandler().endAllTiming(this.timestamp);
    screenTracker.lastScreen = null;
  }
}
