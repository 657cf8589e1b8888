/*
 * Holds a request and its AppEventRecord until it runs, then passes both to the ServiceRunner
 * obtained through EventService.getAppContext.
 */
package app.analytics.internal;

/**
 * Records the request through the service host, choosing the path by whether the request has a
 * value.
 */
public final class RecordValueTask implements Runnable {
  private static String[] keys;
  public final EventService owner;
  public final ParcelableValue request;
  public final AppEventRecord callback;

  public RecordValueTask(EventService serviceHost, ParcelableValue parcelableValue, AppEventRecord requestInfo) {
    this.owner = serviceHost;
    this.request = parcelableValue;
    this.callback = requestInfo;
  }

  @Override
  public final void run() {
    EventService
        serviceHost = this.owner;
    // checkInitialized runs before either store call, so both paths need the runner to be ready.
    // The runner is looked up again each time it is used.
    EventService.getAppContext(serviceHost).checkInitialized();
    // A null value sends the pair to storeAttribute; any other value sends it to storeEvent.
    if (this.request.getValue() == null) {
      ServiceRunner scionService = EventService.getAppContext(serviceHost);
      scionService.storeAttribute(this.request, this.callback);
      return;
    }
    ServiceRunner scionService2 = EventService.getAppContext(serviceHost);
    scionService2.storeEvent(this.request, this.callback);
  }
}
