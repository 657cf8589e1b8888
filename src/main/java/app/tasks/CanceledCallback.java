/*
 * Wraps a CanceledListener as a completion listener. On completion it checks isCanceled, and only
 * then posts the listener to the executor, so success and failure are ignored.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * Queued by addOnCanceledListener; calls the listener through the executor only on cancel.
 */
public final class CanceledCallback<TResult>
        implements CompleteListener<TResult>
{

    public final Executor executor;

    public final CanceledListener<TResult> listener;

    public CanceledCallback(Executor executor, CanceledListener<TResult> listener)
    {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task)
    {
        if (task.isCanceled())
        {
            executor.execute(listener::onCanceled);
        }
    }
}
