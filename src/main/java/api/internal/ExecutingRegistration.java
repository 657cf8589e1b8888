/*
 * Register step built by ListenerRegistrationBuilder.build. It hands the listener holder,
 * features, auto-resolve flag and request code to RegistrationBase, and keeps the builder so
 * register can forward the client and task source to the builder's register consumer.
 */
package api.internal;

import android.os.RemoteException;

import app.common.NamedIdentifier;
import api.ApiOptions;
import app.tasks.TaskCompletionSource;

public final class ExecutingRegistration
        extends RegistrationBase<ApiOptions.EventPayload, Object> {

    public final ListenerRegistration.ListenerRegistrationBuilder builder;

    public ExecutingRegistration(
            ListenerRegistration.ListenerRegistrationBuilder builder, ListenerHolder listenerHolder,
            NamedIdentifier[] availableFeaturesArray,
            boolean autoResolveMissingFeatures,
            int requestCode) {
        super(listenerHolder, availableFeaturesArray, autoResolveMissingFeatures, requestCode);
        this.builder = builder;
    }

    @Override
    public final void register(ApiOptions.EventPayload client,
                        TaskCompletionSource<Void> taskSource) throws RemoteException {
        // The consumer is read when register runs, not when this object was built.
        ListenerRegistration.ListenerRegistrationBuilder.getRegisterConsumer(builder).accept(client, taskSource);
    }
}
