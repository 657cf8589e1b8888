/*
 * Adapts a FailureListener to completion events, passing on the task's exception.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * Queued by addOnFailureListener; calls the listener through the executor only when the task
 * failed, not when it was canceled.
 */
public final class FailureCallback<TResult>
        implements CompleteListener<TResult>
{

    public final Executor executor;

    public final FailureListener listener;

    public FailureCallback(Executor executor, FailureListener listener)
    {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task)
    {
        // A canceled task is also unsuccessful, so both checks are needed to keep cancellation
        // from reaching onFailure. getException is read on the executor's thread.
        if (!task.isSuccessful() && !task.isCanceled())
        {
            executor.execute(() -> listener.onFailure(task.getException()));
        }
    }
}
