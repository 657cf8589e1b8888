/*
 * A callback with no arguments; the canceled task is not passed.
 */
package app.tasks;

/**
 * Called when the task it is added to is canceled.
 */
public interface CanceledListener<TResult>
{

    void onCanceled();
}
