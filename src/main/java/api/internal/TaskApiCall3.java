/*
 * Listener call that, when executed, applies the consumer returned by getUnregisterConsumer for
 * the builder given at construction, passing it the client and the task source. The listener key
 * goes to ListenerNotifier.
 */
package api.internal;

import android.os.RemoteException;

import api.ApiOptions;
import app.tasks.TaskCompletionSource;

public final class TaskApiCall3 extends ListenerNotifier<ApiOptions.EventPayload, Object> {
    private static String[] strings;
    public final ListenerRegistration.ListenerRegistrationBuilder apiCallback;

    public TaskApiCall3(ListenerRegistration.ListenerRegistrationBuilder apiCallback, ListenerHolder.ListenerKey listenerKey) {
        super(listenerKey);
        this.apiCallback = apiCallback;
    }

    /**
     * Completing taskSource is left to the consumer; this method adds no result of its own.
     */
    @Override
    public final void doExecute(ApiOptions.EventPayload client, TaskCompletionSource<Boolean> taskSource) throws RemoteException {
        ListenerRegistration.ListenerRegistrationBuilder.getUnregisterConsumer(this.apiCallback).accept(client, taskSource);
    }
}
