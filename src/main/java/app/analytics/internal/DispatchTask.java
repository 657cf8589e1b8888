/*
 * Sanitizes a pending entry through EventService.sanitizeEvent, then checks that the service's app
 * context is initialized. It then dispatches the sanitized entry there with the same callback.
 */
package app.analytics.internal;

public final class DispatchTask implements Runnable {
  public final EventService processor;
  public final ParcelableEntry pending;
  public final AppEventRecord callback;

  public DispatchTask(EventService service, ParcelableEntry event, AppEventRecord request) {
    processor = service;
    pending = event;
    callback = request;
  }

  @Override
  public final void run() {
    ParcelableEntry eventSanitized = processor.sanitizeEvent(pending, callback);
    EventService.getAppContext(processor).checkInitialized();
    EventService.getAppContext(processor).dispatchEvent(eventSanitized, callback);
  }
}
