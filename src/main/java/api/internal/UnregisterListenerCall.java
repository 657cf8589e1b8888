/*
 * Task-backed call of type 4 that removes a registered listener pair from the connection by key
 * and runs the pair's unregister method. The feature checks look up the same pair and defer to its
 * register holder, returning null or false when the key is not registered.
 */
package api.internal;

public final class UnregisterListenerCall extends TaskBackedCall<Boolean> {
    public final ListenerHolder.ListenerKey<?> listenerKey;

    public UnregisterListenerCall(ListenerHolder.ListenerKey<?> listenerKey, app.tasks.TaskCompletionSource<Boolean> taskCompletionSource) {
        super(4, taskCompletionSource);
        this.listenerKey = listenerKey;
    }

    @Override
    public final void onSetState(PendingResultTracker event, boolean z9) {
    }

    @Override
    public final app.common.NamedIdentifier[] getRequiredFeatures(ClientConnection<?> clientConnection) {
        RegistrationPair pair = clientConnection.getListeners().get(this.listenerKey);
        if (pair != null) {
            return pair.registerHolder.getRequiredFeatures();
        }
        return null;
    }

    @Override
    public final boolean isFeatureRequired(ClientConnection<?> clientConnection) {
        RegistrationPair pair = clientConnection.getListeners().get(this.listenerKey);
        return pair != null && pair.registerHolder.shouldAutoResolve();
    }

    @Override
    public final void doExecute(ClientConnection<?> clientConnection) throws android.os.RemoteException {
        // The pair is removed before the unregister method runs, so a second unregister for the
        // same key finds nothing and completes with false. After the unregister method runs, the
        // register holder's listener is cleared.
        RegistrationPair pairRemove = clientConnection.getListeners().remove(this.listenerKey);
        if (pairRemove != null) {
            pairRemove.unregisterHolder.doExecute(clientConnection.getClient(), this.taskSource);
            pairRemove.registerHolder.clearListener();
        } else {
            this.taskSource.trySetResult(Boolean.FALSE);
        }
    }
}
