/*
 * Resets analytics data at the given timestamp, passing true as the second argument. It then has
 * the message store reset pending messages, using a new empty AtomicReference.
 */
package app.analytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ResetTask implements Runnable {
  public final EventManager service;
  public final long timestamp;

  public ResetTask(EventManager appMeasurementService, long tstamp) {
    this.service = appMeasurementService;
    this.timestamp = tstamp;
  }

  @Override
  public final void run() {
    service.resetAnalyticsData(timestamp, true);
    service.appComponent.getMessageStore().resetPending(new AtomicReference<>());
  }
}
