/*
 * Bundles what a listener registration needs before it runs: the holder of the listener, the
 * features the remote side must offer, and whether a failure may be resolved through an activity
 * under the given request code. Subclasses supply the remote register call, which finishes the
 * given task source.
 */
package api.internal;

import android.os.RemoteException;

import api.ApiOptions;
import app.common.NamedIdentifier;
import app.tasks.TaskCompletionSource;

/**
 * Register half of a listener registration: the listener holder, the features the call needs and
 * the register call itself.
 */
public abstract class RegistrationBase<A extends ApiOptions.EventPayload, L> {

    public final ListenerHolder<L> listenerHolder;
    public final NamedIdentifier[] features;
    public final boolean autoResolve;
    public final int requestCode;

    public RegistrationBase(ListenerHolder<L> listenerHolder, NamedIdentifier[] features, boolean autoResolve, int requestCode) {
        this.listenerHolder = listenerHolder;
        this.features = features;
        this.autoResolve = autoResolve;
        this.requestCode = requestCode;
    }

    /**
     * Subclasses make the remote call with the connected client and complete taskSource; a
     * RemoteException is not caught here and goes to the caller.
     */
    public abstract void register(A client, TaskCompletionSource<Void> taskSource) throws RemoteException;

    public NamedIdentifier[] getRequiredFeatures() {
        return this.features;
    }

    public boolean shouldAutoResolve() {
        return this.autoResolve;
    }

    public ListenerHolder.ListenerKey<L> getListenerKey() {
        return this.listenerHolder.getListenerKey();
    }

    public void clearListener() {
        this.listenerHolder.clear();
    }
}
