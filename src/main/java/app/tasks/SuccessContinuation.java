/*
 * Unlike Continuation, it takes only the result value, not the task, and must return a non-null
 * task.
 */
package app.tasks;

import androidx.annotation.RecentlyNonNull;

/**
 * Runs on the result of a successful source task and gives the task the derived task follows.
 */
public interface SuccessContinuation<TResult, TContinuationResult>
{

    @RecentlyNonNull
    Task<TContinuationResult> then(TResult result) throws Exception;
}
