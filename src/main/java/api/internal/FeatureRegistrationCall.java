package api.internal;

import app.common.NamedIdentifier;
import app.sdk.android.services.tasks.TaskResultSource;

public final class FeatureRegistrationCall extends TaskBackedCall<Void> {
  private static String[] labels2;

  public final RegistrationPair registration;

  public FeatureRegistrationCall(RegistrationPair registration, TaskResultSource<Void> taskSource) {
    super(3, taskSource);
    this.registration = registration;
  }

  @Override
  public final void onSetState(Event event, boolean z) {
  }

  @Override
  public final NamedIdentifier[] getRequiredFeatures(ClientConnection<?> connection) {
    return this.registration.registerHolder.getRequiredFeatures();
  }

  @Override
  public final boolean shouldAutoResolve(ClientConnection<?> connection) {
    return this.registration.registerHolder.isSupported();
  }

  @Override
  public final void doExecute(ClientConnection<?> connection) {
    this.registration.registerHolder.register(connection.getClient(), this.taskSource);
    ListenerRegistry.ListenerKey listenerKey = this.registration.registerHolder.getListenerKey();
    if (listenerKey != null) {
      connection.getRegistrations().put(listenerKey, this.registration);
    }
  }
  
}
