/*
 * Unchecked wrapper that TaskImpl.getResult throws around a task's stored failure exception.
 */
package app.tasks;

import androidx.annotation.RecentlyNonNull;

public class RuntimeExecutionException
        extends RuntimeException
{

    public RuntimeExecutionException(@RecentlyNonNull Throwable cause)
    {
        super(cause);
    }
}
