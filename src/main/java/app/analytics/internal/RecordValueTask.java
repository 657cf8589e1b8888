package app.analytics.internal;

/**
 * Records the request through the service host, choosing the path by whether the request has a
 * value.
 */
public final class RecordValueTask implements Runnable {
  private static String[] keys;
  public final ServiceHost owner;
  public final ParcelableValue request;
  public final RequestInfo callback;

  public RecordValueTask(ServiceHost serviceHost, ParcelableValue parcelableValue, RequestInfo requestInfo) {
    this.owner = serviceHost;
    this.request = parcelableValue;
    this.callback = requestInfo;
  }

  @Override
  public final void run() {
    ServiceHost
        serviceHost = this.owner;
    // The pending count goes up once per run, before either path and whatever the value is.
    ServiceHost.getAppContext(serviceHost).incrementPendingOps();
    // A null value takes the separate recordNullValue path; both paths get the same request and
    // callback.
    if (this.request.getValue() == null) {
      ScionService scionService = ServiceHost.getAppContext(serviceHost);
      scionService.recordNullValue(this.request, this.callback);
      return;
    }
    ScionService scionService2 = ServiceHost.getAppContext(serviceHost);
    scionService2.recordValue(this.request, this.callback);
  }
}
