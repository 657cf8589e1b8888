/*
 * Finishes a connection attempt for an ApiClient. Cancellation reports success; a delivered status
 * either triggers a bind retry, when local fallback is enabled and a retry is allowed, or is
 * reported and fails the connection.
 */
package app.service.connection;

import android.os.Bundle;

import app.common.ApiStatus;

public final class LocalFallbackTask extends ResultTask {

  private static String[] strings;
  public final ApiClient client;

  public LocalFallbackTask(ApiClient client, int status, Bundle extras) {
    super(client, status, null);
    this.client = client;
  }

  @Override
  public final boolean isCanceled() {
    client.statusCallbacks.reportStatus(ApiStatus.SUCCESS);
    return true;
  }

  @Override
  public final void deliverResult(ApiStatus status) {
    if (client.enableLocalFallback() && ApiClient.shouldRetryConnection(client)) {
      ApiClient.handleBindFailure(client, 16);
      return;
    }
    client.statusCallbacks.reportStatus(status);
    client.onConnectionFailed(status);
  }
}
