/*
 * Producer-side handle for a TaskImpl: code that computes a value completes task2010 through these
 * setters, while consumers get that same instance from getTask. The set methods throw if the task
 * is already complete, and the try methods return false instead.
 */
package app.tasks;

import androidx.annotation.RecentlyNonNull;

public class TaskCompletionSource<TResult>
{

    public final TaskImpl<TResult> task2010 = new TaskImpl<>();

    public Task<TResult> getTask()
    {
        return task2010;
    }

    public void setException(@RecentlyNonNull Exception excp)
    {
        task2010.setException(excp);
    }

    public void setResult(TResult result)
    {
        task2010.setResult(result);
    }

    public boolean trySetException(@RecentlyNonNull Exception exception)
    {
        return task2010.trySetException(exception);
    }

    public boolean trySetResult(TResult result)
    {
        return task2010.trySetResult(result);
    }




    private static String[] messages;
}
