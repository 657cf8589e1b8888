/*
 * Runnable that keeps a TaskCompletionSource and, when run, passes it to IpcClient.failTask.
 */
package app.ipc;

public final class CompleteTask implements Runnable {
    public final app.tasks.TaskCompletionSource completion;

    public CompleteTask(app.tasks.TaskCompletionSource completion) {
        this.completion = completion;
    }

    @Override
    public final void run() {
        IpcClient.failTask(completion);
    }
}
