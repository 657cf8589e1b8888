/*
 * Defers a manual screen-view log to whatever runs it. The constructor captures the tracker,
 * bundle, two screen events and a time, and run passes them unchanged to
 * ScreenTracker.logManualScreenView.
 */
package app.analytics.internal;

import android.os.Bundle;

public final class BundleTask implements Runnable {
  public final ScreenTracker tracker;
  public final Bundle bundle;
  public final AppEvent firstScreen;
  public final AppEvent secondScreen;
  public final long timestamp;

  public BundleTask(ScreenTracker screenTracker, Bundle bundle, AppEvent screenInfo1, AppEvent screenInfo2, long time) {
    tracker = screenTracker;
    this.bundle = bundle;
    firstScreen = screenInfo1;
    secondScreen = screenInfo2;
    timestamp = time;
  }

  @Override
  public final void run() {
    ScreenTracker.logManualScreenView(tracker, bundle, firstScreen, secondScreen, timestamp);
  }
}
