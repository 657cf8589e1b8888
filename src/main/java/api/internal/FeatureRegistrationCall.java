/*
 * Task-backed call that registers through the registration's registerHolder on the connected
 * client, passing along the task source to complete. It then records the registration in the
 * connection's listener map under the holder's key. The required features and the auto-resolve
 * flag also come from registerHolder.
 */
package api.internal;

import app.common.NamedIdentifier;
import app.tasks.TaskCompletionSource;

public final class FeatureRegistrationCall extends TaskBackedCall<Void> {
  private static String[] labels2;

  public final RegistrationPair registration;

  public FeatureRegistrationCall(RegistrationPair registration, TaskCompletionSource<Void> taskSource) {
    super(3, taskSource);
    this.registration = registration;
  }

  /**
   * Empty, so this call is never registered with a PendingResultTracker.
   */
  @Override
  public final void onSetState(PendingResultTracker event, boolean z) {
  }

  @Override
  public final NamedIdentifier[] getRequiredFeatures(ClientConnection<?> connection) {
    return this.registration.registerHolder.getRequiredFeatures();
  }

  @Override
  public final boolean isFeatureRequired(ClientConnection<?> connection) {
    return this.registration.registerHolder.shouldAutoResolve();
  }

  @Override
  public final void doExecute(ClientConnection<?> connection) throws android.os.RemoteException {
    this.registration.registerHolder.register(connection.getClient(), this.taskSource);
    ListenerHolder.ListenerKey listenerKey = this.registration.registerHolder.getListenerKey();
    // A holder that returns no listener key leaves nothing stored, so that registration cannot
    // later be found among the connection's listeners.
    if (listenerKey != null) {
      connection.getListeners().put(listenerKey, this.registration);
    }
  }
  
}
