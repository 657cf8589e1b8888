package app.analytics.internal;

/**
 * Sanitizes before counting the operation, so if sanitizing throws, the pending-op count is never
 * raised.
 */
public final class DispatchTask implements Runnable {
  public final EventService processor;
  public final Event pending;
  public final RequestInfo callback;

  public DispatchTask(EventService service, Event event, RequestInfo request) {
    processor = service;
    pending = event;
    callback = request;
  }

  @Override
  public final void run() {
    Event eventSanitized = processor.sanitizeEvent(pending, callback);
    EventService.getAppContext(processor).incrementPendingOps();
    EventService.getAppContext(processor).dispatchEvent(eventSanitized, callback);
  }
}
