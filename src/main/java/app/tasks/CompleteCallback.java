/*
 * Adapts a CompleteListener so that every completion is forwarded on the given executor, whatever
 * the outcome.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * Queued by addOnCompleteListener; calls the listener through the executor on any outcome.
 */
public final class CompleteCallback<TResult>
        implements CompleteListener<TResult>
{

    public final Executor executor;

    public final CompleteListener<? super TResult> listener;

    public CompleteCallback(Executor executor, CompleteListener<? super TResult> listener)
    {
        this.executor = executor;
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onComplete(Task<TResult> task)
    {
        // The cast bridges the wildcard: the listener was declared for a supertype of TResult, and
        // the same task object is passed on.
        executor.execute(() -> ((CompleteListener<TResult>) listener).onComplete(task));
    }
}
