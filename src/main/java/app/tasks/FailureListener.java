/*
 * Receives the exception of a task that failed without being canceled.
 */
package app.tasks;

import androidx.annotation.RecentlyNonNull;

public interface FailureListener
{

    void onFailure(@RecentlyNonNull Exception exception);
}
