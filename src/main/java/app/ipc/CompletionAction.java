/*
 * Completion listener that, once a task finishes, passes its stored client key and scheduled
 * future, together with the finished task, to IpcClient.cancelPendingRequest.
 */
package app.ipc;

import app.tasks.CompleteListener;
import app.tasks.Task;
import java.util.concurrent.ScheduledFuture;

public final class CompletionAction implements CompleteListener {

    public final IpcClient client;

    public final String key;

    public final ScheduledFuture scheduledFuture;

    public CompletionAction(IpcClient ipcClient, String str, ScheduledFuture scheduledFuture) {
        this.client = ipcClient;
        this.key = str;
        this.scheduledFuture = scheduledFuture;
    }

    @Override
    public final void onComplete(Task task) {
        this.client.cancelPendingRequest(this.key, this.scheduledFuture, task);
    }
}
