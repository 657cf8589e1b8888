/*
 * Receives the task itself, so an implementation reads the outcome with isSuccessful, isCanceled
 * and getResult.
 */
package app.tasks;

import androidx.annotation.RecentlyNonNull;

/**
 * Called once the task is complete, whatever the outcome. The queued callbacks of a task's
 * ListenerQueue are of this type too.
 */
public interface CompleteListener<TResult>
{

    void onComplete(@RecentlyNonNull Task<TResult> task);
}
