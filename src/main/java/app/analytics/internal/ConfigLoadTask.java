/*
 * When run, sets the held tracker's lastScreen to what ScreenTracker.getPendingEvent returns for
 * that same tracker.
 */
package app.analytics.internal;

public final class ConfigLoadTask implements Runnable {
  public final ScreenTracker target;

  public ConfigLoadTask(ScreenTracker configHolder) {
    target = configHolder;
  }

  @Override
  public final void run() {
    target.lastScreen = ScreenTracker.getPendingEvent(target);
  }
}
