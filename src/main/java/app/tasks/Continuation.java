/*
 * Exceptions thrown by then are caught by ContinueWithTaskCallback and become the derived task's
 * failure.
 */
package app.tasks;

import androidx.annotation.RecentlyNonNull;

/**
 * Runs on the completed source task, whatever its outcome, and gives the derived task's result.
 */
public interface Continuation<TResult, TContinuationResult>
{

    TContinuationResult then(@RecentlyNonNull Task<TResult> task) throws Exception;
}
