/*
 * Adapts a builder-supplied consumer to ApiMethod: the features, auto-resolve flag and request
 * code go to the superclass, and execution delegates to the consumer.
 */
package api.internal;

import android.os.RemoteException;

import api.ApiOptions;
import app.common.NamedIdentifier;
import app.tasks.TaskCompletionSource;

/**
 * ApiMethod made by ApiMethodBuilder: doExecute runs the builder's consumer.
 */
public final class BuiltApiMethod extends ApiMethod {

    public final ApiMethod.ApiMethodBuilder builder;

    public BuiltApiMethod(ApiMethod.ApiMethodBuilder builder, NamedIdentifier[] features, boolean autoResolve, int requestCode) {
        super(features, autoResolve, requestCode);
        this.builder = builder;
    }

    @Override
    public final void doExecute(ApiOptions.EventPayload client, TaskCompletionSource taskSource) throws RemoteException {
        // The consumer is fetched on every run, and any RemoteException it throws passes to the
        // caller.
        ApiMethod.ApiMethodBuilder.getConsumer(this.builder).accept(client, taskSource);
    }
}
