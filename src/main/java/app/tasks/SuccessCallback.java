/*
 * Adapts a SuccessListener to completion events; a result is passed only for successful tasks.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * Queued by addOnSuccessListener; calls the listener through the executor only on success.
 */
public final class SuccessCallback<TResult>
        implements CompleteListener<TResult>
{

    public final Executor executor;

    public final SuccessListener<? super TResult> listener;

    public SuccessCallback(Executor executor, SuccessListener<? super TResult> listener)
    {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task)
    {
        if (task.isSuccessful())
        {
            // getResult is read inside the posted runnable, on the executor's thread, after
            // isSuccessful was true.
            executor.execute(() -> listener.onSuccess(task.getResult()));
        }
    }
}
