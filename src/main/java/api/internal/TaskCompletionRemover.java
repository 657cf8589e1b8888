/*
 * Cancel listener that PendingResultTracker.trackTask attaches to a task. When the task is
 * cancelled, it removes the matching completion source from the tracker's pendingTasks map.
 */
package api.internal;

import app.tasks.CanceledListener;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

public final class TaskCompletionRemover implements CanceledListener {
    public final PendingResultTracker manager;
    public final TaskCompletionSource task;

    public TaskCompletionRemover(PendingResultTracker manager, TaskCompletionSource taskSource) {
        this.manager = manager;
        this.task = taskSource;
    }

    @Override
    public final void onCanceled() {
        PendingResultTracker.getPendingTasks(this.manager).remove(this.task);
    }
}
