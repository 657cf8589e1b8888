/*
 * Runnable posted to the manager's handler that applies a reported status to the matching
 * ClientConnection. On success it marks the session started, then either continues the sign-in
 * flow or requests the remote service without an account. On failure it delivers the status to the
 * connection.
 */
package api.internal;

import android.util.Log;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

import app.common.ApiStatus;

public final class ResultDeliveryTask implements Runnable {

  private static String[] logLabels = new String[] { 
    StringDecoder.decode("ScKit-4cd904833fe019ea020d8ee3fe6b11a37cf41b734b71cc317c3a369c286f74df"),
    StringDecoder.decode("ScKit-2d0eede7ca0718275c229b8cdc9aa8f9049a03bb1710aa215b913defe743fb3067e72b32e0a9c96c7238de24528a9afe"),
    StringDecoder.decode("ScKit-2d0eede7ca0718275c229b8cdc9aa8f9049a03bb1710aa215b913defe743fb3011c32a9f3836db37374b5663154ad391")
  };

  public final SignInConnectionManager owner;
  public final ApiStatus result;

  public ResultDeliveryTask(SignInConnectionManager owner, ApiStatus result) {
    this.owner = owner;
    this.result = result;
  }
  
  @Override
  public final void run() {
    // The connection is looked up by the owner's key when the task runs. If the connection is gone
    // by then, the status is dropped.
    ClientConnection connection = (ClientConnection)GoogleApiManager.getClients(owner.manager).get(SignInConnectionManager.getKey(owner));
    if (connection == null) {
      return;
    }
    if (this.result.isSuccess()) {
      SignInConnectionManager.markStarted(owner, true);
      // When sign-in is required, connectWithScopes proceeds only once onSignInSucceeded has
      // stored an account.
      if (SignInConnectionManager.getConnector(owner).requiresSignIn()) {
        SignInConnectionManager.triggerUpdate(owner);
      } else {
        try {
          SignInConnectionManager.getConnector(owner).getRemoteService(null, SignInConnectionManager.getConnector(owner).getScopesForConnectionlessNonSignIn());
        } catch (SecurityException e) {
          Log.e(Array.get(logLabels, 0).toString(), Array.get(logLabels, 1).toString(), e);
          SignInConnectionManager.getConnector(owner).disconnect(Array.get(logLabels, 2).toString());
          connection.deliverResult(new ApiStatus(10), null);
        }
      }
    }
    else {
      connection.deliverResult(this.result, null);
    }
  }

}
