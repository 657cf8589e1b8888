package api.internal;

import services.base.api.ApiDefinition;
import app.tasks.TaskCompletionSource;

public final class TaskApiCall3 extends ListenerNotifier {
    private static String[] strings;
    public final Registration.Builder apiCallback;

    public TaskApiCall3(Registration.Builder apiCallback, ListenerHolder.ListenerKey listenerKey) {
        super(listenerKey);
        this.apiCallback = apiCallback;
    }

    @Override
    public final void doExecute(ApiDefinition.Client client, TaskCompletionSource<Boolean> taskSource) {
        // Delegates to the unregister consumer taken from the builder, passing it the client and
        // the task source to complete.
        Registration.Builder.getUnregisterConsumer(this.apiCallback).accept(client, taskSource);
    }
}
