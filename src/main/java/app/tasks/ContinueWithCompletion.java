/*
 * Links a source task to the task returned by continueWith. When the source completes, onComplete
 * posts a ContinuationRunnable to the stored executor, carrying this object and the finished task.
 * That runnable runs the continuation and settles resultTask.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class ContinueWithCompletion<TResult, TContinuationResult>
        implements CompleteListener<TResult>
{

    public final Executor executor;

    public final Continuation<TResult, TContinuationResult> continuation;

    public final TaskImpl<TContinuationResult> resultTask;

    @Override
    public final void onComplete(Task<TResult> task)
    {
        executor.execute(new ContinuationRunnable(this, task));
    }


    public ContinueWithCompletion(Executor exec, Continuation<TResult, TContinuationResult> continuation,
            TaskImpl<TContinuationResult> result)
    {
        super();
        executor = exec;
        this.continuation = continuation;
        resultTask = result;
    }


    private static String[] messages;
}
