/*
 * Clears the connection's connecting state while holding its lock. If the owner is still not
 * connected, it logs an info message and sends the pending request through the owner.
 */
package app.analytics.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class GuardedTask implements Runnable {
  public final PendingRequest pending;
  public final AppMeasurementServiceConnection service;

  public GuardedTask(AppMeasurementServiceConnection connectionManager, PendingRequest request) {
    service = connectionManager;
    pending = request;
  }

  @Override
  public final void run() {
    // Doing the reset and the connected check under one lock keeps them atomic with respect to
    // other blocks synchronized on the same connection.
    synchronized (service) {
      AppMeasurementServiceConnection.resetConnecting(service, false);
      if (!service.owner.isConnected()) {
        service.owner.appComponent.getLogger().getInfoLogger().logMessage(Array.get(encodedStrings, 0).toString());
        service.owner.sendRequest(pending);
      }
    }
  }

  private static String[] encodedStrings =
      {StringDecoder.decode("ScKit-3fd3649b728cb57e9ab2079d7a3d951412fc543cdab89fc68d30687a52c2116f")};
}
