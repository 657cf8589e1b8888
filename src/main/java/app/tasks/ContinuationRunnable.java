/*
 * Runs one continuation step once the source task has completed, and settles the result task held
 * by ContinueWithCompletion from the outcome: a canceled source cancels it, a thrown exception
 * fails it, and otherwise the returned value completes it.
 */
package app.tasks;

public final class ContinuationRunnable
        implements Runnable
{
    public final ContinueWithCompletion continuation;

    public final Task task;

    public ContinuationRunnable(ContinueWithCompletion continuation, Task task)
    {
        super();
        this.continuation = continuation;
        this.task = task;
    }



    @Override
    public final void run()
    {
        // Cancellation is checked first, so the continuation is never invoked for a canceled
        // source.
        if (task.isCanceled())
        {
            continuation.resultTask.trySetCanceled();
            return;
        }

        Object result;
        try
        {
            result = continuation.continuation.then(task);
        }
        catch (RuntimeExecutionException rte)
        {
            // A continuation that reads a failed source gets a RuntimeExecutionException around
            // the stored exception, and the result task receives that original exception instead.
            if (rte.getCause() instanceof Exception)
            {
                continuation.resultTask.setException((Exception) rte.getCause());
                return;
            }
            continuation.resultTask.setException(rte);
            return;
        }
        catch (Exception ex)
        {
            continuation.resultTask.setException(ex);
            return;
        }
        continuation.resultTask.setResult(result);
    }


    private static String[] messages;
}
