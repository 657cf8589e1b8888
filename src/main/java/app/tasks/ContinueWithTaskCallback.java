/*
 * Chains a task onto another. When the source completes, the continuation runs on the executor and
 * returns a second task. This object then registers itself as the success, failure and cancel
 * listener of that second task, so its outcome is copied into resultTask. If the continuation
 * throws, resultTask fails at once.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * Queued by continueWithTask. On completion it runs the continuation through the executor, and
 * resultTask takes the outcome of the task the continuation returns.
 */
public final class ContinueWithTaskCallback<TResult, TContinuationResult>
        implements CompleteListener<TResult>, SuccessListener<TContinuationResult>, FailureListener,
        CanceledListener<TContinuationResult>
{

    public final Executor executor;

    public final Continuation<TResult, Task<TContinuationResult>> continuation;

    public final TaskImpl<TContinuationResult> resultTask;

    public ContinueWithTaskCallback(Executor executor,
            Continuation<TResult, Task<TContinuationResult>> continuation,
            TaskImpl<TContinuationResult> resultTask)
    {
        this.executor = executor;
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    @Override
    public final void onComplete(Task<TResult> task)
    {
        executor.execute(() -> {
            Task<TContinuationResult> next;
            try
            {
                next = continuation.then(task);
            }
            catch (RuntimeExecutionException rte)
            {
                // A RuntimeExecutionException is reported by its cause, so the chain shows the
                // underlying exception, unless that cause is not an Exception.
                resultTask.setException(rte.getCause() instanceof Exception ? (Exception) rte.getCause() : rte);
                return;
            }
            catch (Exception ex)
            {
                resultTask.setException(ex);
                return;
            }
            // A continuation must not return null.
            if (next == null)
            {
                // Going through onFailure makes a null task fail resultTask like any thrown
                // exception.
                onFailure(new NullPointerException());
                return;
            }
            // The second task's listeners run on the background executor, not on the one supplied
            // for the continuation.
            Executor background = TaskExecutors.BACKGROUND;
            next.addOnSuccessListener(background, this);
            next.addOnFailureListener(background, this);
            next.addOnCanceledListener(background, this);
        });
    }

    @Override
    public final void onSuccess(TContinuationResult result)
    {
        resultTask.setResult(result);
    }

    @Override
    public final void onFailure(Exception exception)
    {
        resultTask.setException(exception);
    }

    @Override
    public final void onCanceled()
    {
        resultTask.trySetCanceled();
    }
}
