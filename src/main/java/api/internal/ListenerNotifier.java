/*
 * Abstract unregister step for a listener, bound to the ListenerKey that identifies it. Subclasses
 * implement doExecute to act on the client and complete a Boolean task source, and may throw
 * RemoteException.
 */
package api.internal;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import api.ApiOptions;
import app.tasks.TaskCompletionSource;

public abstract class ListenerNotifier<
        A extends ApiOptions.EventPayload, L> {

    public final ListenerHolder.ListenerKey<L> listenerHolder;

    public ListenerNotifier(@RecentlyNonNull ListenerHolder.ListenerKey<L> listenerKey) {
        listenerHolder = listenerKey;
    }

    @RecentlyNonNull
    public ListenerHolder.ListenerKey<L> getListenerHolder() {
        return this.listenerHolder;
    }

    public abstract void doExecute(@RecentlyNonNull A client,
    @RecentlyNonNull TaskCompletionSource<Boolean> taskSource) throws RemoteException;
}
