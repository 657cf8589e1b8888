/*
 * Runnable that, while holding the connection object's monitor, clears its connecting flag. If the
 * owner still reports no connection, it logs a debug message and passes the held pending request
 * to the owner's dispatchRequest.
 */
package app.analytics.internal;

import app.strings.StringDecoder;

public final class ConnectionCheckTask implements Runnable {
  public final AppMeasurementServiceConnection service;
  public final PendingRequest request;

  private static String[] keys = {
          StringDecoder.decode(new String[]{"ScKit-9879f344d5e347c57030cc15010c2216ab2ec576edea08859243a41565bcc2d6",
          }[0])
  };

  public ConnectionCheckTask(AppMeasurementServiceConnection connectionManager, PendingRequest pendingRequest) {
    service = connectionManager;
    request = pendingRequest;
  }

  @Override
  public final void run() {
    synchronized (service) {
      AppMeasurementServiceConnection.resetConnecting(service, false);
      // A connected owner makes the task end after the flag reset, so the request is dispatched
      // only while still disconnected.
      if (!service.owner.isConnected()) {
        service.owner.appComponent.getLogger().getDebugLogger().logMessage(keys[0].toString());
        service.owner.dispatchRequest(request);
      }
    }
  }
}
